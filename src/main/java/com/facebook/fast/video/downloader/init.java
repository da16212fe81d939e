/*
 * Downloads online videos through a chain of callbacks. _downloadvideopage saves a video page to
 * manguon.txt, and _asyncdownloader_finished reads the video id from it. _downloadlinkpage then
 * fetches a link page for that id into manguonlink.txt, and _asyncdownloaderlayvideo_finished
 * parses the SD/HD links, title and id into the main module's _videoinfo map. That map must be
 * filled before _enqueuedownload runs, because it reads the id and title back from it to hand the
 * file to the Android DownloadManager. _initialize also starts an HTTP job whose reply, handled in
 * _jobdone, fills the link fields used by the dialog and intent helpers.
 */
package com.facebook.fast.video.downloader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class init extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share one sub table, filled by reflection the first time any
     * instance initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only once per instance, then runs _class_globals so every field
     * starts from its default before _initialize continues.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.facebook.fast.video.downloader.init");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection; otherwise it runs through the BA
        // event dispatcher.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.facebook.fast.video.downloader.init.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _urlone = "";
public String _urltwo = "";
public String _adlink = "";
/**
 * Set only by _jobdone, from the second line of the remote text; false until that job succeeds.
 */
public boolean _adenabled = false;
public String _altlink = "";
/**
 * Replaced with a new manager on every enqueue, so only the receiver of the latest download is
 * unregistered on completion.
 */
public uk.co.martinpearman.b4a.downloadmanager.B4ADownloadManager _b4adownload = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public com.facebook.fast.video.downloader.main _mainmodule = null;
public com.facebook.fast.video.downloader.starter _starter = null;
public com.facebook.fast.video.downloader.downloadservice_moi _downloadservice_moi = null;
public com.facebook.fast.video.downloader.httputils2service_moi _httputils2service_moi = null;
public com.facebook.fast.video.downloader.statemanager _statemanager = null;
public com.facebook.fast.video.downloader.batclipboard _clipboardmodule = null;
public com.facebook.fast.video.downloader.frmkhoidong _startupform = null;
public com.facebook.fast.video.downloader.frmtam _tempform = null;
/**
 * Runs when the page saved by _downloadvideopage is complete; the content argument is ignored and
 * the saved file is read instead.
 */
public String  _asyncdownloader_finished(String _content) throws Exception{
String _manguon = "";
String _videoid = "";
_manguon = __c.File.ReadString(__c.File.getDirInternal(),"manguon.txt");
// Example: a slice "videoID&quot;:&quot;123&quot;,playerFormat" becomes "&quot;:&quot;123&quot;,"
// after _extractbetween, and the three replacements reduce it to "123".
_videoid = _extractbetween(_manguon,"videoID","playerFormat").replace("&quot;","").replace(":","").replace(",","");
// An empty id also results when either marker is missing, because _extractbetween returns "" on
// any failure.
if (_videoid.trim().equals("")) { 
__c.ToastMessageShow("This is private video, you can use Tab Private Video and login your facebook account to download it!!",__c.False);
if (true) return BA.ObjectToString(__c.True);
 }else {
// The existence check uses the "thumucluu" setting as the folder, while _enqueuedownload writes to
// _mainmodule._savefolder.
if (__c.File.Exists(__c.File.getDirRootExternal()+"/"+_statemanager._getsetting(getActivityBA(),"thumucluu"),_videoid+".mp4")) { 
__c.ToastMessageShow("Already download before!!!",__c.False);
if (true) return BA.ObjectToString(__c.True);
 }else {
_downloadlinkpage("https://savedeo.com/download?url="+new anywheresoftware.b4a.objects.StringUtils().EncodeUrl("https://www.facebook.com/1/videos/"+_videoid+"/","UTF8"));
 };
 };
return "";
}
/**
 * Handles the link page fetched by _downloadlinkpage and picks which stream to download.
 */
public String  _asyncdownloaderlayvideo_finished(String _content) throws Exception{
String _manguon = "";
String _sd = "";
String _hd = "";
String _tieude = "";
String _maid = "";
_manguon = __c.File.ReadString(__c.File.getDirInternal(),"manguonlink.txt");
_sd = _extractbetween(_manguon,"SD\" href=\"","\" rel=").replace("&amp;","&");
_hd = _extractbetween(_manguon,"HD\" href=\"","\" rel=").replace("&amp;","&");
_tieude = _extractbetween(_manguon,"<li>Description: <p class=\"desc\">","</p></li>").replace("&amp;","&");
_maid = _extractbetween(_manguon,"1/videos/","/\"");
// Re-initialized so that values from an earlier video do not remain in the shared map that
// _enqueuedownload reads.
_mainmodule._videoinfo.Initialize();
_mainmodule._videoinfo.Put((Object)("sd"),(Object)(_sd));
_mainmodule._videoinfo.Put((Object)("hd"),(Object)(_hd));
_mainmodule._videoinfo.Put((Object)("tieude"),(Object)(_tieude));
_mainmodule._videoinfo.Put((Object)("maid"),(Object)(_maid));
// Exactly one of the three blocks can match: only HD, only SD, or both. When both links are empty,
// nothing is enqueued, but the history entry is still written.
if (_sd.trim().equals("") && _hd.trim().equals("") == false) {
_enqueuedownload(_hd);
 };
if (_sd.trim().equals("")==__c.False && _hd.trim().equals("")) {
_enqueuedownload(_sd);
 };
if (_sd.trim().equals("")==__c.False && _hd.trim().equals("")==__c.False) {
// quality setting "0" prefers HD
if (_statemanager._getsetting(getActivityBA(),"chatluong").equals(BA.NumberToString(0))) {
_enqueuedownload(_hd);
 }else {
_enqueuedownload(_sd);
 };
 };
// The separator "|*|*|*|" must match the one _savehistoryentry splits on, or duplicate detection
// fails.
_savehistoryentry(_maid+"|*|*|*|"+_tieude,"taive.txt");
return "";
}
public String  _openaltlink() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,_altlink);
__c.StartActivity(getActivityBA(),(Object)(_in.getObject()));
return "";
}
public String  _class_globals() throws Exception{
_urlone = "";
_urltwo = "";
_adlink = "";
_adenabled = __c.False;
_altlink = "";
return "";
}
/**
 * Raised through the receiver registered under the "DownloadManager1" prefix in _enqueuedownload.
 */
public String  _downloadmanager1_downloadcomplete(long _downloadid) throws Exception{
// the receiver from _enqueuedownload is needed for one download only
_b4adownload.UnregisterReceiver();
return "";
}
/**
 * Saves to <external root>/<_savefolder>/<maid>.mp4, using the title from _videoinfo as the
 * notification title and description.
 */
public String  _enqueuedownload(String _url) throws Exception{
uk.co.martinpearman.b4a.downloadmanager.RequestWrapper _r = null;
String _folder = __c.File.getDirRootExternal()+"/"+_mainmodule._savefolder;
String _filename = BA.ObjectToString(_mainmodule._videoinfo.Get((Object)("maid")))+".mp4";
// The download is dropped silently if the id would resolve outside the target folder.
if (!_isinsidefolder(_folder,_filename)) {
return "";
 };
_b4adownload = new uk.co.martinpearman.b4a.downloadmanager.B4ADownloadManager();
_b4adownload.RegisterReceiver(ba,"DownloadManager1");
_r = new uk.co.martinpearman.b4a.downloadmanager.RequestWrapper();
_r.Initialize(_url);
_r.setDescription("Downloading file..."+BA.ObjectToString(_mainmodule._videoinfo.Get((Object)("tieude"))));
_r.setDestinationUri("file://"+__c.File.Combine(_folder,_filename));
_r.setTitle(BA.ObjectToString(_mainmodule._videoinfo.Get((Object)("tieude"))));
_r.setVisibleInDownloadsUi(__c.True);
_b4adownload.Enqueue(ba,(android.app.DownloadManager.Request)(_r.getObject()));
return "";
}
/**
 * Both paths are made canonical, so "." and ".." segments are resolved before the prefix test.
 */
private boolean _isinsidefolder(String _dir,String _name) throws java.io.IOException{
java.io.File _base = new java.io.File(_dir).getCanonicalFile();
java.io.File _target = new java.io.File(_base,_name).getCanonicalFile();
// The appended separator makes a sibling such as "/sd/Videos2/x" fail against the base
// "/sd/Videos", and a name that resolves to the base itself also fails.
return _target.getPath().startsWith(_base.getPath()+java.io.File.separator);
}
/**
 * Finishing raises AsyncDownloaderlayvideo_Finished, handled by _asyncdownloaderlayvideo_finished,
 * which reads this same manguonlink.txt file.
 */
public String  _downloadlinkpage(String _url) throws Exception{
com.rootsoft.rsasyncdownloader.RSAsyncDownloader _downloader = null;
_downloader = new com.rootsoft.rsasyncdownloader.RSAsyncDownloader();
_downloader.Initialize(ba,"AsyncDownloaderlayvideo");
_downloader.setFileName("manguonlink.txt");
_downloader.setDirectory(__c.File.getDirInternal());
_downloader.Download(_url);
return "";
}
/**
 * Finishing raises AsyncDownloader_Finished, handled by _asyncdownloader_finished, which reads
 * manguon.txt.
 */
public String  _downloadvideopage(String _url) throws Exception{
com.rootsoft.rsasyncdownloader.RSAsyncDownloader _downloader = null;
_downloader = new com.rootsoft.rsasyncdownloader.RSAsyncDownloader();
_downloader.Initialize(ba,"AsyncDownloader");
_downloader.setFileName("manguon.txt");
_downloader.setDirectory(__c.File.getDirInternal());
_downloader.Download(_url);
return "";
}
/**
 * innerInitialize must run first, because ba is null until it does, and both the string helper and
 * the HTTP job need it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
ADR.stringdemo.stringfunctions _sf = null;
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
_sf = new ADR.stringdemo.stringfunctions();
_adenabled = __c.False;
_sf._initialize(ba);
_urlone = _sf._vv3("\u00b2\u00b3\u00b4\u00b5\u00b8\u00af\u00b1\u00b1\u00b2\u00b1\u00ae\u00b5\u00b4\u00b2\u00b3\u00b6\u00b6\u00af\u00af\u00b6\u00b7\u00b3\u00b8\u00b3\u00b3\u00af\u00b2\u00ac\u00e1\u00f4\u00ef\u00ac\u00ef\u00ef\u00e0\u00ac\u00e0\u00e2");
_urltwo = _sf._vv3("\u00b5\u00b3\u00b2\u00b2\u00b5\u00b2\u00b4\u00b3\u00b7\u00b8\u00ae\u00b5\u00b4\u00b2\u00b3\u00b6\u00b6\u00af\u00af\u00b6\u00b7\u00b3\u00b8\u00b3\u00b3\u00af\u00b2\u00ac\u00e1\u00f4\u00ef\u00ac\u00ef\u00ef\u00e0\u00ac\u00e0\u00e2");
// The job is started here but completes later in _jobdone, so the link fields stay empty until
// then.
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(ba,"laylinkquangba",this);
_job._download("http://config.example/pro4.txt");
return "";
}
/**
 * The only sub routed directly by callSub. A failed job leaves all link fields unchanged.
 */
public String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
try { 
if (_job._success) { 
if (_job._jobname.equals("laylinkquangba")) { 
// line 0: ad link, line 1: ad switch, line 2: alternate link; line 2 is read first, so a short text changes nothing
_altlink = __c.Regex.Split(BA.ObjectToString(__c.Chr((int) (10))),_job._getstring())[(int) (2)];
_adlink = __c.Regex.Split(BA.ObjectToString(__c.Chr((int) (10))),_job._getstring())[(int) (0)];
if (__c.Regex.Split(BA.ObjectToString(__c.Chr((int) (10))),_job._getstring())[(int) (1)].equals("1")) { 
_adenabled = __c.True;
 }else {
_adenabled = __c.False;
 };
 };
if (_job._jobname.equals("taifb")) { 
 };
 };
// Any exception thrown above, such as a reply with fewer than three lines, skips this release and
// is only recorded through setLastException.
_job._release();
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
return "";
}
/**
 * Returns the text between the first _start and the next _stop after it, with _start removed.
 */
public String  _extractbetween(String _source,String _start,String _stop) throws Exception{
String _kqua = "";
_kqua = "";
try { 
// Example: source "x[ab]y" with "[" and "]" gives substring "[ab", then "ab". A missing marker
// yields index -1, which makes substring throw, so the result is "".
_kqua = _source.substring(_source.indexOf(_start),_source.indexOf(_stop,_source.indexOf(_start))).replace(_start,"");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_kqua = "";
 };
if (true) return _kqua;
return "";
}
/**
 * Reads the resource id of R.drawable.icon from the app's own package by reflection, then loads it
 * through Context.getResources().getDrawable(int).
 */
public anywheresoftware.b4a.objects.drawable.BitmapDrawable  _getappicon() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _resourceid = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_resourceid = 0;
_resourceid = (int) (BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable","icon")));
_r.Target = _r.GetContext(ba);
_r.Target = _r.RunMethod("getResources");
// The cast assumes the icon resource is a bitmap drawable; any other drawable type would throw
// here.
if (true) return (anywheresoftware.b4a.objects.drawable.BitmapDrawable) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_resourceid),"java.lang.int")));
return null;
}
/**
 * Passes a one-entry map to GetApplicationStrings and returns what it maps the key to. If anything
 * throws, the caller's default is returned unchanged.
 */
public String  _getlocalizedstring(String _key,String _defaultvalue) throws Exception{
uk.co.martinpearman.b4a.androidresources.AndroidResources _ar = null;
anywheresoftware.b4a.objects.collections.Map _mymap = null;
try { 
_ar = new uk.co.martinpearman.b4a.androidresources.AndroidResources();
_mymap = new anywheresoftware.b4a.objects.collections.Map();
_mymap.Initialize();
_mymap.Put((Object)(_key),(Object)(_defaultvalue));
_defaultvalue = BA.ObjectToString(_ar.GetApplicationStrings(_mymap).Get((Object)(_key)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
if (true) return _defaultvalue;
return "";
}
/**
 * Only "JOBDONE" is dispatched directly. Any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.fastSubCompare(sub,"JOBDONE") ? _jobdone((anywheresoftware.b4a.samples.httputils2.httpjob) args[(int) (0)]) : BA.SubDelegator.SubNotFound;
}
// copies the file from the assets on first use
public anywheresoftware.b4a.objects.collections.List readFileList(String filename) throws Exception
   {
   // The internal copy is created from the asset of the same name only when it is absent, so later
   // writes to it are not overwritten.
   if (__c.File.Exists(__c.File.getDirInternal(), filename) == __c.False)
       {
       __c.File.Copy(__c.File.getDirAssets(), filename, __c.File.getDirInternal(), filename);
       }
   return __c.File.ReadList(__c.File.getDirInternal(), filename);
   }
/**
 * Appends an entry only if no stored entry has the same id, the text before the first "|*|*|*|".
 */
public String  _savehistoryentry(String _entry,String _filename) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
boolean _found = false;
int _i = 0;
// Always reads taive.txt but writes to _filename; the only caller shown passes "taive.txt" for
// both.
_list = readFileList("taive.txt");
_found = __c.False;
// With an empty list the limit is -1, so the loop does nothing and the entry is added.
final int limit = (int) (_list.getSize()-1);
// entries are "id|*|*|*|title"; compare by id
for (_i = 0; _i <= limit; _i++) {
// Example: "123|*|*|*|My clip" compares as "123". The loop keeps scanning after a match, which has
// no effect on the result.
if (__c.Regex.Split("\\|\\*\\|\\*\\|\\*\\|",_entry)[(int) (0)].equals(__c.Regex.Split("\\|\\*\\|\\*\\|\\*\\|",BA.ObjectToString(_list.Get(_i)))[(int) (0)])) { 
_found = __c.True;
 };
 }
;
if (_found==__c.False) { 
// Newlines are removed because WriteList stores one item per line, and an embedded newline would
// split the entry in two.
_list.Add((Object)(_entry.replace("\n","")));
__c.File.WriteList(__c.File.getDirInternal(),_filename,_list);
 };
return "";
}
public String  _openratepage() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"market://details?id="+__c.Application.getPackageName());
__c.StartActivity(getActivityBA(),(Object)(_in.getObject()));
return "";
}
public String  _openadlink() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,_adlink);
__c.StartActivity(getActivityBA(),(Object)(_in.getObject()));
return "";
}
/**
 * Replaces &quot;, &lt;, &gt;, &amp; and decimal &#NNN; entities, and copies all other text
 * unchanged.
 */
public String  _decodehtmlentities(String _str) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _res = null;
int _index = 0;
anywheresoftware.b4a.objects.collections.Map _entities = null;
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
_res = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_res.Initialize();
_index = 0;
_entities = new anywheresoftware.b4a.objects.collections.Map();
_entities = __c.createMap(new Object[]{(Object)("quot"),(Object)(__c.QUOTE),(Object)("lt"),(Object)("<"),(Object)("gt"),(Object)(">"),(Object)("amp"),(Object)("&")});
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_m = __c.Regex.Matcher("&(#\\d+|quot|lt|gt|amp);",_str);
while (_m.Find()) {
// Copies the plain text between the previous match and this one; _index then moves past the
// entity.
_res.Append(_str.substring(_index,_m.GetStart((int) (0))));
_index = _m.GetEnd((int) (0));
if (_entities.ContainsKey((Object)(_m.Group((int) (1))))) {
_res.Append(BA.ObjectToString(_entities.Get((Object)(_m.Group((int) (1))))));
 }else {
// numeric entity "&#NNN;"
String _number = _m.Group((int) (1)).substring((int) (1));
if (__c.IsNumber(_number)) {
// Example: "a&#65;b" appends Chr(65), giving "aAb".
_res.Append(BA.ObjectToString(__c.Chr((int) (Double.parseDouble(_number)))));
 }else {
_res.Append(_m.getMatch());
 };
 };
 }
;
// Appends whatever text follows the last entity, or the whole string when nothing matched.
if (_index<_str.length()) { 
_res.Append(_str.substring(_index));};
if (true) return _res.ToString();
return "";
}
public String  _showmoreappsdialog() throws Exception{
int _response = 0;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
// Only "More apps" and "Cancel^^" are shown; the middle button text is empty.
_response = __c.Msgbox2("Thank you for your using this app, if you like you can see more other good apps ","Thank you","More apps","","Cancel^^",(android.graphics.Bitmap)(__c.Null),getActivityBA());
if (_response==__c.DialogResponse.POSITIVE) { 
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,_adlink);
__c.StartActivity(getActivityBA(),(Object)(_in.getObject()));
 };
if (_response==__c.DialogResponse.NEGATIVE) { 
__c.ExitApplication();
 };
// Whatever the answer, the method ends by exiting the app.
__c.ExitApplication();
return "";
}
public String  _showratedialog() throws Exception{
int _response = 0;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4a.objects.IntentWrapper _in1 = null;
// In this dialog "Rate 5 stars" is the CANCEL button, which opens the store page below.
_response = __c.Msgbox2("Thank you for your using this app, if you like it, pls rate 5 stars, you can see more other good apps ","Thank you","More apps","Rate 5 stars","Cancel^^",(android.graphics.Bitmap)(__c.Null),getActivityBA());
if (_response==__c.DialogResponse.POSITIVE) { 
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,_adlink);
__c.StartActivity(getActivityBA(),(Object)(_in.getObject()));
 };
if (_response==__c.DialogResponse.CANCEL) { 
_in1 = new anywheresoftware.b4a.objects.IntentWrapper();
_in1.Initialize(_in1.ACTION_VIEW,"market://details?id="+__c.Application.getPackageName());
__c.StartActivity(getActivityBA(),(Object)(_in1.getObject()));
 };
if (_response==__c.DialogResponse.NEGATIVE) { 
__c.ExitApplication();
 };
__c.ExitApplication();
return "";
}
}

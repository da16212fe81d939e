/*
 * Implements a vertical list inside a ScrollView's inner panel, keeping two parallel lists: _items
 * holds each item's value and _panels the wrapper panel made for it, at the same index. Each
 * wrapper carries its index as tag and sits at a computed top with _dividerheight gaps, so
 * inserting and removing shift later wrappers' tops and tags and resize the inner panel. Clicks on
 * a wrapper reach _panel_click, which calls the owner's EventName_ItemClick with index and value.
 * _initialize must run first; _designercreateview may then move the ScrollView into a designer
 * layout and take colors and sizes from it.
 */
package com.facebook.fast.video.downloader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first instance loads the sub map and later
     * ones hand the stored map to the BA constructor.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.facebook.fast.video.downloader.customlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", com.facebook.fast.video.downloader.customlistview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.collections.List _items = null;
public anywheresoftware.b4a.objects.collections.List _panels = null;
/**
 * Gap in pixels placed above the first item and after each item; all position arithmetic below
 * adds it once per item.
 */
public float _dividerheight = 0f;
public String _eventname = "";
/**
 * Object whose EventName_ItemClick sub is called on clicks; it is skipped if that sub does not
 * exist.
 */
public Object _callback = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
public int _titlefontsize = 0;
public int _titletextcolor = 0;
public int _titlebackcolor = 0;
/**
 * Background for text items; when null, _titlebackcolor is used instead.
 */
public Object _btnbackground = null;
/**
 * Pressed-state color shared by all wrapper panels through their state lists.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public com.facebook.fast.video.downloader.main _main = null;
public com.facebook.fast.video.downloader.starter _starter = null;
public com.facebook.fast.video.downloader.downloadservice_moi _downloadservice_moi = null;
public com.facebook.fast.video.downloader.httputils2service_moi _httputils2service_moi = null;
public com.facebook.fast.video.downloader.statemanager _statemanager = null;
public com.facebook.fast.video.downloader.batclipboard _batclipboard = null;
public com.facebook.fast.video.downloader.frmkhoidong _frmkhoidong = null;
public com.facebook.fast.video.downloader.frmtam _frmtam = null;
/**
 * Appends by inserting at index size, which takes the cheaper append branch of _insertitem.
 */
public String  _additem(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _itemheight,Object _value) throws Exception{
_insertitem(_items.getSize(),_pnl,_itemheight,_value);
return "";
}
public String  _addtextitem(String _text,Object _value) throws Exception{
_inserttextitem(_items.getSize(),_text,_value);
return "";
}
public String  _class_globals() throws Exception{
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_items = new anywheresoftware.b4a.objects.collections.List();
_panels = new anywheresoftware.b4a.objects.collections.List();
_dividerheight = 0f;
_eventname = "";
_callback = new Object();
_su = new anywheresoftware.b4a.objects.StringUtils();
_titlefontsize = 0;
_titletextcolor = 0;
_titlebackcolor = 0;
_btnbackground = new Object();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
return "";
}
/**
 * Empties both lists and removes every view from the inner panel, resetting its height to 0.
 */
public String  _clear() throws Exception{
int _i = 0;
_items.Clear();
_panels.Clear();
_sv.getPanel().setHeight((int) (0));
{
final int step = -1;
final int limit = (int) (0);
// Removal runs from the last view to the first, so indices still to be removed stay valid as views
// are taken out.
for (_i = (int) (_sv.getPanel().getNumberOfViews()-1) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_sv.getPanel().RemoveViewAt(_i);
 }
};
return "";
}
/**
 * Puts the ScrollView where the designer base panel was, then reads DividerColor, DividerHeight
 * (in dip) and PressedColor from props. Font size, text color and the text-item background come
 * from the designer label and base. _sv must already be initialized by _initialize.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_replaceview(_base,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_sv.getObject())));
_sv.setColor((int) (BA.ObjectToNumber(_props.Get((Object)("DividerColor")))));
_dividerheight = (float) (__c.DipToCurrent((int) (BA.ObjectToNumber(_props.Get((Object)("DividerHeight"))))));
_cd.Initialize((int) (BA.ObjectToNumber(_props.Get((Object)("PressedColor")))),__c.DipToCurrent((int) (2)));
_titlefontsize = (int) (_lbl.getTextSize());
_titletextcolor = _lbl.getTextColor();
_btnbackground = _base.getBackground();
return "";
}
/**
 * Starting from any view inside an item, climbs getParent until the inner scroll panel is reached;
 * _p then holds the child just below it, the wrapper, whose tag is the index. As a side effect, _v
 * is left pointing at that wrapper.
 */
public int  _getitemindex(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
Object _t = null;
Object _p = null;
Object _parent = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_t = _v.getObject();
_p = new Object();
// walk up the parents until the list panel is reached; the view below it is the item panel
while (true) {
if ((_t instanceof android.view.ViewGroup && _sv.getPanel().equals((android.view.ViewGroup) (_t)))) { 
_v.setObject((android.view.View)(_p));
return (int) (BA.ObjectToNumber(_v.getTag()));
 };
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_t);
_parent = _jo.RunMethod("getParent",(Object[])(__c.Null));
_p = _t;
_t = _parent;
 }
}
public anywheresoftware.b4a.objects.PanelWrapper  _getitempanel(int _itemindex) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_panels.Get(_itemindex)));
// Returns the caller's panel, child 0 of the wrapper, not the wrapper itself.
return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p.GetView((int) (0)).getObject()));
}
public int  _getsize() throws Exception{
return _items.getSize();
}
public Object  _getvalue(int _itemindex) throws Exception{
return _items.Get(_itemindex);
}
/**
 * Must be called before any other method, since it initializes _sv and both lists.
 * _designercreateview may later override the defaults set here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback1,String _eventname1) throws Exception{
innerInitialize(_ba);
_eventname = _eventname1;
_callback = _callback1;
_sv.Initialize2(ba,(int) (0),"sv");
_items.Initialize();
_panels.Initialize();
_dividerheight = (float) (__c.DipToCurrent((int) (2)));
_sv.setColor((int) (0xffd9d7de));
_titletextcolor = __c.Colors.White;
_titlefontsize = (int) (16);
_btnbackground = __c.Null;
_cd.Initialize((int) (0xff7eb4fa),__c.DipToCurrent((int) (2)));
return "";
}
/**
 * Wraps the caller's panel in a new wrapper whose state list shows _cd when pressed and the
 * panel's own background otherwise; the panel itself is made transparent so the wrapper's
 * background shows. _itemindex must be from 0 to the current size.
 */
public String  _insertitem(int _itemindex,anywheresoftware.b4a.objects.PanelWrapper _p,int _height,Object _value) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _sd = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd1 = null;
int _last = 0;
int _i = 0;
int _toppos = 0;
anywheresoftware.b4a.objects.PanelWrapper _prevpanel = null;
anywheresoftware.b4a.objects.PanelWrapper _nextpanel = null;
_sd = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sd.Initialize();
_sd.AddState(_sd.State_Pressed,(android.graphics.drawable.Drawable)(_cd.getObject()));
_sd.AddCatchAllState((android.graphics.drawable.Drawable)(_p.getBackground()));
_pnl1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl1.Initialize(ba,"panel");
_pnl1.setBackground((android.graphics.drawable.Drawable)(_sd.getObject()));
_cd1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd1.Initialize(__c.Colors.Transparent,(int) (0));
_p.setBackground((android.graphics.drawable.Drawable)(_cd1.getObject()));
_pnl1.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),_sv.getWidth(),_height);
_pnl1.setTag((Object)(_itemindex));
// Append branch: the top is _dividerheight for the first item, otherwise the current inner height,
// which already ends with a divider. Example with divider 4 and height 50: the first item gets top
// 4 and the height becomes 0+50+4+4=58, so a second item gets top 58.
if (_itemindex==_items.getSize()) { 
_items.Add(_value);
_panels.Add((Object)(_pnl1.getObject()));
_toppos = (int) (BA.ObjectToNumber(((_itemindex==0) ? (Object)(_dividerheight) : (Object)(_sv.getPanel().getHeight()))));
_sv.getPanel().AddView((android.view.View)(_pnl1.getObject()),(int) (0),_toppos,_sv.getWidth(),_height);
 }else {
if (_itemindex==0) { 
_toppos = (int) (_dividerheight);
 }else {
_prevpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_prevpanel.setObject((android.view.ViewGroup)(_panels.Get((int) (_itemindex-1))));
// A middle insert goes one divider below the bottom of the previous wrapper.
_toppos = (int) (_prevpanel.getTop()+_prevpanel.getHeight()+_dividerheight);
 };
_nextpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_last = (int) (_panels.getSize()-1);
// move the following panels down to make room
{
final int step = 1;
final int limit = _last;
for (_i = _itemindex ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_nextpanel.setObject((android.view.ViewGroup)(_panels.Get(_i)));
// Each shift is the new item's height plus one divider; tags become i+1 because the new wrapper
// takes index i.
_nextpanel.setTop((int) (_nextpanel.getTop()+_height+_dividerheight));
_nextpanel.setTag((Object)(_i+1));
 }
};
_items.InsertAt(_itemindex,_value);
_panels.InsertAt(_itemindex,(Object)(_pnl1.getObject()));
_sv.getPanel().AddView((android.view.View)(_pnl1.getObject()),(int) (0),_toppos,_sv.getWidth(),_height);
 };
// The inner panel grows by one item and one divider; when this is the only item, a second divider
// is added for the gap above it.
_sv.getPanel().setHeight((int) (_sv.getPanel().getHeight()+_height+_dividerheight));
if (_items.getSize()==1) { 
_sv.getPanel().setHeight((int) (_sv.getPanel().getHeight()+_dividerheight));};
return "";
}
/**
 * Builds a panel holding a label 5dip from the left and 2dip from the top. The label height is the
 * larger of 50dip and the measured text height, and the item height adds 2dip more. Example at
 * density 1 with text measuring 30px: label 50, item 52.
 */
public String  _inserttextitem(int _itemindex,String _text,Object _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pn1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
int _standardtextheight = 0;
_pn1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pn1.Initialize(ba,"");
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.Initialize(ba,"");
_lbl1.setGravity(__c.Bit.Or(__c.Gravity.CENTER_VERTICAL,__c.Gravity.LEFT));
_pn1.AddView((android.view.View)(_lbl1.getObject()),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (2)),(int) (_sv.getWidth()-__c.DipToCurrent((int) (5))),__c.DipToCurrent((int) (20)));
_lbl1.setText(BA.ObjectToCharSequence(_text));
_lbl1.setTextSize((float) (_titlefontsize));
_lbl1.setTextColor(_titletextcolor);
_lbl1.setTypeface(__c.Typeface.LoadFromAssets("font.ttf"));
if (_btnbackground!= null) { 
_pn1.setBackground((android.graphics.drawable.Drawable)(_btnbackground));
 }else {
_pn1.setColor(_titlebackcolor);
 };
_standardtextheight = 0;
// Measured after the font size is set, so the height matches the displayed text size.
_standardtextheight = _su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl1.getObject()),_text);
_lbl1.setHeight((int) (__c.Max(__c.DipToCurrent((int) (50)),_standardtextheight)));
_insertitem(_itemindex,_pn1,(int) (_lbl1.getHeight()+__c.DipToCurrent((int) (2))),_value);
return "";
}
/**
 * Only wrappers use the "panel" event name, so the sender is a wrapper; its tag is passed as the
 * index and used to look up the value.
 */
public String  _panel_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
if (__c.SubExists(ba,_callback,_eventname+"_ItemClick")) { 
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v.setObject((android.view.View)(__c.Sender(ba)));
__c.CallSubNew3(ba,_callback,_eventname+"_ItemClick",_v.getTag(),_items.Get((int)(BA.ObjectToNumber(_v.getTag()))));
 };
return "";
}
/**
 * Later wrappers move up by the removed wrapper's height plus one divider, and their tags drop by
 * one. The inner panel shrinks by the same amount, and the caller's panel is removed along with
 * its wrapper.
 */
public String  _removeitem(int _itemindex) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _last = 0;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _nextpanel = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_panels.Get(_itemindex)));
_last = (int) (_items.getSize()-1);
{
final int step = 1;
final int limit = _last;
for (_i = (int) (_itemindex+1) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_nextpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_nextpanel.setObject((android.view.ViewGroup)(_panels.Get(_i)));
_nextpanel.setTag((Object)(_i-1));
_nextpanel.setTop((int) (_nextpanel.getTop()-_p.getHeight()-_dividerheight));
 }
};
_sv.getPanel().setHeight((int) (_sv.getPanel().getHeight()-_p.getHeight()-_dividerheight));
_items.RemoveAt(_itemindex);
_panels.RemoveAt(_itemindex);
_p.RemoveView();
return "";
}
/**
 * Adds the new view to the base's parent with the base's bounds, then removes the base; the new
 * view must not already have a parent.
 */
public String  _replaceview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.ConcreteViewWrapper _newview) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_base.getObject());
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_jo.RunMethod("getParent",(Object[])(__c.Null))));
_p.AddView((android.view.View)(_newview.getObject()),_base.getLeft(),_base.getTop(),_base.getWidth(),_base.getHeight());
_base.RemoveView();
return "";
}
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _getscrollview() throws Exception{
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_sv.getObject()));
}
/**
 * Sums the height plus one divider of each item before _index; the limit caps at the last item, so
 * a larger index scrolls past all items. Example with heights 50 and divider 4: index 2 gives 108,
 * the divider just above the third item, whose top is 112. Index 0 gives 0.
 */
public String  _scrolltoitem(int _index) throws Exception{
int _pos = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _i = 0;
_pos = 0;
_i = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
{
final int step = 1;
final int limit = (int) (__c.Min(_index-1,_items.getSize()-1));
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_p.setObject((android.view.ViewGroup)(_panels.Get(_i)));
_pos = (int) (_pos+_p.getHeight()+_dividerheight);
 }
};
// the position is set twice; the first call does not always take effect immediately
_sv.setScrollPosition(_pos);
// DoEvents processes pending UI messages between the two calls.
__c.DoEvents();
_sv.setScrollPosition(_pos);
__c.DoEvents();
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

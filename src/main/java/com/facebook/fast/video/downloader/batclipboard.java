/*
 * Runs an Android service that listens for clipboard changes and passes copied text containing
 * both "id=" and the site name checked in _clipchanged_event to a new init object's
 * _downloadvideopage. Starts arrive directly or through the nested receiver, which wraps the
 * broadcast intent as an extra. onCreate builds the static processBA once per process, then raises
 * service_create, which clears the clipboard and registers the listener; each start then raises
 * service_start. onDestroy raises service_destroy, which removes the listener held in the static
 * _cliplistener, so it only finds the listener that service_create registered.
 */
package com.facebook.fast.video.downloader;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class batclipboard extends android.app.Service{
	/**
	 * Forwards every broadcast to the service, wrapping the received intent under
	 * b4a_internal_intent; handleStart unwraps it so service_start sees the broadcast intent, not
	 * the service start intent.
	 */
	public static class batclipboard_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Intent in = new Intent(context, batclipboard.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    static batclipboard mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return batclipboard.class;
	}
	@Override
	public void onCreate() {
        mostCurrent = this;  
        // processBA is static and outlives a destroyed service within the process, so runtime
        // setup, process globals and sub loading happen only on the first creation.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.facebook.fast.video.downloader", "com.facebook.fast.video.downloader.batclipboard");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);		    
            }
            try {
                // The main module's process globals are initialized by reflection before this
                // class's subs are loaded; any failure is rethrown unchecked, which aborts
                // creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.facebook.fast.video.downloader.batclipboard", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, service_create is not raised here; the runnable stored in
        // onStartCommand raises it later, right before handling that start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("** Service (batclipboard) Create **");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Legacy start callback, routed into onStartCommand with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA)) {
			handleStart(intent);
		}
        else {
            // The runnable is only stored here, not run; it keeps the create-before-start order by
            // raising service_create before handleStart.
            ServiceHelper.StarterHelper.waitForLayout = new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (batclipboard) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                }
            };
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With START_NOT_STICKY the system does not recreate the service on its own after killing
		// it.
		return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (batclipboard) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The sub is looked up by reflection in htSubs; only a sub that declares a parameter
    		// gets an IntentWrapper, which stays without an object when intent is null.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else
    					iw.setObject(intent);
    			}
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (batclipboard) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
public static anywheresoftware.b4j.object.JavaObject _clipboardobject = null;
public static Object _cliplistener = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public com.facebook.fast.video.downloader.main _main = null;
public com.facebook.fast.video.downloader.starter _starter = null;
public com.facebook.fast.video.downloader.downloadservice_moi _downloadservice_moi = null;
public com.facebook.fast.video.downloader.httputils2service_moi _httputils2service_moi = null;
public com.facebook.fast.video.downloader.statemanager _statemanager = null;
public com.facebook.fast.video.downloader.frmkhoidong _frmkhoidong = null;
public com.facebook.fast.video.downloader.frmtam _frmtam = null;
public static String  _clipchanged_event(String _eventname,Object[] _args) throws Exception{
b4a.util.BClipboard _cb = null;
com.facebook.fast.video.downloader.init _init = null;
_cb = new b4a.util.BClipboard();
// The toast is shown on every clipboard change, before the text is checked.
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Clip-Change-Event fired!",anywheresoftware.b4a.keywords.Common.True);
// only clipboard text that looks like a Facebook video link is handed on
if ((_cb.getText(processBA).toLowerCase().contains("id=") && _cb.getText(processBA).toLowerCase().contains("facebook"))) { 
// A fresh init object is created and initialized for each matching change; the clipboard text is
// read again for the call rather than reused from the check.
_init = new com.facebook.fast.video.downloader.init();
_init._initialize(processBA);
_init._downloadvideopage(_cb.getText(processBA));
 };
return "";
}
public static String  _process_globals() throws Exception{
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_clipboardobject = new anywheresoftware.b4j.object.JavaObject();
_cliplistener = new Object();
return "";
}
public static String  _service_create() throws Exception{
b4a.util.BClipboard _cb = null;
_cb = new b4a.util.BClipboard();
// Existing clipboard text is cleared before the listener is registered, so only later copies reach
// _clipchanged_event.
_cb.clrText(processBA);
_registercliplistener();
return "";
}
public static String  _service_destroy() throws Exception{
// A recreated service registers a new listener, so this one goes with the service.
_clipboardobject.RunMethod("removePrimaryClipChangedListener",new Object[]{_cliplistener});
return "";
}
public static String  _registercliplistener() throws Exception{
// Steps depend on order: the context first, then its clipboard system service replaces it in the
// same JavaObject, and that service is what the listener is added to.
_clipboardobject.setObject(_reflector.GetContext(processBA));
_clipboardobject.setObject(_clipboardobject.RunMethod("getSystemService",new Object[]{(Object)("clipboard")}));
// CreateEvent builds a proxy for the listener interface; its callbacks raise the ClipChanged
// event, handled by _clipchanged_event with the method name and arguments.
_cliplistener = _clipboardobject.CreateEvent(processBA,"android.content.ClipboardManager.OnPrimaryClipChangedListener","ClipChanged",anywheresoftware.b4a.keywords.Common.False);
_clipboardobject.RunMethod("addPrimaryClipChangedListener",new Object[]{_cliplistener});
return "";
}
}

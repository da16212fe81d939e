/*
 * Starts the app when it is launched. onCreate builds the process BA, then runs the process
 * globals once per process: main's, then batclipboard's. It fills the window with a panel, loads
 * layout1 into it, starts the batclipboard service, and creates an init initialised with the
 * process BA. main's globals create an empty video info map and read the save folder from the
 * thumucluu setting.
 */
package com.facebook.fast.video.downloader;

import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.BA;

/** The launcher activity: sets up the process, shows layout1, starts the clipboard service and the app's init. */
public class main extends android.app.Activity {
    public static BA processBA;
    /**
     * Set before the globals run, so a later onCreate in the same process keeps the existing map
     * and save folder.
     */
    private static boolean processGlobalsRun = false;
    public static anywheresoftware.b4a.objects.collections.Map _videoinfo = null;
    public static String _savefolder = "";
    public com.facebook.fast.video.downloader.init _init = null;

    public static void initializeProcessGlobals() {
        if (processGlobalsRun == false) {
            processGlobalsRun = true;
            try {
                main._process_globals();
                batclipboard._process_globals();
            } catch (Exception e) {
                // The flag is already true at this point, so globals that fail are not run again
                // by a later onCreate.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        processBA = new BA(this, null, null, "com.facebook.fast.video.downloader", "com.facebook.fast.video.downloader.main");
        initializeProcessGlobals();
        anywheresoftware.b4a.objects.PanelWrapper activity = new anywheresoftware.b4a.objects.PanelWrapper();
        activity.Initialize(processBA, "");
        setContentView(activity.getObject());
        try {
            activity.LoadLayout("layout1", processBA);
            startService(new Intent(this, batclipboard.class));
            _init = new com.facebook.fast.video.downloader.init();
            _init._initialize(processBA);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String  _process_globals() throws Exception{
_videoinfo = new anywheresoftware.b4a.objects.collections.Map();
_savefolder = statemanager._getsetting(processBA,"thumucluu");
return "";
}
}

// Stand-in for the DownloadManager library: hands requests to Android's DownloadManager.
package uk.co.martinpearman.b4a.downloadmanager;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import anywheresoftware.b4a.BA;

public class B4ADownloadManager {
    private BroadcastReceiver receiver;

    /** Raises eventName_DownloadComplete(id) for each finished download. */
    public void RegisterReceiver(final BA ba, final String eventName) {
        BA.applicationContext.registerReceiver(receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ba.raiseEvent(this, eventName + "_DownloadComplete", intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
    }

    public void UnregisterReceiver() {
        BA.applicationContext.unregisterReceiver(receiver);
    }

    public long Enqueue(BA ba, DownloadManager.Request request) {
        return ((DownloadManager) ba.context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}

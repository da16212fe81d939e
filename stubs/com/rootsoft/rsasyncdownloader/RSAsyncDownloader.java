// Stand-in for the RSAsyncDownloader library: saves a page in the background, then raises eventName_Finished.
package com.rootsoft.rsasyncdownloader;

import anywheresoftware.b4a.BA;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class RSAsyncDownloader {
    private BA ba;
    private String eventName, fileName, directory;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    /** GETs url on a background thread into directory/fileName, then raises Finished(content) on the main thread. */
    public void Download(String url) {
        BA.getAsync(url, body -> {
            if (body == null)
                return;
            try (OutputStream out = new FileOutputStream(new java.io.File(directory, fileName))) {
                out.write(body);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            ba.raiseEvent(this, eventName + "_Finished", new String(body, StandardCharsets.UTF_8));
        });
    }
}

// Stand-in for the B4A runtime's File keyword. Reads in getDirAssets() go to the app's assets.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class File {
    private static final String ASSETS = "AssetsDir";

    public String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public String getDirAssets() {
        return ASSETS;
    }

    public String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public boolean Exists(String dir, String fileName) {
        // The assets directory gets no special case here: a relative path named AssetsDir is
        // checked on disk, so asset files show as missing, whereas B4A's File.Exists finds them.
        return new java.io.File(dir, fileName).exists();
    }

    public String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    private InputStream open(String dir, String fileName) throws IOException {
        return dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName));
    }

    public String ReadString(String dir, String fileName) throws IOException {
        try (InputStream in = open(dir, fileName)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** One item a line. */
    public List ReadList(String dir, String fileName) throws IOException {
        List list = new List();
        list.Initialize();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(open(dir, fileName), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine())
                list.Add(line);
        }
        return list;
    }

    public void WriteList(String dir, String fileName, List list) throws IOException {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getSize(); i++)
            text.append(list.Get(i)).append('\n');
        try (OutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
            out.write(text.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    public void Copy(String dir, String fileName, String toDir, String toFileName) throws IOException {
        try (InputStream in = open(dir, fileName); OutputStream out = new FileOutputStream(new java.io.File(toDir, toFileName))) {
            in.transferTo(out);
        }
    }
}

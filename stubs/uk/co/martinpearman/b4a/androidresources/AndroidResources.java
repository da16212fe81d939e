// Stand-in for the AndroidResources library.
package uk.co.martinpearman.b4a.androidresources;

import android.content.Context;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class AndroidResources {
    /** Each key that names a string resource of the app gets that string; other keys keep their value. */
    public Map GetApplicationStrings(Map names) {
        Context context = BA.applicationContext;
        for (Object key : names.getObject().keySet()) {
            int id = context.getResources().getIdentifier(String.valueOf(key), "string", context.getPackageName());
            if (id != 0)
                names.Put(key, context.getString(id));
        }
        return names;
    }
}

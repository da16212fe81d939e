// Stand-in for the HttpUtils2 library's HttpJob: a GET that reports JobDone(job) to its target.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.nio.charset.StandardCharsets;

public class httpjob {
    public String _jobname = "";
    public boolean _success;
    private Object target;
    private String text = "";

    public String _initialize(BA ba, String name, Object target) {
        _jobname = name;
        this.target = target;
        return "";
    }

    /** Runs on a background thread; JobDone is raised on the target on the main thread, failed or not. */
    public String _download(String link) {
        BA.getAsync(link, body -> {
            _success = body != null;
            if (_success)
                text = new String(body, StandardCharsets.UTF_8);
            ((B4AClass) target).getBA().raiseEvent(this, "JobDone", this);
        });
        return "";
    }

    public String _getstring() {
        return text;
    }

    public String _release() {
        return "";
    }
}

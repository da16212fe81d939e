// Stand-in for the B4A StringUtils library.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtils {
    public String EncodeUrl(String url, String charset) throws UnsupportedEncodingException {
        return URLEncoder.encode(url, charset);
    }

    /** The height that text takes in label at the label's width. */
    public int MeasureMultilineTextHeight(TextView label, String text) {
        int width = Math.max(0, label.getLayoutParams().width);
        return new StaticLayout(text, label.getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false).getHeight();
    }
}

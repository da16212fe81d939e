// Stand-in for the B4A runtime's ViewWrapper: what every B4A view has. Left, top, width and height are the
// view's layout params, so they read back before a layout pass.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** Wraps view; a non-empty eventName raises eventName_Click with the view as sender. */
    protected void innerInitialize(final BA ba, final String eventName, T view) {
        // Only a click listener is wired in this stub; B4A's views can also raise
        // eventName_LongClick on a long press.
        setObject(view);
        if (eventName.length() > 0)
            view.setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
    }

    private ViewGroup.LayoutParams params() {
        if (getObject().getLayoutParams() == null)
            getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
        return getObject().getLayoutParams();
    }

    private AbsoluteLayout.LayoutParams position() {
        return (AbsoluteLayout.LayoutParams) params();
    }

    public int getLeft() {
        return position().x;
    }

    public void setLeft(int left) {
        position().x = left;
        getObject().requestLayout();
    }

    public int getTop() {
        return position().y;
    }

    public void setTop(int top) {
        position().y = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        return params().width;
    }

    public void setWidth(int width) {
        params().width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        return params().height;
    }

    public void setHeight(int height) {
        params().height = height;
        getObject().requestLayout();
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public Drawable getBackground() {
        return getObject().getBackground();
    }

    public void setBackground(Drawable background) {
        getObject().setBackground(background);
    }

    public void RemoveView() {
        ((ViewGroup) getObject().getParent()).removeView(getObject());
    }
}

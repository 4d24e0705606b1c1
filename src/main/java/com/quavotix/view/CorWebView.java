/*
 * Clips a WebView's entire drawing to a rounded rectangle with a 10dp radius, rebuilding the clip
 * path on every draw so it follows the view's current size and scroll.
 */
package com.quavotix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 圆角 WebView（弹窗里显示说明内容）
 */
public class CorWebView extends WebView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public CorWebView(Context context) {
        this(context, null);
    }

    public CorWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public CorWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void draw(Canvas canvas) {
        path.reset();
        // The drawing coordinates are offset by the scroll position, so the visible area starts at
        // (scrollX, scrollY); a rectangle at (0, 0) would scroll away with the content.
        rect.set(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore limit the clip to this view's own drawing, so whatever the parent draws
        // afterwards is not clipped.
        canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restore();
    }
}

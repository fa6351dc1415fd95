package com.welnovo.cpxjbc.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * A floating button that can be dragged inside its parent and snaps to the nearer side when
 * released. A touch that does not move past the touch slop is a click. While the list under it
 * scrolls, the page slides it half out of the screen on its side and back again.
 */
public class DragFloatView extends ImageView {

    private static final int DURATION = 200;
    private final int touchSlop;
    private float lastX;
    private float lastY;
    private boolean dragged;

    public DragFloatView(Context context) {
        this(context, null);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int parentWidth() {
        return getParent() instanceof View ? ((View) getParent()).getWidth() : 0;
    }

    private int parentHeight() {
        return getParent() instanceof View ? ((View) getParent()).getHeight() : 0;
    }

    private static float clamp(float value, float max) {
        return Math.max(0, Math.min(value, max));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                dragged = false;
                animate().cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                if (!dragged && Math.hypot(dx, dy) < touchSlop) {
                    break;
                }
                dragged = true;
                setX(clamp(getX() + dx, parentWidth() - getWidth()));
                setY(clamp(getY() + dy, parentHeight() - getHeight()));
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    moveTo(getLEFTorRIGHT() == 1 ? parentWidth() - getWidth() : 0);
                } else {
                    performClick();
                }
                break;
        }
        return true;
    }

    private void moveTo(float x) {
        animate().x(x).setDuration(DURATION).start();
    }

    /**
     * 1 when the view's centre is in the right half of its parent, 2 when it is in the left half.
     */
    public int getLEFTorRIGHT() {
        return getX() + getWidth() / 2f > parentWidth() / 2f ? 1 : 2;
    }

    /** On the right side: slides half out of the right edge. */
    public void rightmoveRight() {
        moveTo(parentWidth() - getWidth() / 2f);
    }

    /** On the right side: slides back fully in against the right edge. */
    public void rightmoveLeft() {
        moveTo(parentWidth() - getWidth());
    }

    /** On the left side: slides half out of the left edge. */
    public void leftmoveLeft() {
        moveTo(-getWidth() / 2f);
    }

    /** On the left side: slides back fully in against the left edge. */
    public void leftmoveRight() {
        moveTo(0);
    }
}

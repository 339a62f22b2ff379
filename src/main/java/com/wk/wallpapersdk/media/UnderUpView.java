/*
 * Implements swipe up to dismiss. Touches on this image view move a separate moveView upward and
 * fade this view's background. On release, moveView either animates off the top and MSG_CLOSE is
 * posted to mainHandler, or it animates back. setMoveView, and for the close path setMainHandler,
 * must be called before touches arrive, because these paths use the fields without null checks.
 * The screen height is read once, at construction, and scales both the fade and the close
 * threshold.
 */
package com.wk.wallpapersdk.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.StringDecryptor;

public class UnderUpView extends AppCompatImageView {

    /**
     * Message code sent to mainHandler when the close animation ends.
     */
    public static final int MSG_CLOSE = 196609;
    private Handler mainHandler;
    private View moveView;
    private int screenHeight;
    /**
     * Y of the last ACTION_DOWN in this view's coordinates; every drag distance is measured from
     * it.
     */
    private float downY;

    /**
     * The empty body means the superclass layout handling is never run.
     */
    @Override
    public void onLayout(boolean changed, int left, int top,
                         int right, int bottom) {

    }

    public UnderUpView(Context context) {
        this(context, null);
    }

    public UnderUpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenHeight = getDisplayHeight(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN has no break, so it falls into ACTION_MOVE, where a zero drag puts moveView
        // back at translation 0. Returning true keeps every later event of the gesture for this
        // view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                onAnimationEnd();
            case MotionEvent.ACTION_MOVE:
                updateDrag(event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handleRelease(event.getY());
                break;
        }
        return true;
    }

    private void updateDrag(float currentY) {
        // Downward movement is clamped to zero, so moveView only rises. With screenHeight 1920, a
        // 480 px drag gives alpha (1920 - 480) / 1920 * 200 = 150; a full-screen drag gives 0.
        float diff = downY - currentY;
        diff = diff < 0 ? 0 : diff;
        moveView.setTranslationY(-diff);
        float h = screenHeight;
        if (getBackground() != null) {
            getBackground().setAlpha((int) ((h + moveView.getTranslationY()) / h * 200));
        }
    }

    private void handleRelease(float currentY) {
        float diff = downY - currentY;
        // Closing needs an upward drag of more than a quarter of the screen, for example over 480
        // px on a 1920 px screen; shorter drags spring back.
        boolean needClose = diff > (screenHeight * 0.25);
        if (needClose) {
            animateTo(moveView.getTop() - screenHeight, true);
        } else {
            animateTo(-moveView.getTop(), false);
        }
    }

    /**
     * Runs a 250 ms animation on moveView toward topY and recomputes the background alpha each
     * frame with the same formula as updateDrag. Only the close case posts MSG_CLOSE.
     */
    private void animateTo(float topY, final boolean needClose) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(moveView, StringDecryptor.decrypt("XJjVWzKHEdX4juVrt4rm/A=="), topY);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (getBackground() != null) {
                    getBackground().setAlpha((int) ((screenHeight + moveView.getTranslationY()) / screenHeight * 200));
                }
            }
        });
        anim.setDuration(250).start();
        if (needClose) {
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mainHandler.obtainMessage(MSG_CLOSE).sendToTarget();
                    super.onAnimationEnd(animation);
                }
            });
        }
    }


    /**
     * Returns the display height in pixels, or -1 when no window manager is returned. The real
     * size is used only from API level 17.
     */
    public static int getDisplayHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(StringDecryptor.decrypt("FecG5p/mT415Wnb8JIA3iw=="));
        if (wm == null) {
            return -1;
        }
        // the real size also counts the navigation bar
        Point point = new Point();
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.y;
    }


    public void setMainHandler(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    public void setMoveView(View moveView) {
        this.moveView = moveView;
    }

}

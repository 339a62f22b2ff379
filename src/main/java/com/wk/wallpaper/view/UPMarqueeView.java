/*
 * A ViewFlipper that cycles through caller-supplied child views with the marquee in and out
 * animations, flipping every 3000 ms. setViews replaces all children, attaches a click handler
 * that reports each view's index to an OnItemClickListener, and then starts flipping.
 */
package com.wk.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wk.wallpaper.R;

import java.util.List;

public class UPMarqueeView extends ViewFlipper {
    private Context context;
    /**
     * While this stays false, the in and out animations keep the durations defined in their
     * resource files, and animationDuration is never applied.
     */
    private boolean customDuration = false; //to check if custom anim duration. default: false
    private int flipInterval = 3000;
    private int animationDuration = 500;

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations(context, attrs, 0);
    }

    /**
     * The attrs and defStyle arguments are not read, so XML attributes do not change the interval
     * or animations.
     */
    private void initAnimations(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;

        this.setFlipInterval(flipInterval);

        Animation animIn = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_in);
        if (customDuration) animIn.setDuration(animationDuration);
        this.setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_out);
        if (customDuration) animOut.setDuration(animationDuration);
        this.setOutAnimation(animOut);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setViews(List<View> views) {
        // A null or empty list returns early, keeping the current children and their flipping
        // state.
        if (views == null || views.size() == 0) return;
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // The index is copied to an effectively final local so each click handler reports its
            // own position.
            int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, views.get(position));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // A view that already has a parent cannot be added again, so its old parent is emptied
            // first. This also removes every sibling from that parent, not just this view.
            ViewGroup parent = (ViewGroup) views.get(i).getParent();
            if (parent != null) {
                parent.removeAllViews();
            }

            addView(views.get(i));
        }

        startFlipping();
    }

    public interface OnItemClickListener {
        public void onItemClick(int position, View view);
    }
}

/*
 * Loading indicator with a tip text and three animated images. The circle image cycles one
 * property from 0 to 360, and each dialer image runs a pair of animators that go back and forth.
 * show makes the view and its text visible and starts the animators; hide makes both gone and
 * cancels them. The animators are built on the first start and reused after that.
 */
package com.wk.wallpaper.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wk.wallpaper.R;

import unnamed.StringDecryptor;

public class LoadingView extends FrameLayout {

    private ImageView circleImage;
    private ImageView dialer1Image;
    private ImageView dialer2Image;

    private TextView titleText;

    /**
     * Built lazily in startAnimations and kept for reuse; null until the first show or
     * startAnimations call.
     */
    private ObjectAnimator rotateAnimator;
    private AnimatorSet dialer1AnimatorSet;
    private AnimatorSet dialer2AnimatorSet;

    public LoadingView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflated without a parent, so the layout root's own layout attributes are not applied;
        // addView then gives it FrameLayout's default parameters, which match the parent.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.loading_view, null);
        addView(view);
        // These lookups search the child just added, so they must follow addView.
        circleImage = findViewById(R.id.iv_circle);
        dialer1Image = findViewById(R.id.iv_dialer1);
        dialer2Image = findViewById(R.id.iv_dialer2);
        titleText = findViewById(R.id.tv_title);
    }

    public void show(String tipText) {
        setVisibility(VISIBLE);
        titleText.setVisibility(VISIBLE);
        titleText.setText(tipText);
        startAnimations();
    }

    public void hide() {
        setVisibility(GONE);
        titleText.setVisibility(GONE);
        cancelAnimations();
    }

    /**
     * Each animator is checked for null because none exists until the first startAnimations call;
     * cancel stops them where they are.
     */
    public void cancelAnimations() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        if (dialer1AnimatorSet != null) {
            dialer1AnimatorSet.cancel();
        }
        if (dialer2AnimatorSet != null) {
            dialer2AnimatorSet.cancel();
        }
    }

    public void startAnimations() {
        if (rotateAnimator == null) {
            // The circle animator cycles its property from 0 to 360 over 1600 ms at a constant
            // rate and jumps back to 0 after each pass, with no end.
            rotateAnimator = ObjectAnimator.ofFloat(circleImage, StringDecryptor.decrypt(""), 0, 360);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(Animation.INFINITE);
            rotateAnimator.setRepeatMode(Animation.RESTART);
            rotateAnimator.setDuration(1600);
        }

        if (dialer1AnimatorSet == null) {
            dialer1AnimatorSet = new AnimatorSet();
            // For the first dialer, one property goes from 0 to -12 and another from 1 to 0.5, and
            // both reverse on each pass; after 1600 ms they reach -12 and 0.5, then head back.
            ObjectAnimator dialer1RotateAnimator = ObjectAnimator.ofFloat(dialer1Image, StringDecryptor.decrypt(""), 0, -12);
            dialer1RotateAnimator.setRepeatCount(Animation.INFINITE);
            dialer1RotateAnimator.setRepeatMode(Animation.REVERSE);
            ObjectAnimator dialer1ScaleAnimator = ObjectAnimator.ofFloat(dialer1Image, StringDecryptor.decrypt(""), 1, 0.5f);
            dialer1ScaleAnimator.setRepeatCount(Animation.INFINITE);
            dialer1ScaleAnimator.setRepeatMode(Animation.REVERSE);
            dialer1AnimatorSet.setInterpolator(new LinearInterpolator());
            // The duration and interpolator set on the AnimatorSet apply to both child animators,
            // which play together.
            dialer1AnimatorSet.setDuration(1600);
            dialer1AnimatorSet.play(dialer1RotateAnimator).with(dialer1ScaleAnimator);
        }

        if (dialer2AnimatorSet == null) {
            dialer2AnimatorSet = new AnimatorSet();
            ObjectAnimator dialer2RotateAnimator = ObjectAnimator.ofFloat(dialer2Image, StringDecryptor.decrypt(""), 0, -12);
            dialer2RotateAnimator.setRepeatCount(Animation.INFINITE);
            dialer2RotateAnimator.setRepeatMode(Animation.REVERSE);
            // The second dialer's second property runs from 0.5 to 1, the opposite direction to
            // the first dialer, so when one image's value is at 0.5 the other's is at 1.
            ObjectAnimator dialer2ScaleAnimator = ObjectAnimator.ofFloat(dialer2Image, StringDecryptor.decrypt(""), 0.5f, 1);
            dialer2ScaleAnimator.setRepeatCount(Animation.INFINITE);
            dialer2ScaleAnimator.setRepeatMode(Animation.REVERSE);
            dialer2AnimatorSet.setInterpolator(new LinearInterpolator());
            dialer2AnimatorSet.setDuration(1600);
            dialer2AnimatorSet.play(dialer2RotateAnimator).with(dialer2ScaleAnimator);
        }

        rotateAnimator.start();
        dialer1AnimatorSet.start();
        dialer2AnimatorSet.start();
    }
}

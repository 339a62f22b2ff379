/*
 * Shows a sequence of timed guide hints, with persistent flags in MMVK.INSTANCE deciding which
 * hints are skipped. Each public show method first cancels pending steps and hides the view
 * through updateGuideState(false, ...), then reveals its hint and posts the next step on
 * AsyncExecutor. Steps chain by delay: the overlay hint shows for 4 s, then a 2 s gap, the third
 * hint for 4 s, another 2 s gap, and then the first guide. The second hint leads into the same 2 s
 * gaps before the first guide. The static guideState records the last stage reached and is shared
 * by every instance.
 */
package com.wk.wallpaper.realpage.details.view.real;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.wk.wallpaper.R;
import com.wk.wallpaper.databinding.ViewUserGuideBinding;
import com.wk.wallpaper.utils.MMVK;

import org.jetbrains.annotations.NotNull;

import unnamed.ActionDispatcher;
import unnamed.AsyncExecutor;
import unnamed.FlagStore;
import unnamed.StringDecryptor;

/**
 * 用户引导视图
 * 用于管理和显示用户操作指南
 */
public class UserGuideView extends ConstraintLayout {
    /**
     * 全局变量，记录当前引导状态
     */
    private static int guideState = 0;
    
    /**
     * Bound in initViews, which every constructor calls, so later methods use it without a null
     * check.
     */
    private ViewUserGuideBinding binding;
    
    // 引导监听器接口，用于监听引导显示状态
    public interface GuideListener {
        /**
         * Called from showFirstGuide only after its two flags are written and before
         * firstGuideHint becomes visible.
         */
        void onGuideShown(); // 引导显示时调用
    }
    
    /**
     * Assigned only through updateGuideState and may be null, which showFirstGuide checks before
     * calling it.
     */
    private GuideListener listener;
    
    // 延迟执行的任务
    private final Runnable hideAfterDelayTask = () -> hideAndRepeat();

    /**
     * Each step is held in a final field so that the instance posted to AsyncExecutor is the same
     * one updateGuideState later passes to removeCallbacks.
     */
    private final Runnable hideHintTask = () -> hideHintAndSchedule();

    private final Runnable emptyTask = () -> {};

    /**
     * Runs showFirstGuide; hideNextHint posts it after 2 s, and showThirdHint posts it with no
     * delay when the third hint was already seen.
     */
    private final Runnable hideNextHintTask = () -> showFirstGuide();

    private final Runnable hideAllHintsTask = () -> hideAllHints();

    /**
     * Runs hideNextHint, which hides hintPanel and reaches showFirstGuide 2 s later.
     */
    private final Runnable hideThirdHintTask = () -> hideNextHint();

    private final Runnable showThirdHintTask = () -> showThirdHint();
    
    /**
     * 构造函数
     */
    public UserGuideView(@NonNull @NotNull Context context) {
        super(context);
        // All three constructors inflate the same layout, so a view built from XML or from code
        // starts in the same state.
        initViews(context);
    }
    
    public UserGuideView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
    
    public UserGuideView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Posted 4 s after showOverlay; it leaves the view INVISIBLE and schedules showThirdHint 2 s
     * later, giving a 2 s gap between the two hints.
     */
    private void hideHintAndSchedule() {
        setVisibility(View.INVISIBLE);
        binding.overlayHint.setVisibility(View.GONE);
        AsyncExecutor.postDelayed(showThirdHintTask, 2000);
    }

    /**
     * Makes the same 2 s hand-off to hideNextHint as hideAllHints, without touching any hint
     * child.
     */
    private void hideAndRepeat() {
        setVisibility(View.INVISIBLE);
        AsyncExecutor.postDelayed(hideThirdHintTask, 2000);
    }

    /**
     * 初始化视图
     */
    private void initViews(Context context) {
        binding = ViewUserGuideBinding.bind(inflate(context, R.layout.view_user_guide, this));
        
        // Default tap handling until showFirstGuide replaces it: a tap on the root while it is
        // INVISIBLE turns it GONE so it stops taking layout space, and otherwise only the click is
        // reported.
        binding.getRoot().setOnClickListener(v -> {
            // 处于 INVISIBLE 状态时点击则改为 GONE
            if (binding.getRoot().getVisibility() == View.INVISIBLE) {
                binding.getRoot().setVisibility(View.GONE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
    
    /**
     * 隐藏引导元素，2秒后执行 hideNextHint
     */
    private void hideAllHints() {
        // 隐藏所有元素
        setVisibility(View.INVISIBLE);
        binding.hintPanel.setVisibility(View.GONE);
        binding.secondHint.setVisibility(View.GONE);
        
        // Second-hint chain: the hint shows for 4 s, then this runs, then 2 s to hideNextHint and
        // 2 s more to showFirstGuide.
        AsyncExecutor.postDelayed(hideThirdHintTask, 2000);
    }
    
    /**
     * 显示第一个引导
     */
    private void showFirstGuide() {
        MMVK flagPrefs = MMVK.INSTANCE;
        boolean hasShownFirstGuide = flagPrefs.getFlag(StringDecryptor.decrypt(""));
        // Returning here leaves guideState, visibility and the click listener untouched.
        if (hasShownFirstGuide) {
            return;
        }
        
        boolean hasShownHint = flagPrefs.getFlag(StringDecryptor.decrypt(""));
        if (hasShownHint) {
            return;
        }
        
        // 3 marks the last stage; showOverlay sets 1 and showThirdHint sets 2.
        guideState = 3;
        setVisibility(View.VISIBLE);

        // 解密结果未使用
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        
        // 写入标记
        flagPrefs.setFlag(StringDecryptor.decrypt(""), true);
        flagPrefs.setFlag(StringDecryptor.decrypt(""), true);
        
        if (listener != null) {
            listener.onGuideShown();
        }
        
        // 显示首次引导
        binding.firstGuideHint.setVisibility(View.VISIBLE);
        
        // 点击引导层时隐藏首次引导并隐藏自身
        binding.getRoot().setOnClickListener(v -> {
            binding.firstGuideHint.setVisibility(View.GONE);
            
            setVisibility(View.GONE);
            
            ActionDispatcher.dispatch(4);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        
        // 4秒后执行空任务
        AsyncExecutor.postDelayed(emptyTask, 4000);
    }
    
    /**
     * 隐藏引导，2秒后执行 showFirstGuide
     */
    public void hideNextHint() {
        setVisibility(View.GONE);
        binding.hintPanel.setVisibility(View.GONE);
        
        // Last step shared by both chains; the view stays GONE for 2 s before showFirstGuide
        // checks its flags.
        AsyncExecutor.postDelayed(hideNextHintTask, 2000);
    }
    
    /**
     * 显示引导覆盖层
     */
    public void showOverlay() {
        // Worked timing with none of the checked flags set: overlay hint visible at 0 s, hidden at
        // 4 s, third hint at 6 s, hidden at 10 s, first guide considered at 12 s.
        MMVK flagPrefs = MMVK.INSTANCE;
        boolean isLockOn = flagPrefs.getFlag(StringDecryptor.decrypt(""));
        // When this flag is set, it is cleared and the overlay hint is skipped in favour of
        // showThirdHint.
        if (isLockOn) {
            flagPrefs.setFlag(StringDecryptor.decrypt(""), false);
            showThirdHint();
            return;
        }
        
        flagPrefs.setFlag(StringDecryptor.decrypt(""), true);
        FlagStore.setFlag(StringDecryptor.decrypt(""), true);
        // Cancels any running chain and sets GONE, so it must come before setVisibility(VISIBLE)
        // below; passing listener back keeps the stored one.
        updateGuideState(false, listener);
        
        guideState = 1; // 设置为第一个引导状态
        
        setVisibility(View.VISIBLE);
        flagPrefs.setFlag(StringDecryptor.decrypt(""), true);
        flagPrefs.setFlag(StringDecryptor.decrypt(""), true);
        
        // 显示第一个提示
        binding.overlayHint.setVisibility(View.VISIBLE);
        
        // 4秒后自动隐藏
        AsyncExecutor.postDelayed(hideHintTask, 4000);
    }
    
    /**
     * 显示第二个引导
     */
    public void showSecondHint() {
        MMVK flagPrefs = MMVK.INSTANCE;
        boolean hasShownSecondGuide = flagPrefs.getFlag(StringDecryptor.decrypt(""));
        if (hasShownSecondGuide) {
            return;
        }
        
        // Cancels a running chain so its pending steps cannot hide this hint early.
        updateGuideState(false, listener);
        flagPrefs.setFlag(StringDecryptor.decrypt(""), true);
        
        // 设置第二个引导状态
        setVisibility(View.VISIBLE);
        binding.hintPanel.setVisibility(View.VISIBLE);
        binding.secondHint.setVisibility(View.VISIBLE);
        
        // thirdHint sits in the same hintPanel, so it is hidden to leave only secondHint showing.
        binding.thirdHint.setVisibility(View.GONE);
        
        // 解密结果未使用
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        
        // 4秒后隐藏所有元素
        AsyncExecutor.postDelayed(hideAllHintsTask, 4000);
    }
    
    /**
     * 显示第三个引导
     */
    public void showThirdHint() {
        MMVK flagPrefs = MMVK.INSTANCE;
        boolean hasShownThirdGuide = flagPrefs.getFlag(StringDecryptor.decrypt(""));
        if (hasShownThirdGuide) {
            // 解密结果未使用
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            // The hint was already seen, so this goes to showFirstGuide on the next executor turn
            // instead of after a delay.
            AsyncExecutor.post(hideNextHintTask);
            return;
        }
        
        guideState = 2;
        flagPrefs.setFlag(StringDecryptor.decrypt(""), true);
        
        // 检查是否已经显示过上一个引导
        boolean hasShownPreviousGuide = flagPrefs.getFlag(StringDecryptor.decrypt(""));
        // If this flag is already set, the method ends after writing guideState and the flag, with
        // nothing shown and no step posted, so the chain stops here.
        if (!hasShownPreviousGuide) {
            updateGuideState(false, listener);
            setVisibility(View.VISIBLE);
            binding.hintPanel.setVisibility(View.VISIBLE);
            binding.thirdHint.setVisibility(View.VISIBLE);
            
            // secondHint shares hintPanel with thirdHint, so it is hidden to show only the third
            // hint.
            binding.secondHint.setVisibility(View.GONE);
            
            // 解密结果未使用
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            
            // 4秒后自动隐藏
            AsyncExecutor.postDelayed(hideThirdHintTask, 4000);
        }
    }
    
    /**
     * 更新引导状态
     * 
     * @param isComplete 为 false 时隐藏视图并取消所有待执行任务
     * @param guideListener 引导监听器
     */
    public void updateGuideState(boolean isComplete, GuideListener guideListener) {
        // The listener is stored on both branches, which is why the show methods pass the current
        // one back in.
        this.listener = guideListener;
        
        // false hides the view and removes all seven step runnables, stopping whichever chain was
        // in progress.
        if (!isComplete) {
            setVisibility(View.GONE);
            AsyncExecutor.removeCallbacks(hideHintTask);
            AsyncExecutor.removeCallbacks(hideAfterDelayTask);
            AsyncExecutor.removeCallbacks(hideAllHintsTask);
            AsyncExecutor.removeCallbacks(emptyTask);
            AsyncExecutor.removeCallbacks(hideNextHintTask);
            AsyncExecutor.removeCallbacks(hideThirdHintTask);
            AsyncExecutor.removeCallbacks(showThirdHintTask);
            return;
        }
        
        // 检查是否需要显示引导
        boolean hasShownFirstGuide = MMVK.INSTANCE.getFlag(StringDecryptor.decrypt(""));
        if (!hasShownFirstGuide) {
            showOverlay();
        }
    }
}

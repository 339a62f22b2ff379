/*
 * A guide overlay that shows gesture hints as a chain of steps on a timer. showGuide shows step
 * 1's layout, and the overlay dismisses after 3000 ms or on a mask touch, reporting -1 to the
 * listener. showStep cancels pending tasks, shows one step layout, writes flags to MMVK or
 * FlagStore and schedules the next step through wrapWithHide. That wrapper hides the overlay, then
 * posts the next step at once if pinned or after hideDelay otherwise. The listener must be set
 * before showGuide, because both paths call it without a null check.
 */
package com.wk.wallpaper.realpage.details.view.real;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wk.wallpaper.R;
import com.wk.wallpaper.databinding.ViewUserGuideRealBinding;
import com.wk.wallpaper.utils.MMVK;

import org.jetbrains.annotations.NotNull;

import unnamed.AppHandler;
import unnamed.FlagStore;
import unnamed.StringDecryptor;

public class LazyUserGuideView extends ConstraintLayout {

    private ViewUserGuideRealBinding binding;

    private GuideListener listener;

    /**
     * Milliseconds that steps 2 and 3 stay up before their hide task runs.
     */
    public int guideDelay = 4000; // 引导消失

    /**
     * Milliseconds between hiding and the next step when not pinned; with the defaults, step 2
     * reaches step 4 after 4000 + 2000 = 6000 ms.
     */
    public int hideDelay = 2000; // 隐藏后进入下一步的延迟

    /**
     * Read when a hide task runs, not when it is scheduled; showStep resets it to false.
     */
    public boolean pinned = false;

    /**
     * Holds only the latest wrapper from wrapWithHide, so cancelTasks can remove only that one.
     */
    private Runnable hideTask;

    /**
     * Static, so every instance of this view in the process shares one value.
     */
    private static int currentStep = 0;

    // 定义清晰的任务链
    private final Runnable step2Task = this::showStep2;
    /**
     * Each task is kept as one Runnable object so that AppHandler.cancel in cancelTasks matches
     * the object that was posted; a fresh this::showStepN reference would be a different object.
     */
    private final Runnable step3Task = this::showStep3;
    private final Runnable step4Task = this::showStep4;

    public interface GuideListener {
        /**
         * Receives step numbers 1 to 4 as they are shown, and -1 when the guide is dismissed.
         */
        void onGuideStep(int step);
    }

    public LazyUserGuideView(@NonNull @NotNull Context context) {
        super(context);
        inflateBinding(context);
    }

    public LazyUserGuideView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    public LazyUserGuideView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding(context);
    }

    private void inflateBinding(Context context) {
        binding = ViewUserGuideRealBinding.bind(inflate(context, R.layout.view_user_guide_real, this));
    }

    public void setListener(GuideListener guideListener) {
        listener = guideListener;
    }

    public void showGuide(boolean doubleClickTargetChange, boolean loginScene) {
        if (doubleClickTargetChange) {
            binding.lottieGuide.setAnimation(R.raw.guide_left_right);
            // The animation and the text are replaced together, only when doubleClickTargetChange
            // is true.
            binding.tvGuide.setText(StringDecryptor.decrypt(""));
        }

        // 基础设置：显示引导页
        binding.layoutStep1.setVisibility(VISIBLE);

        // 隐藏额外元素
        if(loginScene) {
            // Outside the login scene, layoutExtra keeps whatever visibility it already had.
            binding.layoutExtra.setVisibility(GONE);
        }

        // 隐藏其他所有步骤的元素
        binding.layoutStep2.setVisibility(GONE);   // 步骤2
        binding.layoutStep3.setVisibility(GONE);   // 步骤3
        binding.layoutStep4.setVisibility(GONE);    // 步骤4

        // 3秒后自动消失
        AppHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runnable is not stored, so cancelTasks cannot remove it; it only acts if
                // the view is still VISIBLE after 3000 ms.
                if (getVisibility() == VISIBLE) {
                    listener.onGuideStep(-1);
                    LazyUserGuideView.this.setVisibility(GONE);
                }
            }
        }, 3000);

        // 遮罩点击处理
        binding.viewMask.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes the touch only while the overlay is visible; otherwise it returns false
                // and the event is not consumed.
                if (getVisibility() == VISIBLE) {
                    listener.onGuideStep(-1);
                    LazyUserGuideView.this.setVisibility(GONE);
                    return true;
                }
                return false;
            }
        });
    }

    private void showStep2() {
        showStep(2);
    }

    private void showStep3() {
        showStep(3);
    }

    private void showStep4() {
        showStep(4);
    }

    private void showStep(int step) {
        // currentStep is set before cancelTasks, so the final checks below see the new step.
        currentStep = step;
        // Clears pending hide and step runnables and makes the view and mask INVISIBLE before the
        // new layout is shown.
        cancelTasks();
        if(step == 1) {

            // 配置步骤1的视图
            binding.layoutStep1.setVisibility(VISIBLE);
            binding.layoutStep2.setVisibility(GONE);
            binding.layoutStep3.setVisibility(GONE);
            binding.layoutStep4.setVisibility(GONE);

            MMVK.instance.put(StringDecryptor.decrypt(""), true);
            MMVK.instance.put(StringDecryptor.decrypt(""), true);
            FlagStore.put(StringDecryptor.decrypt(""), true);

            // Step 1 is hidden after 1000 ms and then leads to step 2.
            AppHandler.postDelayed(wrapWithHide(step2Task), 1000);

        } else if (step == 2) {
            // 配置步骤2的视图
            binding.layoutStep1.setVisibility(GONE);
            binding.layoutStep2.setVisibility(VISIBLE);
            binding.layoutStep3.setVisibility(GONE);
            binding.layoutStep4.setVisibility(GONE);

            MMVK.instance.put(StringDecryptor.decrypt(""), true);
            // guideDelay 后自动进入步骤4（可快速点击）
            AppHandler.postDelayed(wrapWithHide(step4Task), guideDelay);

        } else if (step == 3) {
            // 配置步骤3的视图
            binding.layoutStep1.setVisibility(GONE);
            binding.layoutStep2.setVisibility(GONE);
            binding.layoutStep3.setVisibility(VISIBLE);
            binding.layoutStep4.setVisibility(GONE);

            MMVK.instance.put(StringDecryptor.decrypt(""),
                    true);
            // guideDelay 后自动进入步骤4（可快速点击）
            AppHandler.postDelayed(wrapWithHide(step4Task), guideDelay);

        } else if (step == 4) {

            // If the flag is already set, this returns before notifying anyone, and the view stays
            // INVISIBLE from cancelTasks.
            if (MMVK.instance.getBoolean(StringDecryptor.decrypt(""))) {
                // 已经显示过则不再重复显示
                return;
            }
            // 配置步骤4的视图
            binding.layoutStep1.setVisibility(GONE);
            binding.layoutStep2.setVisibility(GONE);
            binding.layoutStep3.setVisibility(GONE);
            binding.layoutStep4.setVisibility(VISIBLE);
            MMVK.instance.put(StringDecryptor.decrypt(""), true);
            MMVK.instance.put(StringDecryptor.decrypt(""), true);
            MMVK.instance.put(StringDecryptor.decrypt(""), true);
        }

        // Brings the view and mask back after cancelTasks hid them.
        setVisibility(VISIBLE);
        binding.viewMask.setVisibility(VISIBLE);
        pinned = false;

        if(currentStep <= 4) {
            // This holds for steps 1 to 4, so the listener is told about each of them.
            listener.onGuideStep(step);
        }

        if(currentStep >= 4) {
            // Step 4 ends the chain: the listener gets 4, then the overlay is set to GONE at once.
            setVisibility(GONE);
        }
    }

    private Runnable wrapWithHide(Runnable nextStep) {

        // Hides with INVISIBLE rather than GONE, so the view keeps its layout space until the next
        // step shows it again.
        hideTask = new Runnable() {
            @Override
            public void run() {
                // 1. 隐藏当前引导
                LazyUserGuideView.this.setVisibility(INVISIBLE);
                if(pinned) {
                    // 2. 立即触发下一步
                    AppHandler.post(nextStep);
                }else {
                    // 3. hideDelay 后自动进入下一步
                    AppHandler.postDelayed(nextStep, hideDelay);
                }
            }
        };

        return hideTask;
    }

    private void cancelTasks() {
        AppHandler.cancel(hideTask);
        AppHandler.cancel(step2Task);
        AppHandler.cancel(step3Task);
        AppHandler.cancel(step4Task);
        setVisibility(INVISIBLE);
        binding.viewMask.setVisibility(INVISIBLE);
    }

}

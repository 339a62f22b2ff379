/*
 * Shows a preview of a wallpaper record along with a clock, date, battery level and playback
 * controls. bindData picks the video layer with a thumbnail for type 1 records, or a static image
 * for any other type. bindVideo then attaches a VideoPlayView and reacts to its callbacks, but
 * only those whose index matches the stored position. Construction registers a display listener, a
 * broadcast receiver and an EventBus subscription, and release unregisters them. bindData must run
 * before getWallpaperType or release, and bindVideo must run before the mute switch is used.
 */
package com.wk.wallpaper.realpage.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.widget.Checkable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.wk.wallpaper.R;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.databinding.ViewDisplayChargeAnimationBinding;
import com.wk.wallpaper.realpage.details.view.VideoPlayView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import unnamed.AppLogger;
import unnamed.ImageLoader;
import unnamed.PlayableView;
import unnamed.MuteSettings;
import unnamed.StringCipher;
import unnamed.EventTracker3;
import unnamed.AppActions;
import unnamed.BatteryChangeEvent;

public class PreviewDisplayView extends ConstraintLayout implements PlayableView {
    /**
     * Set by bindData; getWallpaperType and release read it directly, so they need bindData to
     * have run first.
     */
    private WallPaperSourceBean.RecordsBean data;
    private ViewDisplayChargeAnimationBinding binding;
    /**
     * Stays null until bindVideo, so pause, resume and setIsMute do nothing before then.
     */
    private VideoPlayView videoPlayView;
    private BroadcastReceiver screenReceiver;
    /**
     * Index given to bindVideo; the video callbacks compare their index against it.
     */
    private int position;
    /**
     * Pattern comes from StringCipher; updateDateTime uses it to format timeText.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(StringCipher.decrypt(""));

    /**
     * Mutes the video whenever the display this view sits on is not on, and restores the saved
     * mute preference once it turns on again.
     */
    private DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {

        @Override
        public void onDisplayAdded(int displayId) {
            StringCipher.decrypt("");
            String message = StringCipher.decrypt("") + displayId;
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            StringCipher.decrypt("");
            String message = StringCipher.decrypt("") + displayId;
        }

        @Override
        public void onDisplayChanged(int displayId) {
            // getDisplay returns null while the view is detached from a window, so there is no
            // state to read.
            if(getDisplay() == null){
                return;
            }
            // Reads this view's own display state, whatever displayId the change was reported for.
            int state = getDisplay().getState();
            StringCipher.decrypt("");
            String message = StringCipher.decrypt("") + displayId + StringCipher.decrypt("") + state;
            if (state == Display.STATE_ON) {
                //亮屏
                setIsMute(MuteSettings.isMuted(Utils.getApp()));
            } else {
                // Any state other than on forces mute without changing the stored MuteSettings
                // value.
                setIsMute(true);
            }
        }
    };

    public PreviewDisplayView(@NonNull @NotNull Context context) {
        super(context);
        initView(context);

    }

    public PreviewDisplayView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PreviewDisplayView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Shared by all three constructors, so every instance registers the display listener, screen
     * receiver and EventBus subscriber that release later removes.
     */
    private void initView(Context context) {
        DisplayManager displayManager = (DisplayManager) getContext().getSystemService(StringCipher.decrypt(""));
        // Callbacks are posted to the main looper, so setIsMute and the view changes run on the UI
        // thread.
        displayManager.registerDisplayListener(displayListener, new Handler(Looper.getMainLooper()));
        // Inflating with this as root attaches the layout to this view, and bind then looks up the
        // children from it.
        binding = ViewDisplayChargeAnimationBinding.bind(inflate(context, R.layout.view_display_charge_animation, this));
        binding.detailButton.setOnClickListener(v -> {
            EventTracker3.onTrack(StringCipher.decrypt(""), StringCipher.decrypt(""));
            ARouter.getInstance().build(StringCipher.decrypt("")).withBoolean(StringCipher.decrypt(""), true).navigation();
            ARouter.getInstance().build(StringCipher.decrypt("")).navigation();
            AppActions.INSTANCE.launch();
        });
        binding.settingsButton.setOnClickListener(v -> {
            EventTracker3.onTrack(StringCipher.decrypt(""), StringCipher.decrypt(""));
            AppActions.INSTANCE.launch();
        });
        binding.infoToggleButton.setOnClickListener(v -> {
            EventTracker3.onTrack(StringCipher.decrypt(""), StringCipher.decrypt(""));
            // INVISIBLE keeps the layout's space, so hiding the charge info does not move the
            // other constrained views.
            binding.chargeInfoLayout.setVisibility(binding.chargeInfoLayout.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
        });
        binding.toggleSwitch.setOnClickListener(this::onMuteClick);
        binding.autoPlayButton.setOnClickListener(this::onAutoPlayClick);
        // Fills the clock at once instead of waiting for the receiver's first broadcast.
        updateDateTime();
        registerScreenReceiver();
        // Because onChargeEvent is sticky, registering here delivers the last posted battery event
        // straight away.
        EventBus.getDefault().register(this);
    }


    private void registerScreenReceiver() {
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                final String action = intent.getAction();
                if (TextUtils.isEmpty(action)) {
                    return;
                }

                // Only the one action added to the filter below refreshes the date and time; any
                // other or empty action is ignored.
                if (StringCipher.decrypt("").equals(action)) {
                    updateDateTime();
                }
            }
        };


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringCipher.decrypt(""));
        getContext().registerReceiver(screenReceiver, intentFilter);
    }

    private void onAutoPlayClick(View v) {
        // The clicked view has to implement Checkable, because its checked state is the new
        // auto-play value.
        boolean autoPlayChecked = ((Checkable) v).isChecked();
        MuteSettings.setAutoPlay(autoPlayChecked, getContext());
        // Turning auto-play off also calls AppActions.launch; turning it on only saves the
        // setting.
        if (!autoPlayChecked) {
            AppActions.INSTANCE.launch();
        }
        EventTracker3.onTrack(StringCipher.decrypt(""), StringCipher.decrypt(autoPlayChecked ? "" : ""));
    }

    private void onMuteClick(View v) {
        // A checked switch means sound on, matching bindData setting it to !isMuted; for example,
        // checked gives muted false.
        boolean muted = !binding.toggleSwitch.isChecked();
        MuteSettings.setMuted(muted, getContext());
        EventTracker3.onTrack(StringCipher.decrypt(""), StringCipher.decrypt(muted ? "" : ""));
        // videoPlayView is dereferenced here without a null check, so bindVideo must have run
        // before the switch is clicked.
        videoPlayView.setIsMute(muted);
    }


    private void updateDateTime() {
        binding.timeText.setText(dateFormat.format(new Date()));
        // Calendar.MONTH starts at zero, so March reads as 2 and becomes 3.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        String monthStr = StringCipher.decrypt("");
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        String dayStr = StringCipher.decrypt("");
        // The weekday name is always taken in simplified Chinese, whatever the device locale.
        String weekDay = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK,
                Calendar.LONG, Locale.SIMPLIFIED_CHINESE);
        // For March 7 this gives 3, monthStr, 7, dayStr, a space, then the weekday name.
        binding.dateText.setText(month + monthStr + day + dayStr + " " + weekDay);
    }


    @Override
    public WallPaperSourceBean.RecordsBean getData() {
        return data;
    }

    @Override
    public VideoPlayView getVideoPlayView() {
        return videoPlayView;
    }

    /**
     * Type 1 is treated as a video throughout; every other value is shown as a still image.
     */
    @Override
    public int getWallpaperType() {
        return data.getType();
    }

    @Override
    public void playAt(int position) {
        videoPlayView.playRecordAt(getData(), position);
    }

    /**
     * For a video it puts the thumbnail back and pauses playback. The receiver is unregistered
     * only when a context exists, but the EventBus and display listener are always removed.
     */
    @Override
    public void release() {
        if (getContext() != null) {
            if (getWallpaperType() == 1) {
                binding.videoThumbnail.setVisibility(View.VISIBLE);
                ImageLoader.with(getContext())
                        .load(data.getSourceUrlSmall())
                        .into(binding.videoThumbnail);
                pause();
            }
            if (screenReceiver != null) {
                getContext().unregisterReceiver(screenReceiver);
            }
        }
        EventBus.getDefault().unregister(this);
        // Gets the service from the application context rather than the view's context used when
        // registering.
        DisplayManager displayManager = (DisplayManager) Utils.getApp().getSystemService(StringCipher.decrypt(""));
        displayManager.unregisterDisplayListener(displayListener);
    }

    @Override
    public void bindData(WallPaperSourceBean.RecordsBean data) {
        this.data = data;
        // The video branch hides imageView, and the image branch hides videoLayer and liveBadge,
        // so only one layer is visible.
        if (getWallpaperType() == 1) {
            binding.videoLayer.setVisibility(VISIBLE);
            binding.imageView.setVisibility(GONE);
            binding.videoThumbnail.setVisibility(View.VISIBLE);
            ImageLoader.with(getContext())
                    .load(data.getSourceUrlSmall())
                    .placeholder(R.drawable.bg_detail_loading)
                    .error(R.drawable.bg_detail_loading)
                    .into(binding.videoThumbnail);
            // Syncs the switch with the saved preference so it starts in the right state.
            binding.toggleSwitch.setChecked(!MuteSettings.isMuted(getContext()));
        } else {
            binding.liveBadge.setVisibility(GONE);
            binding.imageView.setVisibility(VISIBLE);
            binding.videoLayer.setVisibility(GONE);
            ImageLoader.with(getContext()).
                    load(data.getSourceUrl())
                    .placeholder(R.drawable.bg_detail_loading)
                    .error(R.drawable.bg_detail_loading)
                    .into(binding.imageView);
        }
    }

    @Override
    public void pause() {
        if (videoPlayView != null) {
            videoPlayView.pause();
        }
    }


    /**
     * Also called by the display listener; it does nothing until a VideoPlayView is bound.
     */
    public void setIsMute(boolean isMute) {
        if (videoPlayView != null) {
            videoPlayView.setIsMute(isMute);
        }
    }

    @Override
    public void resume() {
        if (videoPlayView != null) {
            videoPlayView.startPlayback();
        }
    }

    /**
     * Stores the position before the listener is set, so callbacks compare against the current
     * index. The loading view stays visible until a matching buffering-end, audio-start or error
     * callback hides it.
     */
    @Override
    public void bindVideo(VideoPlayView videoPlayView, int position) {
        this.position = position;
        this.videoPlayView = videoPlayView;
        binding.loadingView.setVisibility(VISIBLE);
        videoPlayView.setOnVideoStateListener(new VideoPlayView.VideoStateListener() {
            @Override
            public void onBufferingEnd(int index) {
                StringCipher.decrypt("");
                StringCipher.decrypt("");
                StringCipher.decrypt("");
                String message = StringCipher.decrypt("") + index + StringCipher.decrypt("") + PreviewDisplayView.this.position;
                // Callbacks carry the index of the item being played; with position 3, an index of
                // 2 is ignored.
                if (index == PreviewDisplayView.this.position) {
                    binding.videoThumbnail.setVisibility(View.GONE);
                    binding.loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPauseRequested() {
                StringCipher.decrypt("");
                StringCipher.decrypt("");
            }

            @Override
            public void onResumeRequested() {
                StringCipher.decrypt("");
                StringCipher.decrypt("");
            }

            @Override
            public void onError(int errorCode, String url) {
                StringCipher.decrypt("");
                String message = StringCipher.decrypt("") + errorCode;
                AppLogger.log(url + StringCipher.decrypt("") + errorCode);
                // An error hides the loader whatever its index, but the thumbnail stays so the
                // view is not left blank.
                binding.loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onVideoRendered(int index) {
                StringCipher.decrypt("");
                StringCipher.decrypt("");
                // Only rendering hides the thumbnail without touching the loader, so audio start
                // or buffering end still decide when loading ends.
                if (index == PreviewDisplayView.this.position) {
                    binding.videoThumbnail.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAudioStart(int index) {
                StringCipher.decrypt("");
                StringCipher.decrypt("");
                if (index == PreviewDisplayView.this.position) {
                    binding.loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onVideoRotationChanged(int index) {
                StringCipher.decrypt("");
                StringCipher.decrypt("");
                if (index == PreviewDisplayView.this.position) {
                    // Rotation changes and buffering starts show the loader again until a later
                    // matching callback hides it.
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onBufferingStart(int index) {
                StringCipher.decrypt("");
                StringCipher.decrypt("");
                if (index == PreviewDisplayView.this.position) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.videoHolder.addView(videoPlayView);
        // Once the video finishes loading, playback resumes on its own without a call to resume.
        videoPlayView.setLoadCompleteListener(() -> {
            videoPlayView.resumePlayback();
        });
    }


    @Subscribe(sticky = true)
    public void onChargeEvent(BatteryChangeEvent event) {
        // Uses the level field of the latest sticky event, wrapped in StringCipher prefix and
        // suffix text.
        binding.batteryText.setText(StringCipher.decrypt("") + event.level + StringCipher.decrypt(""));
    }

    /**
     * Passes the focus change to the superclass; nothing in this view changes with focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        StringCipher.decrypt("");
        String message = StringCipher.decrypt("") + hasWindowFocus;
    }
}

/*
 * Implements a full-screen preview panel that shows either a looping player or a still image for
 * one wallpaper record, plus a clock, date, battery level and a menu of buttons. The constructors
 * build the layout and register four listeners: a display listener, a broadcast receiver, the
 * EventBus subscription and the button click handlers. A host then calls setData, and for type 1
 * records also setVideoPlayView, after which pause, resume, seekTo and setIsMute forward to the
 * attached player. release must be called before the view is dropped, because it undoes the
 * display, broadcast and EventBus registrations made at construction.
 */
package com.wk.wallpaper.view;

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
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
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
import unnamed.StringDecryptor;
import unnamed.EventTracker3;
import unnamed.AppActions;
import unnamed.BatteryChangeEvent;

public class ChargeAnimationDisplayView extends ConstraintLayout implements PlayableView {

    /**
     * The pattern comes from a decrypted string, and the formatter is only used by updateDateTime
     * for the time text.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptor.decrypt(""));

    private ViewDisplayChargeAnimationBinding binding;

    private WallPaperSourceBean.RecordsBean data;

    /**
     * Stays null until setVideoPlayView runs, so every method that uses the player has to cope
     * with that first.
     */
    private VideoPlayView videoPlayView;

    /**
     * Adapter position of this item; player callbacks whose position differs from it are ignored,
     * so events for other items do not change this panel.
     */
    private int playIndex;

    public ChargeAnimationDisplayView(@NonNull @NotNull Context context) {
        super(context);
        initViews(context);
    }


    public ChargeAnimationDisplayView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ChargeAnimationDisplayView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Keeps the player's mute state in step with the screen: while this view's display is on, the
     * saved mute preference applies, and in any other state the sound is forced off.
     */
    private DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + displayId;
        }

        @Override
        public void onDisplayChanged(int displayId) {
            // getDisplay returns null when the view is not attached to a window, and in that case
            // there is no state to read.
            if (getDisplay() == null) {
                return;
            }
            int screenStatus = getDisplay().getState();
            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + displayId
                    + StringDecryptor.decrypt("") + screenStatus;
            // For example, a state of STATE_OFF or STATE_DOZE takes the else branch and mutes, and
            // STATE_ON restores whatever MuteSettings holds.
            if (screenStatus == Display.STATE_ON) {
                setIsMute(MuteSettings.isMuted(Utils.getApp()));
            } else {
                setIsMute(true);
            }
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + displayId;
        }
    };


    private void initViews(final Context context) {
        DisplayManager m = (DisplayManager) getContext().getSystemService(StringDecryptor.decrypt(""));
        // The Handler on the main looper makes the callbacks run on the UI thread, where setIsMute
        // can touch the player safely.
        m.registerDisplayListener(displayListener, new Handler(Looper.getMainLooper()));
        View view = ViewGroup.inflate(context, R.layout.view_display_charge_animation, this);
        binding = ViewDisplayChargeAnimationBinding.bind(view);
        // Each click handler records an event first and ends by reporting the click to the
        // analytics helper. This one opens two routes in turn, the first with a boolean extra set
        // to true and the second with a string extra, and then runs the shared action.
        binding.btnOpen.setOnClickListener((v) -> {
            EventTracker3.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            ARouter.getInstance().build(StringDecryptor.decrypt(""))
                    .withBoolean(StringDecryptor.decrypt(""), true)
                    .navigation();
            ARouter.getInstance().build(StringDecryptor.decrypt(""))
                    .withString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).navigation();
            AppActions.INSTANCE.performAction();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.btnClose.setOnClickListener((v) -> {
            EventTracker3.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            AppActions.INSTANCE.performAction();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.btnMore.setOnClickListener((v) -> {
            EventTracker3.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            // Switches the menu between VISIBLE and INVISIBLE rather than GONE, so the layout
            // keeps its space while the menu is hidden.
            binding.llMoreMenu.setVisibility(binding.llMoreMenu.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.cbSound.setOnClickListener((v) -> {
            // The box has already toggled when the click arrives, so checked means sound on and
            // the negation gives the mute flag. Checking the box gives isChecked false, which
            // saves "not muted" and unmutes the player. This assumes setVideoPlayView has already
            // run.
            boolean isChecked = !binding.cbSound.isChecked();
            MuteSettings.setMuted(isChecked, getContext());
            EventTracker3.track(StringDecryptor.decrypt(""), isChecked ?
                    StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
            videoPlayView.setIsMute(isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.cbChargeAnimation.setOnClickListener((v) -> {
            boolean isChecked = binding.cbChargeAnimation.isChecked();
            // Saves the new enabled state, and turning it off also runs the same shared action as
            // the close button.
            MuteSettings.setPlayEnabled(isChecked, getContext());
            if (!isChecked) {
                AppActions.INSTANCE.performAction();
            }
            EventTracker3.track(StringDecryptor.decrypt(""), isChecked ?
                    StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Runs the date/time update once at construction so the text is filled before the first
        // broadcast arrives.
        updateDateTime();
        registerChargeReceiver();
        // Registration comes last because the sticky BatteryChangeEvent may be delivered during
        // register, and onChargeEvent needs binding to be set by then.
        EventBus.getDefault().register(this);
    }

    private BroadcastReceiver receiver;

    private void registerChargeReceiver() {
        // Refreshes the clock only for the single action added to the filter, and ignores null
        // intents and intents with an empty action.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                if (StringDecryptor.decrypt("").equals(action)) {
                    updateDateTime();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecryptor.decrypt(""));
        getContext().registerReceiver(receiver, filter);
    }


    private void updateDateTime() {
        binding.tvTime.setText(dateFormat.format(new Date()));
        // Calendar.MONTH is zero-based, so the code adds 1; January gives 0 + 1 = 1. The weekday
        // name is always in simplified Chinese, whatever the device locale is.
        binding.tvDate.setText((Calendar.getInstance().get(Calendar.MONTH) + 1) + StringDecryptor.decrypt("")
                + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + StringDecryptor.decrypt("") + " "
                + Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.SIMPLIFIED_CHINESE));
    }

    @Override
    public WallPaperSourceBean.RecordsBean getData() {
        return data;
    }

    @Override
    public VideoPlayView getVideoPlayView() {
        return videoPlayView;
    }

    @Override
    public int getWallpaperType() {
        // Reads through data, so setData must have been called first.
        return data.getType();
    }

    @Override
    public void seekTo(int progress) {
        // Restarts the current record at the given progress through the player, so it needs both
        // setData and setVideoPlayView to have run.
        videoPlayView.playRecordAt(getData(), progress);
    }

    /**
     * Tears down what construction set up; the view does not register again afterwards, so it
     * should not be reused once this has run.
     */
    @Override
    public void release() {
        if (getContext() != null) {
            // For type 1 records, shows the small cover image again over the player before
            // pausing, so a still image replaces the frozen frame.
            if (getWallpaperType() == 1) {
                binding.ivCover.setVisibility(VISIBLE);
                ImageLoader.with(getContext()).load(data.getSourceUrlSmall()).into(binding.ivCover);
                pause();
            }
            if (receiver != null) {
                getContext().unregisterReceiver(receiver);
            }
        }
        EventBus.getDefault().unregister(this);
        DisplayManager m = (DisplayManager) Utils.getApp().getSystemService(StringDecryptor.decrypt(""));
        m.unregisterDisplayListener(displayListener);
    }

    /**
     * Attaches the shared player to this item. The loading indicator stays visible until audio
     * starts or buffering ends for this position.
     */
    @Override
    public void setVideoPlayView(VideoPlayView view, int position) {
        playIndex = position;
        videoPlayView = view;
        binding.loadingView.setVisibility(VISIBLE);
        view.setOnVideoStateListener(new VideoPlayView.VideoStateListener() {
            @Override
            public void onPauseRequested() {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }

            @Override
            public void onResumeRequested() {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }

            @Override
            public void onVideoRendered(int position) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                if (position == playIndex) {
                    binding.ivCover.setVisibility(GONE);
                }
            }

            @Override
            public void onAudioStart(int position) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                if (position == playIndex) {
                    binding.loadingView.setVisibility(GONE);
                }
            }

            @Override
            public void onVideoRotationChanged(int position) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");

                if (position == playIndex) {
                    binding.loadingView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onBufferingStart(int position) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                if (position == playIndex) {
                    binding.loadingView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onBufferingEnd(int position) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("") + position
                        + StringDecryptor.decrypt("") + playIndex;
                if (position == playIndex) {
                    binding.ivCover.setVisibility(GONE);
                    binding.loadingView.setVisibility(GONE);
                }
            }

            // Unlike the other callbacks, this one does not compare the position with playIndex,
            // so any error hides the loading indicator.
            @Override
            public void onError(int i, String error) {
                StringDecryptor.decrypt("");
                String message = StringDecryptor.decrypt("") + i;
                AppLogger.log(error + StringDecryptor.decrypt("") + i);
                binding.loadingView.setVisibility(GONE);
            }
        });
        // addView requires that the player has no other parent, otherwise the platform throws
        // IllegalStateException; the caller must detach it from its previous item first.
        binding.videoContainer.addView(view);
        // Playback starts only once loading has finished, not when the player is attached.
        view.setLoadCompleteListener(() -> {
            view.resumePlayback();
        });
    }

    /**
     * Because the subscription is sticky, the last battery event already posted is delivered at
     * registration, so the label is filled straight away.
     */
    @Subscribe(sticky = true)
    public void onChargeEvent(BatteryChangeEvent event) {
        binding.tvBattery.setText(StringDecryptor.decrypt("") + event.level + StringDecryptor.decrypt(""));
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        StringDecryptor.decrypt("");
        String message = StringDecryptor.decrypt("") + hasWindowFocus;
    }

    @Override
    public void setData(WallPaperSourceBean.RecordsBean data) {
        this.data = data;
        if (getWallpaperType() == 1) {
            binding.videoLayout.setVisibility(VISIBLE);
            binding.ivWallpaper.setVisibility(GONE);
            binding.ivCover.setVisibility(VISIBLE);
            ImageLoader.with(getContext()).load(data.getSourceUrlSmall())
                    .placeholder(R.drawable.bg_detail_loading)
                    .error(R.drawable.bg_detail_loading)
                    .into(binding.ivCover);
            binding.cbSound.setChecked(!MuteSettings.isMuted(getContext()));
        } else {
            binding.videoOptions.setVisibility(GONE);
            binding.ivWallpaper.setVisibility(VISIBLE);
            binding.videoLayout.setVisibility(GONE);
            ImageLoader.with(getContext()).load(data.getSourceUrl())
                    .placeholder(R.drawable.bg_detail_loading)
                    .error(R.drawable.bg_detail_loading)
                    .into(binding.ivWallpaper);
        }
    }

    @Override
    public void pause() {
        if (videoPlayView != null) {
            videoPlayView.pause();
        }
    }

    @Override
    public void resume() {
        if (videoPlayView != null) {
            videoPlayView.startPlayback();
        }
    }

    /**
     * Also called by the display listener, so the mute state can change without any user action.
     */
    public void setIsMute(boolean mute) {
        if (videoPlayView != null) {
            videoPlayView.setIsMute(mute);
        }
    }

}

/*
 * Shows a preview of a charging animation: a clock and a date refreshed each minute, the battery
 * level, and either a video wallpaper or a still image with its own settings menu. initView
 * registers a display listener, a minute-tick receiver and an EventBus subscription, and release
 * undoes all three. Callers call bindData first, because getWallpaperType reads the bound record,
 * and then bindVideo to attach a shared VideoPlayView before playAt, pause, resume or the sound
 * toggle act on video. Video callbacks carry a position and are applied only when it matches the
 * index stored by bindVideo. While the screen is off, the video is muted. When it comes back on,
 * the saved mute setting is restored.
 */
package com.quavetix.wallpaper.localwp;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syteza.server.ctseligib.a.R;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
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

import unnamed.AppActions;
import unnamed.AppLogger;
import unnamed.BatteryChangeEvent;
import unnamed.EventTracker3;
import unnamed.ImageLoader;
import unnamed.MuteSettings;
import unnamed.PlayableView;

/**
 * 充电动画预览
 */
public class PreviewDisplayView extends ConstraintLayout implements PlayableView {

  private ViewDisplayChargeAnimationBinding binding;
  private WallPaperSourceBean.RecordsBean wallpaper;
  private VideoPlayView videoView;
  private BroadcastReceiver timeTickReceiver;
  /**
   * The pattern gives 24-hour time in the default locale, for example 14:05.
   */
  private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
  /**
   * This is the list position given to bindVideo. Video callbacks whose position differs are
   * ignored.
   */
  private int currentIndex;


  public PreviewDisplayView(@NonNull @NotNull Context context) {
    super(context);
    initView(context);
  }

  @SensorsDataInstrumented
  private void onSettingsClicked(View view) {
    EventTracker3.trackClick("充电动画", "点击设置");
    // The menu switches between VISIBLE and INVISIBLE, so it keeps its layout space while hidden.
    binding.llMoreMenu.setVisibility(binding.llMoreMenu.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
      SensorsDataAutoTrackHelper.trackViewOnClick(view);

  }

  private void registerTimeReceiver() {
    timeTickReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent == null) return;
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) return;
        // Time ticks arrive once a minute, on the minute, so the clock is rewritten only then.
        if (Intent.ACTION_TIME_TICK.equals(action)) {
          updateDateText();
        }
      }
    };
    IntentFilter filter = new IntentFilter();
    filter.addAction(Intent.ACTION_TIME_TICK);
    // The receiver is registered on this view's context. release unregisters it on the same
    // context.
    getContext().registerReceiver(timeTickReceiver, filter);
  }

  public static int getCurrentIndex(com.quavetix.wallpaper.localwp.PreviewDisplayView view) {
    return view.currentIndex;
  }

  public static void refreshTime(com.quavetix.wallpaper.localwp.PreviewDisplayView view) {
    view.updateDateText();
  }

  public static ViewDisplayChargeAnimationBinding getBinding(com.quavetix.wallpaper.localwp.PreviewDisplayView view) {
    return view.binding;
  }

  @SensorsDataInstrumented
  private void onSoundToggleClicked(View v) {
    // A checked box means sound on, so the mute flag is its inverse: checked gives isMute false.
    // The value is stored first and then applied, so this assumes bindVideo has already set
    // videoView.
    boolean isMute = !binding.cbSound.isChecked();
    MuteSettings.setMuted(isMute, getContext());
    EventTracker3.trackClick("充电动画", isMute ? "设置_关闭声音" : "设置_开启声音");
    videoView.setIsMute(isMute);
      SensorsDataAutoTrackHelper.trackViewOnClick(v);

  }

  private DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
    @Override
    public void onDisplayAdded(int displayId) {
      String log = "onDisplayAdded displayId=" + displayId;
    }

    @Override
    public void onDisplayChanged(int displayId) {
      // The display ID is ignored. The check uses the display this view is attached to, and
      // returns early while the view is detached.
      Display target = PreviewDisplayView.this.getDisplay();
      if (target == null) {
        return;
      }
      int state = target.getState();
      String log = "onDisplayChanged displayId=" + displayId + ",state=" + state;
      // Any state other than on, such as off or doze, mutes the video. Turning back on restores
      // the stored preference rather than forcing sound.
      if (state == Display.STATE_ON) {
        setIsMute(MuteSettings.isMuted(Utils.getApp()));
      } else {
        setIsMute(true);
      }
    }

    @Override
    public void onDisplayRemoved(int displayId) {
      String log = "onDisplayRemoved displayId=" + displayId;
    }
  };

  public PreviewDisplayView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public PreviewDisplayView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    DisplayManager displayManager = (DisplayManager) getContext().getSystemService(Context.DISPLAY_SERVICE);
    // Display callbacks run on the main looper, so setIsMute reaches the video view on the UI
    // thread.
    displayManager.registerDisplayListener(displayListener, new Handler(Looper.getMainLooper()));
    View view = inflate(context, R.layout.view_display_charge_animation, this);
    binding = ViewDisplayChargeAnimationBinding.bind(view);
    binding.btnOpen.setOnClickListener((v) -> {
      EventTracker3.trackClick("充电动画", "点击换充电动画");
      // The main activity opens with reloadTab set to true, then the launch ad activity is pushed
      // on top of it.
      ARouter.getInstance().build("/launch/mainActivity").withBoolean("reloadTab", true).navigation();
      ARouter.getInstance().build("/launch/LaunchAdActivity").navigation();
      AppActions.INSTANCE.performAction();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    });
    binding.btnClose.setOnClickListener((v) -> {
      EventTracker3.trackClick("充电动画", "点击关闭");
      AppActions.INSTANCE.performAction();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    });
    binding.settingsButton.setOnClickListener((v) -> onSettingsClicked(v));
    binding.cbSound.setOnClickListener((v)-> onSoundToggleClicked(v));
    binding.cbChargeAnimation.setOnClickListener((v) -> onAnimationToggleClicked(v));
    // The text is filled once here, because the first tick may not arrive for up to a minute.
    updateDateText();
    //开启时间轮询
    registerTimeReceiver();

    // onChargeEvent is sticky, so registering delivers the last posted battery event right away,
    // after binding already exists.
    EventBus.getDefault().register(this);
  }

  @SensorsDataInstrumented
  private void onAnimationToggleClicked(View view) {
    // The checkbox has already toggled when the click arrives, so isChecked is the new state.
    // Turning the animation off also runs the shared app action.
    boolean isOn = binding.cbChargeAnimation.isChecked();
    MuteSettings.setPlayEnabled(isOn, getContext());
    if (!isOn) {
      AppActions.INSTANCE.performAction();
    }
    EventTracker3.trackClick("充电动画", isOn ? "设置_开启充电动画" : "设置_关闭充电动画");
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  private void updateDateText() {
    final Date date = new Date();
    binding.timeText.setText(timeFormat.format(date));
    // Calendar months start at zero, hence the plus one. On 5 March the text becomes 3月5日 followed
    // by the weekday name, which is always formatted in Simplified Chinese.
    int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    String week = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.SIMPLIFIED_CHINESE);
    binding.dateText.setText(month + "月" + day + "日 " + week);

  }


  @Override
  public WallPaperSourceBean.RecordsBean getData() {
    return wallpaper;
  }

  @Override
  public VideoPlayView getVideoPlayView() {
    return videoView;
  }

  @Override
  public int getWallpaperType() {
    // This needs bindData to have run first. A type of 1 is treated as video everywhere in this
    // class.
    return wallpaper.getType();
  }

  @Override
  public void playAt(int position) {
    videoView.playRecordAt(getData(), position);
  }

  @Override
  public void release() {
    // For video, the small cover image is shown again and playback is paused, so a still frame
    // covers the released player.
    if (getContext() != null) {
      // 视频壁纸
      if (getWallpaperType() == 1){
        binding.ivCover.setVisibility(View.VISIBLE);
        ImageLoader.with(getContext()).load(wallpaper.getSourceUrlSmall()).into(binding.ivCover);
        pause();
      }
      if (timeTickReceiver != null) {
        getContext().unregisterReceiver(timeTickReceiver);
      }
    }
    EventBus.getDefault().unregister(this);
    DisplayManager displayManager = (DisplayManager) Utils.getApp().getSystemService(Context.DISPLAY_SERVICE);
    displayManager.unregisterDisplayListener(displayListener);
  }

  @Override
  public void bindVideo(VideoPlayView videoView, int position) {
    // The index is stored before the state listener is installed, so its position comparisons use
    // this binding.
    this.currentIndex = position;
    this.videoView = videoView;
    // The loading indicator stays up until a buffering end, audio start or error callback hides
    // it.
    binding.loadingView.setVisibility(VISIBLE);
    videoView.setOnVideoStateListener(new VideoPlayView.VideoStateListener() {
      @Override
      public void onBufferingStart(int position) {
        if (position == getCurrentIndex(com.quavetix.wallpaper.localwp.PreviewDisplayView.this)) {
          binding.loadingView.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onBufferingEnd(int position) {
        String log = "onBufferingEnd : position=" + position + ", currentIndex=" + getCurrentIndex(com.quavetix.wallpaper.localwp.PreviewDisplayView.this);
        if (position == getCurrentIndex(com.quavetix.wallpaper.localwp.PreviewDisplayView.this)) {
          getBinding(com.quavetix.wallpaper.localwp.PreviewDisplayView.this).ivCover.setVisibility(View.GONE);
          getBinding(com.quavetix.wallpaper.localwp.PreviewDisplayView.this).loadingView.setVisibility(View.GONE);
        }
      }

      @Override
      public void onPauseRequested() {

      }

      @Override
      public void onResumeRequested() {

      }

      @Override
      public void onVideoRendered(int position) {
        if (position == getCurrentIndex(com.quavetix.wallpaper.localwp.PreviewDisplayView.this)) {
          getBinding(com.quavetix.wallpaper.localwp.PreviewDisplayView.this).ivCover.setVisibility(View.GONE);
        }
      }

      @Override
      public void onVideoRotationChanged(int position) {
        if (position == getCurrentIndex(com.quavetix.wallpaper.localwp.PreviewDisplayView.this)) {
          getBinding(com.quavetix.wallpaper.localwp.PreviewDisplayView.this).loadingView.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onAudioStart(int position) {
        if (position == getCurrentIndex(com.quavetix.wallpaper.localwp.PreviewDisplayView.this)) {
          getBinding(com.quavetix.wallpaper.localwp.PreviewDisplayView.this).loadingView.setVisibility(View.GONE);
        }
      }

      @Override
      public void onError(int error,String message) {
        String log = "onError : code = " + error;
        AppLogger.log(message+":"+error);
        getBinding(com.quavetix.wallpaper.localwp.PreviewDisplayView.this).loadingView.setVisibility(View.GONE);
      }
    });
    // The shared player is placed in this view's container. Android requires that it has no other
    // parent at this point.
    binding.videoContainer.addView(videoView);
    // Playback resumes by itself once loading completes, with no separate call to resume.
    videoView.setLoadCompleteListener(videoView::resumePlayback);
  }


  @Subscribe(sticky = true)
  public void onChargeEvent(BatteryChangeEvent event) {
    // A level of 80 displays as 快速充电中80%.
    binding.tvBattery.setText("快速充电中" + event.level + "%");
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    String log = "onWindowFocusChanged=" + hasWindowFocus;
  }

  @Override
  public void bindData(WallPaperSourceBean.RecordsBean bean) {

    this.wallpaper = bean;
    if (getWallpaperType() == 1) {
      binding.videoLayout.setVisibility(View.VISIBLE);
      binding.ivWallpaper.setVisibility(View.GONE);
      binding.ivCover.setVisibility(View.VISIBLE);
      ImageLoader.with(getContext()).load(bean.getSourceUrlSmall())
              .placeholder(R.drawable.bg_detail_loading)
              .error(R.drawable.bg_detail_loading)
              .into(binding.ivCover);
      binding.cbSound.setChecked(!MuteSettings.isMuted(getContext()));
    } else {
      binding.videoOptions.setVisibility(View.GONE);
      binding.ivWallpaper.setVisibility(View.VISIBLE);
      binding.videoLayout.setVisibility(View.GONE);
      ImageLoader.with(getContext()).load(bean.getSourceUrl())
              .placeholder(R.drawable.bg_detail_loading)
              .error(R.drawable.bg_detail_loading)
              .into(binding.ivWallpaper);
    }
  }

  @Override
  public void pause() {
    if (videoView != null) {
      videoView.pause();
    }
  }

  @Override
  public void resume() {
    if (videoView != null) {
      videoView.startPlayback();
    }

  }

  /**
   * This is null-safe, because the display listener can fire before bindVideo has supplied a
   * player.
   */
  public void setIsMute(boolean mute) {
    if (videoView != null) {
      videoView.setIsMute(mute);
    }
  }
}

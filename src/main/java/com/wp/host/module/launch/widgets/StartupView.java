/*
 * Runs a startup splash screen that shows a looping background video, a progress bar with a Lottie
 * marker and a splash ad, and calls a FinishCallback when startup should end. loadAd (called
 * directly or through start2) requests the ad and arms a 15-second timeout. The listener callbacks
 * then move the shared state field through the State values. The ad is shown once it has loaded
 * and started is true, whichever of those happens last. finishStartup is the only place the
 * callback is invoked. A second ad in fallbackAd is coordinated with the splash ad through the
 * shared adReady and adShown flags.
 */
package com.wp.host.module.launch.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.blizzard.tool.network.response.IResponse;
import com.tools.base.ui.WiFiProgressBar;
import com.wp.host.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdWrapper;
import unnamed.Logger;
import unnamed.AdLoader2;
import unnamed.ProviderFactory;
import unnamed.RequestBuilder;
import unnamed.FlagStore;
import unnamed.NetworkUtil;
import unnamed.ChannelHelper;
import unnamed.WidgetPinHelper;
import unnamed.TaskScheduler;
import unnamed.AdListener2;
import unnamed.DeviceUtils;
import unnamed.StringDecryptor;
import unnamed.AdConfig2;
import unnamed.FeatureFlags;
import unnamed.SdkFacade;
import unnamed.ProgressTracker;
import unnamed.DimenUtils;
import unnamed.Reporter;

/**
 * Implements LifecycleObserver so an owner can register it and have onActivityDestroy run on the
 * ON_DESTROY event.
 */
public class StartupView extends RelativeLayout implements LifecycleObserver {

    private static final String TAG = StringDecryptor.decrypt("");

    /**
     * If onAdLoaded has not cancelled it first, the timeout runnable fires this long after loadAd
     * and treats the load as failed.
     */
    private static final int TIMEOUT_MS = 15_000;

    /**
     * Source-only annotation grouping the int values of state; state starts at NO_INIT, and loadAd
     * only proceeds from that value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        /**
         * 未初始化
         */
        int NO_INIT = -1;
        /**
         * 加载中
         */
        int LOADING = 0;
        /**
         * 加载成功
         */
        int LOADED = 1;
        /**
         * 展示中
         */
        int SHOWING = 2;
        /**
         * 加载失败
         */
        int LOAD_FAILED = 3;
        /**
         * 展示失败
         */
        int SHOW_FAIL = 4;
        /**
         * 视频播放完成
         */
        int VIDEO_FINISHED = 5;
        /**
         * 广告关闭
         */
        int CLOSE = 6;
    }

    public interface FinishCallback {
        void onFinish();
    }

    private LottieAnimationView lottieView;
    private WiFiProgressBar progressBar;
    private FrameLayout adContainer;
    private FrameLayout adContainer2;
    private FinishCallback finishCallback;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    /**
     * Set on ON_DESTROY and never cleared; every ad callback and the timeout return early once it
     * is true.
     */
    private boolean destroyed;
    private volatile int state = State.NO_INIT;
    /**
     * True once the host wants the splash to act; while false, load results only record state, and
     * showAdIfReady acts on them later.
     */
    private volatile boolean started = false;
    private String adPosition = StringDecryptor.decrypt("");
    private AdWrapper splashAd;
    private AdWrapper fallbackAd;
    /**
     * Rendezvous between the delayed task in the splash's onAdShown and the fallback's onAdLoaded:
     * whichever runs first sets it, and the second one shows fallbackAd.
     */
    private boolean adReady = false;
    private long startTime;
    /**
     * Set when the fallback ad is shown; from then on, closing or finishing the splash no longer
     * ends startup, and the fallback listener does it instead.
     */
    private boolean adShown = false;
    /**
     * Delay in milliseconds between the splash ad being shown and the fallback attempt; defaults
     * to 3000 and may be replaced by a server value in loadSecondAd.
     */
    private int delayMs = 3000;

    /**
     * Kept in a field so that TaskScheduler.cancel receives the same instance that postDelayed was
     * given.
     */
    private Runnable timeoutRunnable = () -> onTimeout();

    /**
     * Every constructor inflates the layout and wires the views at once, so the view is usable
     * right after construction.
     */
    public StartupView(Context context) {
        super(context);
        inflateLayout();
    }

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public StartupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void initViews() {

        // A clickable view consumes touch events, so taps on the splash do not reach views beneath
        // it.
        setClickable(true);
        adContainer = findViewById(R.id.ad_container);
        adContainer2 = findViewById(R.id.ad_container_2);
        // In landscape the progress block moves from the bottom edge to the top, with a 359dp top
        // margin.
        if (FeatureFlags.isLandscape()) {
            View clProgress = findViewById(R.id.cl_progress);

            LayoutParams params = (LayoutParams) clProgress.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            clProgress.setLayoutParams(params);

            // Reads the same params object again as MarginLayoutParams, since
            // RelativeLayout.LayoutParams extends it, to set the margin.
            MarginLayoutParams params2 = (MarginLayoutParams) clProgress.getLayoutParams();
            params2.topMargin = DimenUtils.dp(359f);
            clProgress.setLayoutParams(params2);
        }

        initProgress();
        String channel = ChannelHelper.getChannel(getContext());
        // For one channel, or when video is blocked, the default picture stays and the video is
        // hidden; returning here leaves mediaPlayer null, so the focus and detach handlers do
        // nothing.
        if (StringDecryptor.decrypt("").equals(channel) || FeatureFlags.isVideoBlocked()) {
            findViewById(R.id.slogan_layout).setVisibility(View.GONE);
            SurfaceView videoView = findViewById(R.id.video_view);
            videoView.setVisibility(View.GONE);
            return;
        }
        // Otherwise the default picture is hidden and a raw video from the app package plays on
        // the SurfaceView; any failure only prints a stack trace.
        try {
            findViewById(R.id.iv_default_pic).setVisibility(View.GONE);
            SurfaceView videoView = findViewById(R.id.video_view);
            String path = StringDecryptor.decrypt("") + R.raw.sp_video;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(getContext(), Uri.parse(StringDecryptor.decrypt("") + getContext().getPackageName() +
                    StringDecryptor.decrypt("")));
            surfaceHolder = videoView.getHolder();
            // The player can only render once a surface exists, so the callback attaches the
            // display when the surface is created.
            surfaceHolder.addCallback(new SurfaceCallback());
            mediaPlayer.prepare();
            // Playback is also started by onWindowFocusChanged whenever the window gains focus.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    StartupView.this.mediaPlayer.start();
                    StartupView.this.mediaPlayer.setLooping(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only surfaceCreated acts; changes and destruction of the surface are ignored.
     */
    public class SurfaceCallback implements SurfaceHolder.Callback {
        private SurfaceCallback() {
        }

        @Override
        public void surfaceCreated(@NonNull SurfaceHolder holder) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder holder) {

        }
    }

    /**
     * Picks the bar colour from the first matching style flag (landscape first), otherwise keeps
     * the default colour, then subscribes to the shared ProgressTracker.
     */
    private void initProgress() {
        progressBar = findViewById(R.id.pb_loading);
        lottieView = findViewById(R.id.lottie_view);
        if (FeatureFlags.shouldHideLottie()) {
            lottieView.setVisibility(View.GONE);
        }
        if (FeatureFlags.isLandscape()) {
            progressBar.setProgressColor(Color.parseColor(StringDecryptor.decrypt("")));
        } else if (FeatureFlags.isStyleTwo()) {
            progressBar.setProgressColor(Color.parseColor(StringDecryptor.decrypt("")));
        } else if (FeatureFlags.isStyleThree()) {
            progressBar.setProgressColor(Color.parseColor(StringDecryptor.decrypt("")));
        } else if (FeatureFlags.isStyleFour()) {
            progressBar.setProgressColor(Color.parseColor(StringDecryptor.decrypt("")));
        }
        ProgressTracker.getInstance()
                .onProgress(progress -> onProgress(progress))
                .start();
    }

    /**
     * Jumps the bar to full (10000) and puts the marker at 80% of the bar width; it runs before an
     * ad is shown and on every finish, and after it onProgress ignores further ticks.
     */
    private void updateProgress() {
        if (progressBar != null) {
            progressBar.setProgress(10000);
            long width = progressBar.getWidth();
            MarginLayoutParams params = (ConstraintLayout.LayoutParams) lottieView.getLayoutParams();
            params.leftMargin = (int) (width * 0.8);
            lottieView.setLayoutParams(params);
        }
    }

    /**
     * Maps raw tracker progress from 0 to 10000 onto the bar in two pieces: the first 250 raw
     * units fill 0 to 8000, and the remaining 9750 fill 8000 to 10000.
     */
    private void onProgress(int progress) {
        // Once updateProgress has filled the bar, later ticks must not move it back.
        if (progressBar.getProgress() == 10000) {
            return;
        }
        if (progress <= 250) {
            // Example: raw 125 gives 125*8000/250 = 4000.
            progress = progress * 8000 / 250;
        } else {
            // Example: raw 5125 gives v = 4875/9750 = 0.5, so progress = 2000*0.5 + 8000 = 9000.
            double v = (progress - 250) * 1.0 / (10000 - 250);
            progress = (int) (2000 * v + 8000);
        }
        progressBar.setProgress(progress);
        float ratio = progress * 1.0f / 10000;
        // The marker trails at 80% of the filled width; with progress 5000 on a 600px bar, the
        // filled width is 300 and the margin is 240.
        float width = ratio * progressBar.getWidth();
        MarginLayoutParams params = (ConstraintLayout.LayoutParams) lottieView.getLayoutParams();
        params.leftMargin = (int) (width * 0.8);
        lottieView.setLayoutParams(params);
    }

    /**
     * Attaches the layout as children of this view before initViews, because initViews looks every
     * child up by id.
     */
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_main_startup, this, true);
        initViews();
    }

    /**
     * Marks started before loading, so the first load callback shows the ad or finishes; if loadAd
     * already ran, the load call returns early and only the flag matters.
     */
    public void start2() {
        started = true;
        loadAd();

        // Tries to pin the widget only outside dev mode, for one particular ad position, and while
        // the widget is not yet pinned.
        if (!DeviceUtils.isDevMode() && adPosition.equals(StringDecryptor.decrypt("")) && !FeatureFlags.isWidgetPinned()) {
            WidgetPinHelper.instance.tryPinWidget(getContext());
        }
    }


    /**
     * Acts on the current state: a loaded ad is shown at once, a pending load makes the callbacks
     * act when it ends, and any other state, including NO_INIT, ends startup right away.
     */
    public void showAdIfReady() {
        FlagStore.record(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        if (state == State.LOADED) {
            updateProgress();
            // 广告已经加载了
            splashAd.show((Activity) getContext());
        } else if (state == State.LOADING) {
            // 继续等待广告
            started = true;
        } else {
            finishStartup();
        }
    }

    /**
     * Turns offline mode off and stamps startTime on every call, even those that then return
     * early.
     */
    public void loadAd() {
        NetworkUtil.offlineMode = false;
        StringDecryptor.decrypt("");
        startTime = System.currentTimeMillis();
        // Only the first call, while state is NO_INIT and no ad exists, starts a load.
        if (state != State.NO_INIT || splashAd != null) {
            return;
        }
        AdConfig2 config = new AdConfig2();
        config.setContainer(adContainer);
        splashAd = AdLoader2.load(getContext(), config, adPosition, new AdListener2() {

            @Override
            public void onAdLoaded() {

                FlagStore.record(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

                // A load that arrives after the timeout has already set LOAD_FAILED is ignored.
                if (destroyed || state == State.LOAD_FAILED) {
                    return;
                }
                SdkFacade.resetDebug();
                state = State.LOADED;
                // Cancels the timeout so it cannot later mark a shown ad as failed.
                TaskScheduler.cancel(timeoutRunnable);
                long spend = System.currentTimeMillis() - startTime;
                StringDecryptor.decrypt("");
                String msg = adPosition + StringDecryptor.decrypt("") + spend + StringDecryptor.decrypt("") + (started);
                if (started) {
                    // A rewarded splash ad is never shown here; startup finishes instead.
                    if (splashAd != null && !splashAd.isRewardedAd()) {
                        updateProgress();
                        splashAd.show((Activity) getContext());
                    } else {
                        finishStartup();
                    }
                }
            }

            @Override
            public void onAdFailed(String error) {
                if (destroyed) {
                    return;
                }
                // A failure fills the bar and finishes only if started; otherwise showAdIfReady
                // finishes later, because state is then neither LOADED nor LOADING.
                updateProgress();
                FlagStore.record(StringDecryptor.decrypt(""), error);
                StringDecryptor.decrypt("");
                String msg = adPosition + StringDecryptor.decrypt("") + String.format(StringDecryptor.decrypt(""), error);
                state = State.LOAD_FAILED;
                if (started) {
                    finishStartup();
                }
            }

            @Override
            public void onAdShown() {

                if (destroyed) {
                    return;
                }

                FlagStore.record(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

                state = State.SHOWING;
                // Offline mode stays on while the ad shows, until the next loadAd call clears it.
                NetworkUtil.offlineMode = true;
                Logger.putLong(StringDecryptor.decrypt("") + adPosition, System.currentTimeMillis());

                // After delayMs, shows fallbackAd if it has already loaded; otherwise sets adReady
                // so the fallback's onAdLoaded shows it.
                TaskScheduler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (fallbackAd != null && adReady && !destroyed) {
                            fallbackAd.show((Activity) getContext());
                        } else {
                            adReady = true;
                        }
                    }
                }, delayMs);
            }

            @Override
            public void onAdShowFailed() {
                if (destroyed) {
                    return;
                }
                StringDecryptor.decrypt("");
                String msg = adPosition + StringDecryptor.decrypt("");
                state = State.SHOW_FAIL;
                finishStartup();
            }

            @Override
            public void onAdClosed() {
                if (destroyed) {
                    return;
                }
                StringDecryptor.decrypt("");
                String msg = adPosition + StringDecryptor.decrypt("");
                state = State.CLOSE;
                // While the fallback ad is on screen, its own listener ends startup.
                if (!adShown) {
                    finishStartup();
                }
            }

            @Override
            public void onVideoFinished() {
                if (destroyed) {
                    return;
                }
                StringDecryptor.decrypt("");
                String msg = adPosition + StringDecryptor.decrypt("");
                state = State.VIDEO_FINISHED;
                if (!adShown) {
                    finishStartup();
                }
            }
        });
        splashAd.tryShow();
        // State becomes LOADING only after the load call returns, and the timeout is armed last.
        state = State.LOADING;
        String msg = adPosition + StringDecryptor.decrypt("") + (TIMEOUT_MS + StringDecryptor.decrypt(""));
        TaskScheduler.postDelayed(timeoutRunnable, TIMEOUT_MS);
    }

    /**
     * Records a flag, reports TIMEOUT_MS, and refreshes the ads; LOAD_FAILED then makes a late
     * onAdLoaded return early, and startup ends only if started.
     */
    private void onTimeout() {
        if (destroyed) {
            return;
        }
        String key = StringDecryptor.decrypt("");
        String value = StringDecryptor.decrypt("");
        FlagStore.record(key, value);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecryptor.decrypt(""), TIMEOUT_MS);
            Reporter.report(StringDecryptor.decrypt(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        releaseAds();
        state = State.LOAD_FAILED;
        if (started) {
            finishStartup();
        }
    }

    /**
     * Fills the bar, cancels the timeout, refreshes the ads, calls the host, and finally clears
     * the tracker's finish listener.
     */
    private void finishStartup() {
        updateProgress();
        TaskScheduler.cancel(timeoutRunnable);
        StringDecryptor.decrypt("");
        releaseAds();
        if (finishCallback != null) {
            finishCallback.onFinish();
        }
        ProgressTracker.getInstance().setFinishListener(null);
    }

    /**
     * Calls refreshAd on each ad that exists and is not rewarded; rewarded ads are left untouched.
     */
    private void releaseAds() {
        if (splashAd != null && !splashAd.isRewardedAd()) {
            splashAd.refreshAd();
        }
        if (fallbackAd != null && !fallbackAd.isRewardedAd()) {
            fallbackAd.refreshAd();
        }
    }

    /**
     * Takes effect only if the view was added as an observer to a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        destroyed = true;
    }

    /**
     * Releases the video player when the view leaves the window; any exception from release is
     * swallowed.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Pauses the video when the window loses focus and resumes it when focus returns.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (mediaPlayer != null) {
            if (hasWindowFocus) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
    }

    /**
     * loadAd and start2 both read this, so it must be set before they are called.
     */
    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    /**
     * Loads a second ad into adContainer2 at a fixed slot, and its close or video end finishes
     * startup. It also asks the server for a new value of delayMs.
     */
    private void loadSecondAd() {
        StringDecryptor.decrypt("");
        String slot = StringDecryptor.decrypt("");
        AdConfig2 config = new AdConfig2();
        config.setContainer(adContainer2);
        fallbackAd = AdLoader2.load(getContext(), config, slot, new AdListener2() {
            @Override
            public void onAdShowFailed() {
                if (destroyed) {
                    return;
                }
            }

            @Override
            public void onAdClosed() {
                if (destroyed) {
                    return;
                }
                StringDecryptor.decrypt("");
                String msg = slot + StringDecryptor.decrypt("");
                finishStartup();
            }

            @Override
            public void onAdFailed(String error) {
                if (destroyed) {
                    return;
                }
                StringDecryptor.decrypt("");
                String msg = slot + StringDecryptor.decrypt("") + String.format(StringDecryptor.decrypt(""), error);
            }

            @Override
            public void onAdLoaded() {
                if (destroyed) {
                    return;
                }
                // Second half of the adReady rendezvous: it shows the ad only if the splash's
                // delayed task has already run.
                if (fallbackAd != null && !fallbackAd.isRewardedAd() && adReady) {
                    fallbackAd.show((Activity) getContext());
                } else {
                    adReady = true;
                }
            }

            @Override
            public void onAdShown() {
                if (destroyed) {
                    return;
                }
                adShown = true;

                FlagStore.record(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

            }

            @Override
            public void onVideoFinished() {
                if (destroyed) {
                    return;
                }
                StringDecryptor.decrypt("");
                String msg = slot + StringDecryptor.decrypt("");
                finishStartup();
            }
        });
        fallbackAd.tryShow();
        // The server's value is used only if it arrives before the splash's onAdShown posts its
        // delayed task, because delayMs is read at that moment.
        ProviderFactory.lookup(RequestBuilder.buildUrl(StringDecryptor.decrypt("")))
                .addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                .send(new IResponse<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject response) {
                if (response != null && response.containsKey(StringDecryptor.decrypt(""))) {
                    StringDecryptor.decrypt("");
                    response.toJSONString();
                    String delayValue = response.getString(StringDecryptor.decrypt(""));

                    try {
                        // A missing or non-numeric value throws, and the exception is caught,
                        // which leaves delayMs unchanged.
                        delayMs = Integer.valueOf(delayValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String error, String eCode) {
            }
        });
        String msg = slot + StringDecryptor.decrypt("") + (TIMEOUT_MS + StringDecryptor.decrypt(""));
    }
}

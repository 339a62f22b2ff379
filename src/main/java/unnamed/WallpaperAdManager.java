/*
 * Holds one Activity weakly and drives several ad slots, each kept in its own AdWrapper field. The
 * slot-loading methods share one order: return if the Activity has been collected, call refreshAd
 * on the slot's previous wrapper, store a new wrapper from AdLoader2.load with a listener, then
 * call tryShow on it. Several listeners read their slot back through the static getters and show
 * it on the captured Activity once loaded. Results reach callers as AdResultCallback codes, and
 * refreshSplashAd alternates between the native and exit slots through a stored flag.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.details.view.AdContainer;
import com.wk.wallpaper.view.dialog.AdConfirmDialog;

import java.lang.ref.WeakReference;

public class WallpaperAdManager {

    /**
     * Status codes for AdResultCallback; showVideoAd reports CODE_3005.
     */
    public static final int CODE_3003 = 3003;
    public static final int CODE_3015 = 3015;
    public static final int CODE_3008 = 3008;
    public static final int CODE_3004 = 3004;
    public static final int CODE_3010 = 3010;
    public static final int CODE_3007 = 3007;
    public static final int CODE_3001 = 3001;
    public static final int CODE_3006 = 3006;
    public static final int CODE_3005 = 3005;
    /**
     * Passed to both onSuccess and onFailure by loadRewardAd and showAdForType, so callers tell
     * outcomes apart by which method is called, not by the code.
     */
    public static final int REWARD_GRANTED = 2729;

    private final String logTag = StringCipher.decrypt("");
    /**
     * Weak so this manager does not keep the Activity alive; each method that needs it returns
     * early once get() yields null.
     */
    private WeakReference<Activity> activityRef;

    private AdWrapper splashAd;
    private AdWrapper feedAd;
    private AdWrapper bannerAd;
    private AdWrapper popupAd;
    private AdWrapper videoAd;

    /**
     * Field and method names do not line up: loadFeedAd fills fullScreenAd, loadRewardAd fills
     * bannerAd, loadFullScreenAd fills exitHolder, and loadIntoGroup fills splashHolder.
     */
    private AdWrapper fullScreenAd;
    private AdWrapper exitAd;
    private AdWrapper nativeAd;
    private AdWrapper interstitialAd;
    private AdWrapper rewardAd;
    private AdWrapper typedAd;
    private AdWrapper nativeFeedAd;

    private AdWrapper splashHolder;
    private AdWrapper exitHolder;
    private AdWrapper exitAdHolder;

    /**
     * Only the Activity is kept, weakly; the AdContainer argument is not stored.
     */
    public WallpaperAdManager(Activity a, AdContainer c) {
        this.activityRef = new WeakReference<>(a);
    }

    /**
     * Listeners call these getters when an event arrives, so they see the field's value at that
     * moment; if a later load has replaced the slot, the listener of the older load acts on the
     * newer wrapper.
     */
    public static AdWrapper getFullScreenAd(WallpaperAdManager manager) {
        return manager.fullScreenAd;
    }

    public static AdWrapper getInterstitialAd(WallpaperAdManager manager) {
        return manager.interstitialAd;
    }

    public static AdWrapper getSplashHolder(WallpaperAdManager manager) {
        return manager.splashHolder;
    }

    public static AdWrapper getNativeAd(WallpaperAdManager manager) {
        return manager.nativeAd;
    }

    public static AdWrapper getTypedAd(WallpaperAdManager manager) {
        return manager.typedAd;
    }

    public static AdWrapper getExitAd(WallpaperAdManager manager) {
        return manager.exitAd;
    }

    /**
     * Loads into the caller's ViewGroup, unlike the other slots, which use a fresh detached
     * FrameLayout.
     */
    public void loadIntoGroup(ViewGroup g) {
        Activity a = this.activityRef.get();
        if (a == null) {
            return;
        }
        // The previous wrapper gets refreshAd before the field is overwritten, since after the
        // assignment this manager no longer holds it.
        if (this.splashHolder != null) {
            this.splashHolder.refreshAd();
        }

        this.splashHolder = AdLoader2.load(a, g, StringCipher.decrypt(""), new AdListener2() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdWrapper temp = WallpaperAdManager.getSplashHolder(WallpaperAdManager.this);
                // Shows only if the slot is still set and reports ready; a null or not-ready
                // wrapper is left alone.
                if (temp != null && temp.isReady()) {
                    temp.show(a);
                }
            }

            @Override
            public void onAdFailed(String message) {
                super.onAdFailed(message);
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
                sb.append(message);
            }
        });
        this.splashHolder.tryShow();
    }

    public void loadExitAd() {
        Activity a = this.activityRef.get();
        if (a == null) {
            return;
        }

        if (this.exitAd != null) {
            this.exitAd.refreshAd();
        }
        // The FrameLayout is created here and not attached to any view hierarchy by this code.
        this.exitAd = AdLoader2.load(a, new FrameLayout(a), StringCipher.decrypt(""), new AdListener2() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdWrapper temp = WallpaperAdManager.getExitAd(WallpaperAdManager.this);
                if (temp != null && temp.isReady()) {
                    temp.show(a);
                }
            }

            @Override
            public void onAdFailed(String message) {
                super.onAdFailed(message);
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
                sb.append(message);
            }
        });
        this.exitAd.tryShow();
    }

    public void loadFeedAd() {
        Activity a = this.activityRef.get();
        if (a == null) {
            return;
        }

        if (this.fullScreenAd != null) {
            this.fullScreenAd.refreshAd();
        }
        this.fullScreenAd = AdLoader2.load(a, new FrameLayout(a), StringCipher.decrypt(""), new AdListener2() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdWrapper temp = WallpaperAdManager.getFullScreenAd(WallpaperAdManager.this);
                if (temp != null && temp.isReady()) {
                    temp.show(a);
                }
            }

            @Override
            public void onAdFailed(String message) {
                super.onAdFailed(message);
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
                sb.append(message);
            }
        });
        this.fullScreenAd.tryShow();
    }

    public void loadNativeAd() {
        Activity a = this.activityRef.get();
        if (a == null) {
            return;
        }
        if (this.nativeAd != null) {
            this.nativeAd.refreshAd();
        }
        this.nativeAd = AdLoader2.load(a, new FrameLayout(a), StringCipher.decrypt(""), new AdListener2() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdWrapper temp = WallpaperAdManager.getNativeAd(WallpaperAdManager.this);
                if (temp != null && temp.isReady()) {
                    temp.show(a);
                }
            }

            @Override
            public void onAdFailed(String message) {
                super.onAdFailed(message);
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
                sb.append(message);
            }
        });
        this.nativeAd.tryShow();
    }

    /**
     * The wrapper goes to bannerAd. The loading indicator is hidden on both load and failure,
     * before the super call, and a null callback is allowed; on load the caller gets
     * onSuccess(REWARD_GRANTED), on failure onFailure(REWARD_GRANTED). The listener does not call
     * show itself.
     */
    public void loadRewardAd(final AdResultCallback callback) {
        Activity a = this.activityRef.get();
        if (a == null) {
            return;
        }
        if (this.bannerAd != null) {
            this.bannerAd.refreshAd();
        }
        this.bannerAd = AdLoader2.load(a, new FrameLayout(a), StringCipher.decrypt(""), new AdListener2() {
            @Override
            public void onAdLoaded() {
                LoadingHelper.hide();
                super.onAdLoaded();
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
                if (callback != null) {
                    callback.onSuccess(WallpaperAdManager.REWARD_GRANTED);
                }
            }

            @Override
            public void onAdFailed(String message) {
                LoadingHelper.hide();
                super.onAdFailed(message);
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
                sb.append(message);
                if (callback != null) {
                    callback.onFailure(WallpaperAdManager.REWARD_GRANTED);
                }
            }
        });
        this.bannerAd.tryShow();
    }

    /**
     * Loads no ad: if the Activity is alive and a callback is given, posts onSuccess(CODE_3005) to
     * the main thread.
     */
    public void showVideoAd(final AdResultCallback callback) {
        final Activity a = this.activityRef.get();
        if (a == null) {
            return;
        }
        if (callback != null) {

            ThreadUtils.runOnMain(() -> callback.onSuccess(WallpaperAdManager.CODE_3005));
        }
    }

    /**
     * Nothing happens for a collected Activity or a null bean. Confirming the dialog runs
     * showAdForType with the same bean and callback, while close and cancel do nothing.
     */
    public void showConfirmDialog(final WallPaperSourceBean.RecordsBean bean, final AdResultCallback callback) {
        Activity a = this.activityRef.get();
        if (a == null) {
            return;
        }
        if (!isBeanValid(bean)) {
            return;
        }
        AdConfirmDialog dialog = new AdConfirmDialog(a);
        dialog.setListener(new DialogCallback() {
            @Override
            public void onConfirm() {
                WallpaperAdManager.this.showAdForType(bean, callback);
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onCancel() {
            }
        });
        // Skipped for a finishing Activity, since a dialog cannot be attached to a window that is
        // going away.
        if (!a.isFinishing()) {
            dialog.show();
        }
    }

    public void checkAdEligibility(final WallPaperSourceBean.RecordsBean bean, final AdResultCallback callback, EligibilityParam p) {
        if (!isBeanValid(bean)) {
        }
    }

    /**
     * For a non-null bean, hides the loading indicator on the main thread.
     */
    public void runWhenEligible(final WallPaperSourceBean.RecordsBean bean) {
        Activity a = this.activityRef.get();
        if (a == null) {
            return;
        }
        if (isBeanValid(bean)) {
            ThreadUtils.runOnMain(() -> LoadingHelper.hide());
            final StringBuilder temp = new StringBuilder();
            temp.append(StringCipher.decrypt(""));
        }
    }

    /**
     * A null bean ends here with no callback; otherwise the result is exactly that of showVideoAd.
     */
    public void showVideoIfEligible(final WallPaperSourceBean.RecordsBean bean, final AdResultCallback callback) {
        if (!isBeanValid(bean)) {
            return;
        }
        showVideoAd(callback);
    }

    /**
     * The only check is non-null; no field of the bean is inspected.
     */
    private boolean isBeanValid(final WallPaperSourceBean.RecordsBean bean) {
        return bean != null;
    }

    /** What an ad that was asked to show ended in: watched (done) or failed. */
    public interface AdShowCallback {
        void onAdFinished();

        void onAdFailed();
    }

    /**
     * Adapts the simpler callback: onProgress maps to onAdFinished, onError to onAdFailed, and
     * onStateChanged is ignored. The callback is dereferenced without a null check, so it must not
     * be null.
     */
    public void showAdWithKey(final String adUnitKey, final AdShowCallback callback) {
        // The argument is typed AdResultCallback, so this calls the overload below, not itself.
        showAdWithKey(adUnitKey, new AdResultCallback() {
            @Override
            public void onStateChanged(int state) {
            }

            @Override
            public void onProgress(int progress) {
                callback.onAdFinished();
            }

            @Override
            public void onError(int state) {
                callback.onAdFailed();
            }
        });
    }

    /**
     * The key serves both as the ad unit for AdLoader2 and, through Integer.valueOf, as the result
     * code. For example, "1024" gives onResult(1024), and a non-numeric key throws
     * NumberFormatException inside the listener when the result is delivered.
     */
    public void showAdWithKey(final String adUnitKey, final AdResultCallback callback) {
        Activity a = this.activityRef.get();
        if (a == null) {
            return;
        }
        if (this.interstitialAd != null) {
            this.interstitialAd.refreshAd();
        }
        this.interstitialAd = AdLoader2.load(a, adUnitKey, new AdListener2() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                final StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
                // Reads the slot through the getter with no null or readiness check, unlike the
                // show paths above.
                WallpaperAdManager.getInterstitialAd(WallpaperAdManager.this).show(a);
            }

            @Override
            public void onAdReward() {
                super.onAdReward();
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
                // The reward and close handlers both call onResult, so one shown ad can report the
                // same code twice.
                if (callback != null) {
                    callback.onResult(Integer.valueOf(adUnitKey));
                }
            }

            @Override
            public void onAdClick() {
                super.onAdClick();
                final StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
            }

            @Override
            public void onAdComplete() {
                super.onAdComplete();
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
                adUnitKey.equals(StringCipher.decrypt(""));
            }

            @Override
            public void onAdDismiss() {
                super.onAdDismiss();
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
            }

            @Override
            public void onAdFailed(String message) {
                super.onAdFailed(message);
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
                sb.append(message);
                if (callback != null) {
                    callback.onResult(Integer.valueOf(adUnitKey));
                }
            }

            @Override
            public void onAdClosed() {
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
                if (callback != null) {
                    callback.onResult(Integer.valueOf(adUnitKey));
                }
            }
        });
        this.interstitialAd.tryShow();
    }

    /**
     * The wrapper goes to exitHolder. Its listener never calls show, so display rests on the
     * tryShow call after loading.
     */
    public void loadFullScreenAd() {
        final Activity a = this.activityRef.get();
        if (a == null) {
            return;
        }
        if (this.exitHolder != null) {
            this.exitHolder.refreshAd();
        }
        this.exitHolder = AdLoader2.load(a, StringCipher.decrypt(""), new AdListener2() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
            }

            @Override
            public void onAdFailed(String message) {
                super.onAdFailed(message);
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
                sb.append(message);
            }
        });
        this.exitHolder.tryShow();
    }

    /**
     * Shows a loading indicator, then picks the ad unit from bean.getType(): type 1 takes the
     * first key, type 10 the second, and any other type, such as 0, the third.
     */
    public void showAdForType(final WallPaperSourceBean.RecordsBean bean, final AdResultCallback callback) {
        Activity a = this.activityRef.get();
        if (a == null) {
            return;
        }
        if (!isBeanValid(bean)) {
            return;
        }
        LoadingHelper.show(a);
        if (this.typedAd != null) {
            this.typedAd.refreshAd();
        }
        this.typedAd = AdLoader2.load(a, bean.getType() == 1 ? StringCipher.decrypt("") : bean.getType() == 10 ? StringCipher.decrypt("") : StringCipher.decrypt(""), new AdListener2() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
            }

            @Override
            public void onAdReward() {
                super.onAdReward();
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
                // Reward, click and failure each call onFailure(REWARD_GRANTED), so one ad can
                // call the callback several times.
                if (callback != null) {
                    callback.onFailure(WallpaperAdManager.REWARD_GRANTED);
                }
            }

            @Override
            public void onAdClick() {
                super.onAdClick();
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
                if (callback != null) {
                    callback.onFailure(WallpaperAdManager.REWARD_GRANTED);
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
            }

            @Override
            public void onAdComplete() {
                super.onAdComplete();
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
            }

            @Override
            public void onAdDismiss() {
                super.onAdDismiss();
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
            }

            @Override
            public void onAdFailed(String message) {
                super.onAdFailed(message);
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
                sb.append(message);
                if (callback != null) {
                    callback.onFailure(WallpaperAdManager.REWARD_GRANTED);
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringBuilder sb = new StringBuilder();
                sb.append(StringCipher.decrypt(""));
                sb.append(StringCipher.decrypt(""));
                // Shows through the getter without a null or readiness check, on the Activity
                // captured at call time.
                WallpaperAdManager.getTypedAd(WallpaperAdManager.this).show(a);
            }
        });
        this.typedAd.tryShow();
    }

    /**
     * Runs only when AppConfig is enabled and the device is online. The stored flag defaults to
     * true and is inverted after each run: a first call loads the native slot and stores false,
     * and the next call loads the exit slot and stores true.
     */
    public void refreshSplashAd() {
        if (AppConfig.instance.isEnabled() && !NetworkUtil.isOffline()) {
            boolean useNative = Logger.getBoolean(StringCipher.decrypt(""), true);
            if (useNative) {
                loadNativeAd();
            } else {
                loadExitAd();
            }
            Logger.putBoolean(StringCipher.decrypt(""), !useNative);
        }
    }

    public void onDestroy() {
    }
}

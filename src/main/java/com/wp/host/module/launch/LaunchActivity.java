/*
 * Runs the launch screen. onCreate injects route extras, records launch events, wires the
 * StartupView finish callback and starts the privacy check through adListener. The privacy result
 * arrives in onAgreementResult, which refreshes user and config data and then either starts the
 * StartupView sequence or runs initAds. When the StartupView finishes, jumpToNext goes to
 * MainActivity or to the route held in launchPage and finishes. If the activity is not resumed and
 * background starts are restricted, the intent is parked with LaunchGuard instead, and onResume
 * retries once finishedStartup is set.
 */
package com.wp.host.module.launch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blizzard.tool.network.response.IResponse;
import com.elravo.pushactivity.LocalNotificationJudge;
import com.wp.host.R;
import com.wp.host.application.YourApplication;
import com.wp.host.module.launch.widgets.StartupView;
import com.wp.host.module.main.MainActivity;
import com.wp.host.module.main.MainViewModel;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppConfig;
import unnamed.BrowserLauncher;
import unnamed.EventTracker2;
import unnamed.EventTracker3;
import unnamed.FeatureFlags;
import unnamed.LaunchGuard;
import unnamed.LaunchListener;
import unnamed.LaunchRouteService;
import unnamed.Logger;
import unnamed.PageNavigator;
import unnamed.PrivacyDecision;
import unnamed.PrivacyDialogHelper;
import unnamed.DeviceUtils;
import unnamed.NetworkUtil;
import unnamed.StatusBarHelper;
import unnamed.StringDecryptor;
import unnamed.TimeUtils2;
import unnamed.UserInfoRequester;
import unnamed.VipRepository;

/**
 * 启动界面
 */
@Route(path = "/launch/LaunchActivity")
public class LaunchActivity extends AppCompatActivity implements StartupView.FinishCallback {

    private StartupView startupView;

    /**
     * These defaults of empty strings hold unless the injector finds matching extras; an empty
     * launchPage means MainActivity.
     */
    @Autowired(name = "track_event")
    public String trackEvent = "";

    @Autowired(name = "track_json")
    public String trackJson = "";

    @Autowired(name = "launch_page")
    public String launchPage = "";

    /**
     * Only while this is true can jumpToNext defer its intent; initAds and onResume clear it.
     */
    private boolean pendingStart = true;
    /**
     * Set once by the StartupView callback; onResume reads it to resume navigation that was
     * deferred.
     */
    private AtomicBoolean finishedStartup = new AtomicBoolean(false);


    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.setLightStatusBar(this, false);
        // Runs before launchPage and the tracking fields are read, which first happens in
        // jumpToNext.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_launch);

        // When the extra is present, an event is tracked only if it matches one of two values;
        // when it is absent, a default event is tracked.
        if (getIntent().getStringExtra(StringDecryptor.decrypt("")) != null) {
            String stringExtra = getIntent().getStringExtra(StringDecryptor.decrypt(""));
            if (stringExtra.equals(StringDecryptor.decrypt(""))) {
                EventTracker3.trackCustom(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
            if (stringExtra.equals(StringDecryptor.decrypt(""))) {
                EventTracker3.trackCustom(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
        } else {
            EventTracker3.trackCustom(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }

        startupView = findViewById(R.id.startupview);
        // The StartupView follows the activity lifecycle as an observer.
        getLifecycle().addObserver(startupView);
        startupView.setFinishCallback(new StartupView.FinishCallback() {
            @Override
            public void onFinish() {
                // compareAndSet leaves the flag true once set; jumpToNext still runs on every
                // finish.
                finishedStartup.compareAndSet(false, true);
                jumpToNext();
            }
        });
        // A stored value of 0 counts as unset, so the current time is written on the first run and
        // kept afterwards.
        if (Logger.getLong(StringDecryptor.decrypt("")) == 0) {
            Logger.putLong(StringDecryptor.decrypt(""), System.currentTimeMillis());
        }

        // The privacy outcome comes back asynchronously through adListener and onAgreementResult.
        adListener.checkPrivacy(this);

        EventTracker3.track(StringDecryptor.decrypt(""), TimeUtils2.isLoggedIn() ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));

        EventTracker3.track(StringDecryptor.decrypt(""), NetworkUtil.isNetworkAvailable() ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onResume() {
        super.onResume();

        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        // Startup finished while the activity was not resumed; clearing pendingStart makes
        // jumpToNext skip the background-start guard and navigate now.
        if (finishedStartup.get()) {
            pendingStart = false;
            jumpToNext();
        }
    }

    public void jumpToNext() {
        if (TextUtils.isEmpty(launchPage)) {
            Intent intent = new Intent(this, MainActivity.class);
            // ON_PAUSE's target state is STARTED and ON_STOP's is CREATED, so this matches any
            // state that is not RESUMED.
            if (pendingStart &&
                    (getLifecycle().getCurrentState() == Lifecycle.Event.ON_PAUSE.getTargetState()
                            || getLifecycle().getCurrentState() == Lifecycle.Event.ON_STOP.getTargetState()) &&
                    DeviceUtils.isBackgroundStartRestricted()) {
                LaunchGuard.getInstance().setPendingIntent(intent);
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                // Returns without finishing, so the activity stays alive for onResume to retry.
                return;
            }
            startActivity(intent);
        } else {
            // One substring of the route is rewritten before it is parsed as a URI for ARouter.
            if (launchPage.contains(StringDecryptor.decrypt(""))) {
                launchPage = launchPage.replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
            ARouter.getInstance().build(Uri.parse(launchPage)).navigation();
        }
        // Reached on both the MainActivity path and the route path; only a deferred start skips
        // it.
        finish();
    }

    /**
     * 隐私协议结果的回调函数
     */
    public void onAgreementResult(boolean show) {
        // VIP data is refreshed only when a user id is stored.
        if (!TextUtils.isEmpty(TimeUtils2.getUserId())) {
            VipRepository.INSTANCE.refreshVip(null);
        }

        new MainViewModel().refreshConfig();

        Logger.putBoolean(StringDecryptor.decrypt(""), show);

        // 1. 如果还没有使用过应用，并且不是模拟器，无网络
        if (!(FeatureFlags.isFirstLaunch() && !DeviceUtils.isEmulator()
                && !NetworkUtil.isNetworkAvailable())) {
            // start2 runs unless this is a first launch on a real device with no network; a first
            // launch offline on a non-emulator takes the else branch.
            startupView.start2();
        } else {
            // 2. 检查当前是否已经登录
            if (!TimeUtils2.isLoggedIn()) {
                // Both callbacks choose between start2 and initAds from the first-launch flag, the
                // new-user flag and the stored counter that initAds increments.
                UserInfoRequester.request(new IResponse<Object>() {
                    @Override
                    public void onFailure(String s, String s1) {
                        // Chooses start2 when this is not a first launch and either the new-user
                        // flow is off or initAds has already run once; otherwise it chooses
                        // initAds.
                        if (!FeatureFlags.isFirstLaunch() && (!FeatureFlags.isNewUserFlow()
                                || Logger.getInt(StringDecryptor.decrypt("")) != 0)) {
                            startupView.start2();
                        } else {
                            initAds();
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // Once the network is back, the normal startup runs regardless of the
                        // flags.
                        if (NetworkUtil.isNetworkAvailable()) {
                            startupView.start2();
                            return;
                        }
                        if (FeatureFlags.isFirstLaunch() ||
                                (FeatureFlags.isNewUserFlow() && Logger.getInt(StringDecryptor.decrypt("")) == 0)) {
                            initAds();
                        } else {
                            startupView.start2();
                        }
                    }
                });
            }
            else {
                // Already logged in: the same rule as onFailure decides.
                if (!FeatureFlags.isFirstLaunch() && (!FeatureFlags.isNewUserFlow()
                        || Logger.getInt(StringDecryptor.decrypt("")) != 0)) {
                    startupView.start2();
                } else {
                    initAds();
                }
            }
        }

        LocalNotificationJudge.INSTANCE.loadPushIfStale();

        EventTracker3.track(StringDecryptor.decrypt(""), AppUtils.isAppInstalled(StringDecryptor.decrypt("")) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));

        EventTracker3.track(StringDecryptor.decrypt(""), AppUtils.isAppInstalled(StringDecryptor.decrypt("")) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
        // initService runs only when the agreement result is false.
        if (!show) {
            initService();
        }
    }

    private void initAds() {
        // Clearing this stops any later jumpToNext from parking its intent.
        pendingStart = false;

        EventTracker2.observe(StringDecryptor.decrypt(""), this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
        });

        // The new-user flow opens the primary URL for the key; otherwise it opens the backup URL.
        BrowserLauncher.launch(this, FeatureFlags.isNewUserFlow() ?
                AppConfig.INSTANCE.getUrl(StringDecryptor.decrypt("")) :
                AppConfig.INSTANCE.getBackupUrl(StringDecryptor.decrypt("")));

        // Increments the counter read by the start2 or initAds rules; after one run it is at least
        // 1, so a later launch that is not a first launch takes start2.
        Logger.putInt(StringDecryptor.decrypt(""),
                Logger.getInt(StringDecryptor.decrypt(""))+1);
    }

    private void initService() {
        // The service is found by route path, and the call is skipped when no implementation is
        // registered.
        LaunchRouteService routeService = (LaunchRouteService) ARouter.getInstance().build(StringDecryptor.decrypt("")).navigation();
        if (routeService != null) {
            routeService.openWithContext(YourApplication.requireInstance().getApplicationContext(), true);
        }
    }

    /**
     * Bridges the privacy check to this activity: results go to onAgreementResult and the dialog
     * shows through PrivacyDialogHelper, while loadAd does nothing.
     */
    private final LaunchListener adListener = new LaunchListener() {
        @Override
        public boolean isUnsupportedApp() {
            return PrivacyDialogHelper.isUnsupportedApp(LaunchActivity.this);
        }

        @Override
        public void loadAd() {
        }

        @Override
        public void onAgreementResult(boolean agreed) {
            LaunchActivity.this.onAgreementResult(agreed);
        }

        /**
         * 显示隐私协议
         *
         * @param d 选择结果
         */
        @Override
        public void onShowPrivacy(PrivacyDecision d) {
            // Agree and cancel only open documents; just disagree and dismiss record a value on d.
            PrivacyDialogHelper.showPrivacyDialog(LaunchActivity.this, getSupportFragmentManager(),
                    new PrivacyDialogHelper.PrivacyDialogCallback() {
                        @Override
                        public void onAgree() {
                            PageNavigator.openUserAgreement(LaunchActivity.this);
                        }

                        @Override
                        public void onDisagree() {
                            d.setAccepted(true);
                        }

                        @Override
                        public void onCancel() {
                            PageNavigator.openPrivacyPolicy(LaunchActivity.this);
                        }

                        @Override
                        public void onDismiss() {
                            d.setAccepted(false);
                        }
                    });
        }
    };
}

/*
 * Splash screen reached through the router path below. It reads its target route and source from
 * the launch intent and sends tracking events. It then either leaves after a one-second delay or
 * runs a StartupView and leaves when that view reports it has finished. Both exits route to
 * targetUrl when it is non-empty and then finish this activity, so the target page replaces the
 * splash.
 */
package com.wp.host.module.launch;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.wp.host.R;
import com.wp.host.module.launch.widgets.StartupView;

import unnamed.AppLogger;
import unnamed.StatusBarHelper;
import unnamed.NetworkUtil;
import unnamed.NetworkModeHelper;
import unnamed.TaskScheduler;
import unnamed.EventTracker2;
import unnamed.StringDecryptor;
import unnamed.EventTracker3;

/**
 * 开屏广告页
 */
@Route(path = "/launch/LaunchAdActivity")
public class LaunchAdActivity extends AppCompatActivity {

    /**
     * Filled by ARouter.inject in onCreate from the intent extras. It keeps its empty default when
     * the extra is absent, so the equals check in onCreate always has a value.
     */
    @Autowired
    public String source = "";

    /**
     * Route URI opened on exit; an empty value means no navigation. It is set by inject and may
     * then be overwritten by an explicit extra in onCreate.
     */
    @Autowired
    public String targetUrl = "";

    public StartupView startupView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_ad);
        // Inject has to run before the intent checks below; run after them, it would overwrite the
        // targetUrl read from the extra.
        ARouter.getInstance().inject(this);
        if (getIntent() != null) {
            if (getIntent().hasExtra(StringDecryptor.decrypt(""))) {
                targetUrl = getIntent().getStringExtra(StringDecryptor.decrypt(""));

            }
            if (getIntent().hasExtra(StringDecryptor.decrypt(""))) {
                EventTracker3.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
            if (getIntent().hasExtra(StringDecryptor.decrypt(""))) {
                EventTracker3.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
        }

        if (source.equals(StringDecryptor.decrypt(""))) {
            EventTracker3.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }


        StatusBarHelper.setLightMode(this, false);

        // With a connection the ad is skipped and navigateToTarget runs after 1000 ms; otherwise
        // the startup view is set up and started.
        if (NetworkUtil.isNetworkAvailable()) {
            // 直接跳转，不展示广告
            TaskScheduler.postDelayed(() -> navigateToTarget(), 1000L);
        } else {
            // 开屏广告
            startupView = findViewById(R.id.startupview);
            // The observer ties the view to this activity's lifecycle, and the finish callback is
            // set before start2 so it is in place once the view runs.
            getLifecycle().addObserver(startupView);
            startupView.setFinishCallback(() -> handleAdFinish());
            startupView.setAdPosition(StringDecryptor.decrypt(""));
            startupView.start2();
            if (NetworkModeHelper.isDebugMode()) {
                AppLogger.log(StringDecryptor.decrypt(""));
            }
        }
    }


    /**
     * The empty body skips super, so the back key does nothing and the screen leaves only through
     * handleAdFinish or navigateToTarget.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * 处理开屏广告关闭
     */
    private void handleAdFinish() {
        // A missing target is reported as an error event instead of navigating; finish runs in
        // both branches.
        if (targetUrl.isEmpty()) {
            EventTracker2.trackError(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        } else {
            ARouter.getInstance().build(Uri.parse(targetUrl)).navigation();
        }
        finish();
    }

    private void navigateToTarget() {
        if (!targetUrl.isEmpty()) {
            ARouter.getInstance().build(Uri.parse(targetUrl)).navigation();
        }

        finish();
    }


}

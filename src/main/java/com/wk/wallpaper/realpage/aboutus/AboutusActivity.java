/*
 * Builds the About screen: initViews picks the back icon and colors from feature flags and theme
 * checks, fills the version and device-id text, and hides the website or terms rows in some modes.
 * Each row click handler runs its action and then reports the click to the analytics helper.
 * OnClick counts calls made with the about title's id down from 8 in countdown, and once it
 * reaches zero it shows device details in infoTitle.
 */
package com.wk.wallpaper.realpage.aboutus;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blizzard.tool.base.activity.AbstractActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wk.wallpaper.R;
import com.wk.wallpaper.databinding.ActivityAboutusBinding;

import java.util.Locale;

import unnamed.BrowserLauncher;
import unnamed.StatusBarHelper;
import unnamed.ChannelHelper;
import unnamed.DeviceUtils;
import unnamed.DeviceInfoUtil;
import unnamed.DeviceIdUtil;
import unnamed.StringDecryptor;
import unnamed.PageNavigator;
import unnamed.FeatureFlags;
import unnamed.AppConfig;
import unnamed.ToastUtil;

@Route(path = "/main/AboutusPage")
public class AboutusActivity extends AbstractActivity<ActivityAboutusBinding> {
    /**
     * These views are looked up by id in initViews, so they stay null until that method has run.
     */
    public TextView versionText, infoTitle, aboutusTitle, deviceIdText;
    /**
     * This counts the remaining calls before OnClick reveals the device details. It starts at 8
     * and stops at 0, where it stays.
     */
    private int countdown = 8;

    @Override
    public void onRelease() {

    }

    @Override
    public void initViews() {
        StatusBarHelper.setStatusBarStyle(this, false);
        boolean isDarkStyle = FeatureFlags.isDarkStyle();
        // The nature back icon is set here only for a non-dark style on a matched device. The
        // theme checks below may set the same icon again.
        if (!isDarkStyle) {
            if (DeviceUtils.isMatchedDevice()) {
                binding.ivBack.setImageResource(R.drawable.ic_sys_back_nature);
            }
        }
        binding.ivBack.setOnClickListener(v -> {
            onBackClick(v);
        });
        if (FeatureFlags.isNatureTheme()) {
            binding.ivBack.setImageResource(R.drawable.ic_sys_back_nature);
        } else if (FeatureFlags.isMinimalTheme()) {
            binding.ivBack.setImageResource(R.drawable.ic_sys_back_nature);
        } else if (FeatureFlags.isColoredTheme()) {
            binding.ivBack.setImageResource(R.drawable.ic_sys_back_nature);
            // The colored theme also recolors the background and text rows. Color.parseColor
            // throws IllegalArgumentException on text that is not a valid color, which would abort
            // initViews.
            binding.layoutRoot.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("")));
            binding.tvAppName.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
            binding.tvHelp.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
            binding.tvTerms.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
            binding.tvPolicy.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
            binding.tvWebsite.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
        }
        boolean isForceDark = FeatureFlags.isForceDark();
        // In force-dark mode the website row is removed from the layout. Its listener is still
        // attached below, but it cannot be tapped while the row is GONE.
        if (isForceDark) {
            binding.layoutWebsite.setVisibility(View.GONE);
        }
        binding.layoutWebsite.setOnClickListener(v -> {
            onWebsiteClick(v);
        });
        binding.layoutHelp.setOnClickListener(v -> {
            onHelpClick(v);
        });
        binding.layoutTerms.setOnClickListener(v -> {
            onTermsClick(v);
        });
        binding.layoutPolicy.setOnClickListener(v -> {
            onPolicyClick(v);
        });
        versionText = findViewById(R.id.activity_aboutus_version);
        infoTitle = findViewById(R.id.activity_info_title);
        infoTitle.setOnClickListener(v -> {
            onInfoTitleClick(v);
        });
        deviceIdText = findViewById(R.id.activity_aboutus_device_id);
        aboutusTitle = findViewById(R.id.activity_aboutus_title);
        // Locale.CHINA fixes how numbers in the formatted text are rendered, whatever the device
        // locale is.
        versionText.setText(String.format(Locale.CHINA, StringDecryptor.decrypt(""), AppUtils.getAppVersionName()));
        deviceIdText.setText(String.format(Locale.CHINA, StringDecryptor.decrypt(""), DeviceIdUtil.getDeviceId(this)));
        aboutusTitle.setText(getString(R.string.app_name));
        // The terms row is hidden only when the channel equals one specific value.
        if (ChannelHelper.getChannel(this).equals(StringDecryptor.decrypt(""))) {
            binding.layoutTerms.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // The action runs first, and then the tapped view is reported to the analytics helper.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onWebsiteClick(View view) {
        BrowserLauncher.openUrl(this, AppConfig.INSTANCE.getWebsiteUrl());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onHelpClick(View view) {
        PageNavigator.openHelpPage(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTermsClick(View view) {
        PageNavigator.openTermsPage(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPolicyClick(View view) {
        PageNavigator.openPolicyPage(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onInfoTitleClick(View view) {
        OnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showToast(String str) {
        ToastUtil.show(getApplicationContext(), str);
    }

    /**
     * This acts only on views whose id is not the info title. For the about title, a call with
     * countdown above zero decrements it and toasts once the value is 3 or less. Starting from 8,
     * calls five to eight toast 3, 2, 1 and 0. The ninth call shows infoTitle with device name,
     * model, OS version and device id, and later calls rewrite that text.
     */
    public void OnClick(View view) {
        int id = view.getId();
        if (id != R.id.activity_info_title) {
            if (id == R.id.activity_aboutus_title) {
                if (countdown == 0) {
                    infoTitle.setVisibility(View.VISIBLE);
                    infoTitle.setText(String.format(StringDecryptor.decrypt(""), DeviceInfoUtil.getDeviceName(this), DeviceInfoUtil.getDeviceModel(this), DeviceUtils.getOsVersion(), DeviceIdUtil.getDeviceId(this), StringDecryptor.decrypt("")));
                } else {
                    countdown--;
                    if (countdown <= 3) {
                        showToast(String.format(StringDecryptor.decrypt(""), countdown));
                    }
                }
            } else if (id == R.id.activity_aboutus_device_id) {
            }
        }
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public ActivityAboutusBinding createBinding(@NonNull LayoutInflater inflater) {
        // This inflates the screen's view binding without a parent view.
        return ActivityAboutusBinding.inflate(inflater);
    }
}

/*
 * Builds the launch agreement dialog and handles its two buttons. onCreate makes the dialog
 * non-cancelable, fills the title, description and detail texts through initViews, then binds
 * agree and disagree. The detail text comes from buildProtocolText, which joins plain segments,
 * the app name and two link spans that share one color string. Each button closes the dialog,
 * notifies the optional callback inherited from ProtocolDialog, then reports the tap to Sensors
 * Data.
 */
package com.wp.host.module.launch.protocolstyle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wp.host.R;

import unnamed.BrowserLauncher;
import unnamed.ChannelHelper;
import unnamed.PageNavigator;
import unnamed.StringDecryptor;

/**
 * 应用启动协议弹框
 */
public class HZXProtocolDialog extends ProtocolDialog {
    private Runnable agreeTask;
    private Runnable disagreeTask;

    public HZXProtocolDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns the builder itself as the CharSequence, so the spans stay attached when it is set on
     * the TextView; contentAndLinkColorStr must be a color Color.parseColor accepts, or drawing a
     * link throws IllegalArgumentException.
     */
    private CharSequence buildProtocolText(TextView textView, final String contentAndLinkColorStr) {
        final String appName =  AppUtils.getAppName();
        SpannableStringBuilder spannableStrBuilder = SpanUtils.with(null)
                .append(StringDecryptor.decrypt("") + appName + StringDecryptor.decrypt(""))
                .create();
        // The format string gets the app name as its first argument and another decrypted string
        // as its second.
        spannableStrBuilder.append(String.format(StringDecryptor.decrypt(""), appName, StringDecryptor.decrypt("")));
        spannableStrBuilder.append(StringDecryptor.decrypt("")).append("\n");
        spannableStrBuilder.append(StringDecryptor.decrypt(""));
        spannableStrBuilder.append(SpanUtils.with(textView)
                .append(StringDecryptor.decrypt(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        // When the app's channel equals the configured value the agreement opens
                        // as an in-app page; any other channel opens a web page from the dialog's
                        // context instead.
                        if (ChannelHelper.getChannel(Utils.getApp()).equals(StringDecryptor.decrypt(""))) {
                            PageNavigator.showAgreementPage(textView.getContext());
                        } else {
                            BrowserLauncher.openWebPage(getContext(), StringDecryptor.decrypt(""), false);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // The superclass call applies the standard link look of link color plus
                        // underline; setting the color afterwards replaces only the color, so the
                        // underline stays.
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor(contentAndLinkColorStr));
                    }
                })
                .create());

        spannableStrBuilder
                .append(StringDecryptor.decrypt(""))
                .append(SpanUtils.with(textView)
                        .append(StringDecryptor.decrypt(""))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(@NonNull View widget) {
                                // Same channel rule as the agreement link, but it leads to the
                                // policy page and takes the context from the tapped view.
                                if (ChannelHelper.getChannel(Utils.getApp()).equals(StringDecryptor.decrypt(""))) {
                                    PageNavigator.showPolicyPage(widget.getContext());
                                } else {
                                    BrowserLauncher.openWebPage(getContext(), StringDecryptor.decrypt(""), false);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor(contentAndLinkColorStr));
                            }
                        })
                        .create())
                .append(StringDecryptor.decrypt(""));
        spannableStrBuilder.append(StringDecryptor.decrypt(""));
        return spannableStrBuilder;
    }

    @SensorsDataInstrumented
    private void onAgreeClick(View v) {
        // The dialog closes before onAgree runs; with no callback set, the tap only closes it.
        closeDialog();
        if (callback != null) callback.onAgree();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void initViews() {
        // The detail view is passed into buildProtocolText so both link spans are built against
        // the view that shows them.
        TextView tvDesc = findViewById(R.id.tv_desc);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(StringDecryptor.decrypt(""));
        TextView tvDetail = findViewById(R.id.tv_detail);
        tvDetail.setText(buildProtocolText(tvDetail, StringDecryptor.decrypt("")));
        tvDesc.setText(StringDecryptor.decrypt(""));
    }

    @Override
    public int getLayoutId() {
        // This layout must provide tv_title, tv_desc, tv_detail, agree and disagree, which
        // initViews and onCreate look up by id.
        return R.layout.protocol_dialog_hzx;
    }

    @SensorsDataInstrumented
    private void onDisagreeClick(View v) {
        // Same order as the agree button: close, call onDisagree if a callback is set, then track.
        closeDialog();
        if (callback != null) callback.onDisagree();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate() {
        // Back presses and outside taps cannot dismiss the dialog, so the user must pick one of
        // the two buttons.
        setCancelable(false);
        initViews();
        findViewById(R.id.agree).setOnClickListener(v -> onAgreeClick(v));
        findViewById(R.id.disagree).setOnClickListener(v -> onDisagreeClick(v));
    }

}

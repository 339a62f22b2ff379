/*
 * Non-cancelable consent dialog on the protocol_dialog_hy layout that shows a title, a paragraph
 * with two tappable links, a description, and Agree and Disagree buttons. initViews fills the
 * texts and wires the buttons. Each button dismisses the dialog, passes the choice to the
 * inherited callback when one is set, then records the click for analytics. Each link opens an
 * in-app page when the app channel matches a given value, and a browser URL otherwise.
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
import unnamed.StringDecryptor;
import unnamed.PageNavigator;

public class HYProtocolDialog extends ProtocolDialog {


    private Runnable agreeCallback;
    private Runnable disagreeCallback;


    public HYProtocolDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void initViews() {
        // Not cancelable, so the dialog closes only through the two buttons, not through the back
        // key or an outside touch.
        setCancelable(false);

        bindContent();
        findViewById(R.id.agree).setOnClickListener(this::onAgreeClicked);
        findViewById(R.id.disagree).setOnClickListener(this::onDisagreeClicked);
    }

    /**
     * Fills three text views: the title, the link paragraph and the description. Each id must
     * exist in protocol_dialog_hy, or its setText call throws NullPointerException.
     */
    private void bindContent() {
        TextView tvDesc = findViewById(R.id.tv_desc);
        TextView tvTitle = findViewById(R.id.tv_title);

        String title = StringDecryptor.decrypt("");

        tvTitle.setText(title);

        TextView tvDetail = findViewById(R.id.tv_detail);
        tvDetail.setText(buildProtocolText(tvDetail, StringDecryptor.decrypt("")));


        String descText = StringDecryptor.decrypt("");

        tvDesc.setText(descText);
    }

    /**
     * Builds the paragraph in this order: a plain prefix around the app name, the privacy link, a
     * separator, the agreement link, then two closing pieces. foregroundColor must parse with
     * Color.parseColor, for example a #RRGGBB string, or drawing a link throws.
     */
    private CharSequence buildProtocolText(final TextView textView, final String foregroundColor) {
        SpannableStringBuilder ssb =SpanUtils.with(null).append(StringDecryptor.decrypt("") +AppUtils.getAppName()+StringDecryptor.decrypt("")).create();
        // SpanUtils gets the TextView so the click span can act on it; the prefix has no click
        // span and uses null.
        ssb.append(SpanUtils.with(textView)
                .append(StringDecryptor.decrypt(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        // The channel is read on each tap. The in-app branch uses the TextView's
                        // context and the browser branch the dialog's.
                        if(ChannelHelper.getChannel(Utils.getApp()).equals(StringDecryptor.decrypt(""))) {
                            PageNavigator.openPrivacyPolicy(textView.getContext());
                        }else {
                            BrowserLauncher.openUrl(getContext(),StringDecryptor.decrypt(""), false);
                        }

                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Set after super, so the link keeps its underline but is drawn in
                        // foregroundColor.
                        ds.setColor(Color.parseColor(foregroundColor));
                    }
                }).create());

        ssb.append(StringDecryptor.decrypt(""));

        ssb.append(SpanUtils.with(textView)
                .append(StringDecryptor.decrypt(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        if(ChannelHelper.getChannel(Utils.getApp()).equals(StringDecryptor.decrypt(""))) {
                            PageNavigator.openUserAgreement(widget.getContext());
                        }else {
                            BrowserLauncher.openUrl(getContext(),StringDecryptor.decrypt(""), false);
                        }

                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor(foregroundColor));
                    }
                })
                .create());


        ssb.append(StringDecryptor.decrypt(""));

        // The two closing pieces are appended separately, in this order.
        ssb.append(StringDecryptor.decrypt(""));

        return ssb;
    }

    @SensorsDataInstrumented
    private void onAgreeClicked(android.view.View view) {
        // Dismisses, then calls the optional callback, then tracks the click; a null callback
        // leaves only the dismissal and tracking.
        dismissDialog();
        if (callback != null) {
            callback.onAgree();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDisagreeClicked(android.view.View view) {
        dismissDialog();
        if (callback != null) {
            callback.onDisagree();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getLayoutId() {
        // initViews expects tv_title, tv_desc, tv_detail, agree and disagree in this layout.
        return R.layout.protocol_dialog_hy;
    }

}

/*
 * Non-cancelable consent dialog that shows a paragraph with two tappable links plus Agree and
 * Disagree buttons, built on the protocol_dialog_bodian layout. initViews binds the paragraph and
 * wires both buttons. Each button dismisses the dialog, then passes the choice to the inherited
 * callback if one is set, then records the click for analytics. Each link opens an in-app page
 * when the app channel matches a given value, and a browser URL otherwise.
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

public class BoDianProtocolDialog extends ProtocolDialog {


    public BoDianProtocolDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void initViews() {
        // Not cancelable, so the back key or a touch outside cannot close the dialog; only the two
        // buttons can.
        setCancelable(false);

        bindDetailText();
        findViewById(R.id.agree).setOnClickListener(this::onAgreeClicked);
        findViewById(R.id.disagree).setOnClickListener(this::onDisagreeClicked);
    }

    private void bindDetailText() {
        TextView tvDetail = findViewById(R.id.tv_detail);
        tvDetail.setText(buildProtocolText(tvDetail, StringDecryptor.decrypt("")));
    }

    /**
     * Builds the text in this order: a plain prefix around the app name, the privacy link, a
     * separator, the agreement link, then closing text. foregroundColor must be a string
     * Color.parseColor accepts, such as a #RRGGBB value, or drawing a link throws
     * IllegalArgumentException.
     */
    private CharSequence buildProtocolText(final TextView textView, final String foregroundColor) {
        SpannableStringBuilder ssb =SpanUtils.with(null).append(StringDecryptor.decrypt("") +AppUtils.getAppName()+StringDecryptor.decrypt("")).create();
        // The TextView is passed to SpanUtils so the click span can act on it; the plain prefix
        // above has no click span and uses null.
        ssb.append(SpanUtils.with(textView)
                .append(StringDecryptor.decrypt(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        // The channel is checked on every tap rather than once when the text is
                        // built.
                        if(ChannelHelper.getChannel(Utils.getApp()).equals(StringDecryptor.decrypt(""))) {
                            PageNavigator.openPrivacyPolicy(textView.getContext());
                        }else {
                            BrowserLauncher.openUrl(getContext(),StringDecryptor.decrypt(""), false);
                        }

                        // Recorded after the page is opened, so the click is tracked only if
                        // opening it did not throw.
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Runs after super so the link keeps the underline that ClickableSpan sets
                        // but takes foregroundColor instead of the theme link color.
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

        return ssb;
    }

    @SensorsDataInstrumented
    private void onAgreeClicked(android.view.View view) {
        // Dismisses first, then notifies. When no callback is set, only the dismissal and the
        // click tracking happen.
        dismissDialog();
        if (callback != null) {
            callback.onAgree();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDisagreeClicked(android.view.View view) {
        // Same order as agree: dismiss, then the optional onDisagree, then tracking.
        dismissDialog();
        if (callback != null) {
            callback.onDisagree();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getLayoutId() {
        // initViews looks up tv_detail, agree and disagree, so this layout must define all three
        // ids.
        return R.layout.protocol_dialog_bodian;
    }

}

/*
 * Stand-in for the maker's SDK web container (com.xiang.yun XYSdkWebView, not served here): a
 * plain WebView with JavaScript on, that takes the app's bridge object as a JavaScript
 * interface.
 */
package com.xiang.yun.major.adcore.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class XYSdkWebView extends WebView {
    /** Name under which the page sees the app's bridge object. */
    public static final String INTERFACE_NAME = "customWebInterface";

    public XYSdkWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public XYSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    @SuppressLint("JavascriptInterface")
    public void setCustomWebInterface(Object webInterface) {
        addJavascriptInterface(webInterface, INTERFACE_NAME);
    }
}

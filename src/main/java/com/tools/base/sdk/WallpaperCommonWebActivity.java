package com.tools.base.sdk;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.wp.host.R;
import com.xiang.yun.major.adcore.web.XYSdkWebFragment;
import com.xiang.yun.major.adcore.web.XYSdkWebView;

/**
 * The app's web page: shows the page at the "htmlUrl" extra in the SDK's web container, with its
 * title bar when "showTitle" is set, and gives the page the app's JS bridge (CustomWebInterface)
 * when "injectJavascriptInterface" names it.
 */
public class WallpaperCommonWebActivity extends AppCompatActivity {

    private XYSdkWebFragment webFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        TextView title = findViewById(R.id.tv_title);
        title.setText(getIntent().getStringExtra("title"));
        title.setVisibility(getIntent().getBooleanExtra("showTitle", true) ? View.VISIBLE : View.GONE);

        webFragment = XYSdkWebFragment.newInstance();
        webFragment.setUrl(getIntent().getStringExtra("htmlUrl"));
        if (CustomWebInterface.class.getName().equals(getIntent().getStringExtra("injectJavascriptInterface"))) {
            webFragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onResume(LifecycleOwner owner) {
                    XYSdkWebView webView = (XYSdkWebView) webFragment.findViewById(R.id.sign_fuli_webview);
                    webView.setCustomWebInterface(new CustomWebInterface());
                    webFragment.getLifecycle().removeObserver(this);
                }
            });
        }
        getSupportFragmentManager().beginTransaction().add(R.id.web_container, webFragment).commit();
    }

    @Override
    public void onBackPressed() {
        if (webFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}

/*
 * Stand-in for the maker's SDK web page (com.xiang.yun XYSdkWebFragment, not served here): a
 * Fragment whose view is an XYSdkWebView (id sign_fuli_webview) that loads the URL set with
 * setUrl; back goes back in the page's history first.
 */
package com.xiang.yun.major.adcore.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.xiang.yun.R;

public class XYSdkWebFragment extends Fragment {
    private XYSdkWebView webView;
    private String url;

    public static XYSdkWebFragment newInstance() {
        return new XYSdkWebFragment();
    }

    /** The page to load; loads it at once when the page is already showing. */
    public void setUrl(String url) {
        this.url = url;
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        webView = new XYSdkWebView(inflater.getContext());
        webView.setId(R.id.sign_fuli_webview);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return webView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView.destroy();
        webView = null;
    }

    public View findViewById(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    /** Goes back in the page's history; false when there is nowhere to go back to. */
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}

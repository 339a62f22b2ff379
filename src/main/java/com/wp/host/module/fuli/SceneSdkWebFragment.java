/*
 * Hosts a web fragment of the ad SDK in fuli_fr_container with the same lazy load as the welfare
 * page: the child is loaded only when the view is ready and the fragment is visible, and a
 * restored child is reused before a new one is created. In addition, every child it takes on gets
 * a lifecycle observer, which finds the web view on the child's first resume and installs a
 * CustomWebInterface bridge on it. The static getWebFragment accessor gives the observer, and
 * other callers, the current child, which may be null.
 */
package com.wp.host.module.fuli;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blizzard.tool.base.fragment.AbstractFragment;
import com.tools.base.sdk.CustomWebInterface;
import com.wp.host.R;
import com.wp.host.databinding.FragmentFuliWrapperBinding;
import com.xiang.yun.major.adcore.web.XYSdkWebFragment;
import com.xiang.yun.major.adcore.web.XYSdkWebView;

import unnamed.StringDecryptor;

/**
 * 内嵌一个 {@link XYSdkWebFragment} 网页，并为其中的 WebView 设置桥接
 */
public class SceneSdkWebFragment extends AbstractFragment<FragmentFuliWrapperBinding> {

    private View contentView;
    /**
     * Null until the child first reaches ON_RESUME; it is assigned once and then kept.
     */
    public XYSdkWebView webView;
    private boolean userVisible;
    private boolean paused = false;
    private boolean viewReady = false;
    private String sceneId;
    private String url;

    private XYSdkWebFragment webFragment;

    private void readArguments(){
        if (getArguments() != null) {
            sceneId = getArguments().getString(StringDecryptor.decrypt(""), "");
            url = getArguments().getString(StringDecryptor.decrypt(""));
        }
    }

    @Override
    public void initData() {
        /** Not Implemented */
    }

    /**
     * Returns null before loadWebFragment has run.
     */
    public static XYSdkWebFragment getWebFragment(SceneSdkWebFragment sceneSdkWebFragment){
        return sceneSdkWebFragment.webFragment;
    }

    @Override
    public boolean onBackPressed() {
        return webFragment != null && webFragment.onBackPressed();
    }


    /**
     * Registered before setUrl and before the add transaction, so the observer is in place for the
     * child's first resume.
     */
    private void observeWebFragment(XYSdkWebFragment webFragment){
        webFragment.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {

                // The observer fires on every ON_RESUME of the child, but this null check means
                // the lookup and the bridge setup happen only once.
                if (webView == null) {
                    webView = (XYSdkWebView) getWebFragment(SceneSdkWebFragment.this)
                            .findViewById(R.id.sign_fuli_webview);

                    // 设置桥接
                    webView.setCustomWebInterface(new CustomWebInterface());
                }

            }
        });
    }

    public void loadWebFragment(){
        // A restored child gets a new observer and the URL again, because this instance's webView
        // and webFragment start out null after recreation.
        if (webFragment == null && getChildFragmentManager().findFragmentById(R.id.fuli_fr_container) instanceof XYSdkWebFragment){
            webFragment = (XYSdkWebFragment) getChildFragmentManager().findFragmentById(R.id.fuli_fr_container);
            readArguments();
            observeWebFragment(webFragment);
            webFragment.setUrl(url);
        }
        // Skipped once webFragment is set, so repeated calls neither add nor observe a second
        // child.
        if (webFragment == null){
            webFragment = XYSdkWebFragment.newInstance();
            readArguments();
            observeWebFragment(webFragment);
            webFragment.setUrl(url);
            // commitAllowingStateLoss avoids an exception after state has been saved, at the risk
            // of losing the add on restore.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fuli_fr_container, webFragment, StringDecryptor.decrypt(""))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        // Loads only when both visible and view-ready; an early hint is covered by the same check
        // in onActivityCreated.
        if (isVisibleToUser && viewReady){
            loadWebFragment();
        }
        // Forwarded after loading, so a newly created child receives the current hint.
        if (webFragment != null){
            webFragment.setUserVisibleHint(isVisibleToUser);
        }
    }


    @Override
    public FragmentFuliWrapperBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        // The container argument is not passed; the wrapper is inflated without a parent.
        return FragmentFuliWrapperBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        // Marks the view as ready for loadWebFragment.
        viewReady = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getUserVisibleHint defaults to true outside a pager, so a standalone instance loads
        // here.
        if (getUserVisibleHint() && viewReady){
            loadWebFragment();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }
   @Override
    public void onResume() {
        super.onResume();

    }
}

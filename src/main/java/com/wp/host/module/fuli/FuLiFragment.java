/*
 * Hosts a web fragment of the ad SDK in the fuli_fr_container of its wrapper layout, creating it
 * lazily once the view is ready and the fragment is visible. setUserVisibleHint and
 * onActivityCreated both call loadWebFragment under the same condition, so whichever happens last
 * performs the load. loadWebFragment first reuses a child already restored by the child fragment
 * manager and otherwise creates and adds a new one. The URL comes from the arguments Bundle, and
 * visibility hints are forwarded to the child.
 */
package com.wp.host.module.fuli;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blizzard.tool.base.fragment.AbstractFragment;
import com.wp.host.R;
import com.wp.host.databinding.FragmentFuliWrapperBinding;
import com.xiang.yun.major.adcore.web.XYSdkWebFragment;

import unnamed.StringDecryptor;

/**
 * 福利页，内嵌一个 {@link XYSdkWebFragment} 网页
 */
public class FuLiFragment extends AbstractFragment<FragmentFuliWrapperBinding> {

    private boolean userVisible;
    private boolean paused = false;
    /**
     * Set by initView; it gates loading so that the container exists before a transaction targets
     * it.
     */
    private boolean viewReady = false;
    private String sceneId;
    private String url;

    private XYSdkWebFragment webFragment;

    /**
     * Scene id defaults to an empty string and url to null when its key is absent; with no
     * arguments Bundle, both keep their previous values.
     */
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

    @Override
    public boolean onBackPressed() {
        // Returns false while no child exists, which leaves back handling to the host.
        return webFragment != null && webFragment.onBackPressed();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        // A hint of true that arrives before initView does nothing here; onActivityCreated
        // performs the load later instead.
        if (isVisibleToUser && viewReady){
            loadWebFragment();
        }
        // Runs after the load, so a child created just above also receives the hint.
        if (webFragment != null){
            webFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    public void loadWebFragment(){
        // After recreation, the child fragment manager may already hold a restored web fragment in
        // the container; reusing it avoids adding a second one, and the URL is set on it again.
        if (webFragment == null && getChildFragmentManager().findFragmentById(R.id.fuli_fr_container) instanceof XYSdkWebFragment){
            webFragment = (XYSdkWebFragment) getChildFragmentManager().findFragmentById(R.id.fuli_fr_container);
            readArguments();
            webFragment.setUrl(url);
        }
        // Skipped on repeated calls once webFragment is set, so loadWebFragment can be called more
        // than once without adding further children.
        if (webFragment == null){
            webFragment = XYSdkWebFragment.newInstance();

            readArguments();

            webFragment.setUrl(url);

            // commitAllowingStateLoss does not throw if state has already been saved, but the add
            // may then be lost on restore.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fuli_fr_container, webFragment, StringDecryptor.decrypt(""))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public FragmentFuliWrapperBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        // The container argument is ignored; the wrapper is inflated without a parent.
        return FragmentFuliWrapperBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        viewReady = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getUserVisibleHint defaults to true for a fragment that no pager manages, so a
        // standalone instance loads here.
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

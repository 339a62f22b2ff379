/*
 * Turns a Material TabLayout into a bottom tab bar in which each existing tab gets the custom
 * view_main_tab view, bound to a MainTabBean stored as the tab's tag. setTabs must run after the
 * layout already holds its tabs, because it only decorates tabs returned by getTabAt. The first
 * bean also sets the bar-wide background image, the raised style and the selected text color. A
 * listener handles each selection: it first restores every tab to its unselected look, then styles
 * the chosen tab and records currentTabId. A static flag shared by all instances can swallow every
 * touch on the bar.
 */
package com.wp.host.module.main.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tools.base.ui.MainSectionsPagerAdapter;
import com.wp.host.R;
import com.wp.host.module.main.bean.MainTabBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ImageTarget;
import unnamed.ImageLoader;
import unnamed.CacheStrategy;
import unnamed.ImageRequestBuilder;
import unnamed.StringDecryptor;
import unnamed.FeatureFlags;
import unnamed.EventTracker3;
import unnamed.ImageTransition;

public class MainTabView extends TabLayout {
    /**
     * 是否拦截Tab的触摸事件
     */
    private static boolean stopTabClick;
    /**
     * Colors come from resources and can be replaced in initColors, in setTabs (the first bean's
     * text color) or by setmTabColorSelected; a change only affects tabs styled after it.
     */
    private int normalTabColor;
    private int selectedTabColor;
    /**
     * Id of the selected tab's bean, set by bindTabView for position 0 and by selectTab;
     * getCurrentTabPosition maps it back to an index.
     */
    private int currentTabId;

    private MainSectionsPagerAdapter fragmentAdapter;
    private List<MainTabBean> tabBeans;
    /**
     * When true, setClipChildrenFalse disables clipping for every tab, not just the center one.
     */
    private boolean aroundStyleEnabled; // 是否凸起

    public MainTabView(Context context) {
        super(context);
        initColors(context);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors(context);
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColors(context);
    }

    private void initColors(Context context) {
        normalTabColor = getResources().getColor(R.color.main_tab_color_normal);
        selectedTabColor = getResources().getColor(R.color.main_tab_color_selected);
        // With the custom theme flag on, both resource colors are replaced by parsed color
        // strings.
        if (FeatureFlags.useCustomTheme()) {
            selectedTabColor = Color.parseColor(StringDecryptor.decrypt(""));
            normalTabColor = Color.parseColor(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Static, so the value applies to every MainTabView; while it is true, onInterceptTouchEvent
     * and onTouchEvent consume all events.
     */
    public static void setStopTabClick(boolean stopTabClick) {
        MainTabView.stopTabClick = stopTabClick;
    }

    /**
     * 设置Tab栏的背景图
     */
    private void setTabLayoutBg(MainTabBean tabBean) {
        String url = tabBean.getBgImage();
        if (!TextUtils.isEmpty(url)) {
            // Decodes the image at screen width by 57dp and sets it as the bar background when it
            // is ready; an empty URL loads nothing.
            ImageLoader.with(getContext()).load(url).resize(getResources().getDisplayMetrics().widthPixels, SizeUtils.dp2px(57f)).intoTarget(new ImageTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable ImageTransition<? super Drawable> transition) {
                    MainTabView.this.setBackground(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    /**
     * 获取tab
     */
    public MainTabBean getTabBean(int position) {
        // Returns null for an out-of-range position, such as position 5 with four beans, or before
        // setTabs has stored a list.
        if (tabBeans != null && position > -1 && position < tabBeans.size()) {
            return tabBeans.get(position);
        }
        return null;
    }

    public int getCurrentTabPosition() {
        // Linear search for the bean whose id equals currentTabId; returns 0 when none matches.
        for (int i = 0; i < tabBeans.size(); i++) {
            if (tabBeans.get(i).getId() == currentTabId) {
                return i;
            }
        }
        return 0;
    }

    public void setTabs(final List<MainTabBean> tabBeans) {
        this.tabBeans = tabBeans;
        // Pairs beans with existing tabs by index; a bean with no matching tab is skipped, and
        // tabs beyond the list get no tag.
        for (int i = 0; i < tabBeans.size(); i++) {
            MainTabBean tabBean = tabBeans.get(i);
            // Only the first bean drives bar-wide settings, and they are applied before binding so
            // bindTabView uses its text color for the initially selected tab.
            if (i == 0) {
                aroundStyleEnabled = tabBean.getAroundStyle() == 1;
                setTabLayoutBg(tabBean);
                selectedTabColor = tabBean.getTextColor();
            }
            Tab tab = getTabAt(i);
            if (tab != null) {
                tab.setTag(tabBean);
                // The custom view has to be set first, or getCustomView below would return null
                // and binding would be skipped.
                inflateTabView(tab, tabBean);
                View tabLayout = tab.getCustomView();
                if (tabLayout != null) {
                    // Needed so a raised or center icon can draw outside its tab's bounds.
                    setClipChildrenFalse(tabLayout, tabBean.isCenter());
                    bindTabView(i, tabBean, tabLayout);
                }
            }
        }
        // Each call to setTabs adds another listener. The reset must run before selectTab, because
        // the reset also restores the newly chosen tab to its unselected look.
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(Tab tab) {
                resetUnselectedTabs();
                selectTab(tab);

                MainTabBean tabBean = (MainTabBean) tab.getTag();
                // Tabs without a bean only get the analytics hook.
                if (tabBean == null) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }

                EventTracker3.logEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + tabBean.getTitle());
                EventTracker3.recordTab(tabBean.getTitle());

                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });

        setBackgroundResource(android.R.color.transparent);
    }

    /**
     * Sets the activity title, records currentTabId, then swaps in the selected icon and bold
     * selected color. Returns early when there is no tag, custom view or icon view; in the last
     * two cases currentTabId has already been updated.
     */
    private void selectTab(Tab tab) {
        if (tab == null) {
            return;
        }
        MainTabBean tabBean = (MainTabBean) tab.getTag();
        if (tabBean == null) {
            return;
        }
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setTitle(tabBean.getTitle());
        }
        currentTabId = tabBean.getId();
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }

        final ImageView imageView = view.findViewById(R.id.tab_icon);
        if (imageView == null) {
            return;
        }
        tabBean.getId();

        loadTabIcon(imageView.getContext(), imageView, tabBean.getIconSelected(), tabBean.getIconIdSelected());

        TextView textView = view.findViewById(R.id.tab_name);

        textView.setTextColor(selectedTabColor);
        textView.setTypeface(Typeface.DEFAULT_BOLD);

        // The red point is cleared once its tab has been selected.
        if (tabBean.isShowRedPoint()) {
            tabBean.clearRedPoint();
        }
    }

    public void setFragmentAdapter(MainSectionsPagerAdapter fragmentAdapter) {
        this.fragmentAdapter = fragmentAdapter;
    }

    private void inflateTabView(Tab tab, MainTabBean tabBean) {
        tab.setCustomView(R.layout.view_main_tab);
    }

    /**
     * Position 0 is styled as selected and becomes currentTabId and the activity title; every
     * other position gets the unselected icon, the normal color and the regular typeface.
     */
    private void bindTabView(int position, MainTabBean tabBean, View view) {
        ImageView imageView = view.findViewById(R.id.tab_icon);
        TextView textView = view.findViewById(R.id.tab_name);
        if (tabBean == null || imageView == null || textView == null) {
            return;
        }
        // 主题开关开启时覆盖Tab背景色
        if (FeatureFlags.useCustomTheme()) {
            view.findViewById(R.id.rl_tab_content).setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("")));
        }

        Context context = getContext();
        tabBean.getId();

        if (position == 0) {
            if (context instanceof Activity) {
                ((Activity) context).setTitle(tabBean.getTitle());
            }
            currentTabId = tabBean.getId();
            loadTabIcon(context, imageView, tabBean.getIconSelected(), tabBean.getIconIdSelected());
            textView.setTextColor(selectedTabColor);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (position != 0) {
            loadTabIcon(context, imageView, tabBean.getIconUnSelect(), tabBean.getIconIdUnSelect());
            textView.setTextColor(normalTabColor);
            textView.setTypeface(Typeface.DEFAULT);
        }
        textView.setText(tabBean.getTitle());
    }

    /**
     * A non-zero local resource id wins over the URL; otherwise a URL ending in a given suffix
     * loads through the alternate-format path. Any exception, for example from a null URL when no
     * resource id is set, is printed and the icon is left unchanged.
     */
    private void loadTabIcon(Context context, ImageView imageView, String url, int iconId) {
        try {
            if (iconId != 0) {
                imageView.setImageResource(iconId);
            } else {
                if (url.toLowerCase().endsWith(StringDecryptor.decrypt(""))) {
                    ImageLoader.with(context).asAlternateFormat().load(url).into(imageView);
                } else {
                    ImageLoader.with(context).load(url).into(imageView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores every tab to its unselected state, including the one about to be selected, which
     * selectTab then restyles.
     */
    private void resetUnselectedTabs() {
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab != null) {
                View view = tab.getCustomView();
                if (view != null) {
                    MainTabBean mainTabBean = (MainTabBean) tab.getTag();
                    final ImageView img = view.findViewById(R.id.tab_icon);
                    if (mainTabBean != null && img != null) {
                        mainTabBean.getId();

                        // Makes the icon visible again in case it had been hidden.
                        img.setVisibility(View.VISIBLE);
                        loadTabIcon(img.getContext(), img, mainTabBean.getIconUnSelect(), mainTabBean.getIconIdUnSelect());

                        TextView textView = view.findViewById(R.id.tab_name);
                        textView.setTextColor(normalTabColor);
                        textView.setTypeface(Typeface.DEFAULT);
                    }
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the list and adapter references on detach, so getTabBean returns null until
        // setTabs runs again.
        fragmentAdapter = null;
        tabBeans = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true while the flag is set intercepts touches, so child tab views never
        // receive taps.
        return stopTabClick || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return stopTabClick || super.onTouchEvent(event);
    }

    public void setmTabColorSelected(int mTabColorSelected) {
        this.selectedTabColor = mTabColorSelected;
    }

    /**
     * Builds cache requests with the PRELOAD strategy for both icons of each non-null bean, using
     * the application context rather than the view's context.
     */
    public void preloadTabIcons(List<MainTabBean> tabBeans) {
        if (tabBeans == null || tabBeans.size() == 0) return;

        Context context = getContext().getApplicationContext();

        for (MainTabBean tabBean : tabBeans) {
            if (tabBean != null) {
                ImageRequestBuilder request = ImageLoader.with(context).asCacheRequest().load(tabBean.getIconUnSelect());
                CacheStrategy strategy = CacheStrategy.PRELOAD;
                request.cacheStrategy(strategy);
                ImageLoader.with(context).asCacheRequest().load(tabBean.getIconSelected()).cacheStrategy(strategy);
            }
        }
    }

    /**
     * Walks up from the custom view and stops clipping at four levels: its parent tab view, that
     * view's parent strip, this layout and this layout's parent. It does nothing unless the bar
     * uses the raised style or the tab is the center one. A missing or non-ViewGroup parent
     * throws, and the exception is only printed.
     */
    public void setClipChildrenFalse(View tabLayout, boolean isCenter) {
        if (!aroundStyleEnabled && !isCenter) {
            return;
        }
        try {
            ViewGroup tabView = (ViewGroup) tabLayout.getParent();
            tabView.setClipChildren(false);
            ViewGroup tabStrip = (ViewGroup) tabView.getParent();
            tabStrip.setClipChildren(false);
            setClipChildren(false);
            ViewGroup parentView = (ViewGroup) getParent();
            parentView.setClipChildren(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

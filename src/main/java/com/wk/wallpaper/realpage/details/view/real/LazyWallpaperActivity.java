package com.wk.wallpaper.realpage.details.view.real;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blizzard.tool.base.activity.AbstractActivity;
import com.tools.base.utils.ARouterUtils;
import com.tools.base.viewmodel.HuaHuaVipMsg;
import com.wk.wallpaper.R;
import com.wk.wallpaper.adapter.WallpaperLayoutManager;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.databinding.ActivityWallpaperDetailsBinding;
import com.wk.wallpaper.model.WallpaperOperateModel;
import com.wk.wallpaper.realpage.details.adapter.LazyWallpaperAdapter;
import com.wk.wallpaper.realpage.details.control.WallpaperController;
import com.wk.wallpaper.realpage.details.control.impl.LazyControlImpl;
import com.wk.wallpaper.realpage.details.view.AdContainer;
import com.wk.wallpaper.realpage.details.view.VideoPlayView;
import com.wk.wallpaper.realpage.details.vm.WallpaperViewModel;
import com.wk.wallpaper.realpage.dialog.AdAskDialog;
import com.wk.wallpaper.realpage.dialog.GuideLivePermissionOpenDialog;
import com.wk.wallpaper.realpage.dialog.GuidePermissionOpenDialog;
import com.wk.wallpaper.realpage.dialog.VipOrAdBottomDialog;
import com.wk.wallpaper.realpage.mine.MineViewModel;
import com.wk.wallpaper.utils.MMVK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import unnamed.AdHelper;
import unnamed.AdResultCallback;
import unnamed.AppConfig;
import unnamed.AppLogger;
import unnamed.BrowserLauncher;
import unnamed.CloseEvent;
import unnamed.DialogCallback;
import unnamed.DialogHelper;
import unnamed.DownloadEvent;
import unnamed.EligibilityParam;
import unnamed.EventTracker3;
import unnamed.FavoriteEvent;
import unnamed.FeatureFlags;
import unnamed.FlagStore;
import unnamed.LoginChecker;
import unnamed.NetworkUtil;
import unnamed.PermissionCallback;
import unnamed.PermissionChecker;
import unnamed.PreferenceStore;
import unnamed.ShowSettingEvent;
import unnamed.StatusBarHelper;
import unnamed.StringDecryptor;
import unnamed.TimeUtils2;
import kotlin.Unit;
import unnamed.UserGuideEvent;
import unnamed.WallpaperAdManager;
import unnamed.WallpaperDownloader;
import unnamed.WallpaperItemView;
import unnamed.DeviceUtils;

@Route(path = "/wallpaper/detailActivity")
public class LazyWallpaperActivity extends AbstractActivity<ActivityWallpaperDetailsBinding> implements WallpaperLayoutManager.WallpaperPageListener, PermissionCallback {
    public static final int MODE_APPEND = 4;
    public static final int MODE_REFRESH = 3;
    public static final int MODE_NONE = 0;
    private static final int REQUEST_CODE_MASK = 1024;
    public static final int TYPE_FIRST_PAGE = 1;
    public static final int REQUEST_VIP_DIALOG = 1002;
    public static final int TYPE_SECOND_PAGE = 2;
    public static final int REQUEST_ANIM_DELAY = 100;
    public static final int RESULT_CLOSE_DETAIL = 8888;
    public static final int REQUEST_SETTING_CHECK = 666;
    public static final int REQUEST_DELAY_MS = 1000;

    @Autowired
    public String tagName;
    @Autowired
    public int listMode = -1;
    @Autowired
    public int pageNum = -1;
    @Autowired
    public volatile int targetPosition = -1;
    @Autowired
    public int categoryId = -1;
    @Autowired
    public int wallpaperId = -1;
    @Autowired
    public String fromPage = "";
    @Autowired
    public int wallpaperType = 1;
    @Autowired
    public int sourceType = 2;
    @Autowired
    public String tagId = "";
    @Autowired
    public String tagLabel = "";
    @Autowired
    public Long wallpaperIdLong = -1L;
    @Autowired
    public boolean isCharge = false;
    @Autowired
    public boolean comeFromHome = false;
    @Autowired
    public boolean comeFromRank = false;
    @Autowired
    public String wpEntry = "";
    @Autowired
    public boolean vipFromNotice = false;
    @Autowired
    public boolean isNewUserSetting = false;
    private boolean finishedLoading;

    private LazyWallpaperAdapter adapter;
    private WallpaperController controller;
    private WallpaperViewModel viewModel;
    private LazyControlImpl lazyControl;
    private AdContainer adContainer;
    private WallpaperAdManager adLoader;
    private MineViewModel mineViewModel = new MineViewModel();
    private boolean isStopped = true;
    private VideoPlayView videoView;
    private WallpaperAdManager vipAdLoader = new WallpaperAdManager(this, null);
    private String pageEntry;

    private List<WallPaperSourceBean.RecordsBean> records = new ArrayList<>();
    private long lastClickTime = 0L;
    private int currentPosition = -1;
    private boolean pendingSetting = false;
    private AdHelper adHelper;
    private TextView infoText;
    private ImageView infoIcon;
    private GuidePermissionOpenDialog permissionDialog = null;
    private boolean isDialogShowing = false;

    private WallpaperItemView currentItem;
    private boolean needRefresh = false;
    private boolean hasOverlayPermission = false;
    private int pendingAction = -1;
    private int pendingSettingType = -1;
    private boolean isSettingApplied = false;

    private boolean isShowSettingPending = false;

    private WallpaperLayoutManager layoutManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkUtil.isVipUpdating = vipFromNotice;
        StringDecryptor.decrypt("");
        String message = StringDecryptor.decrypt("") + toString();

        ARouter.getInstance().inject(this);
        StatusBarHelper.setTranslucent(this, true);

        EventTracker3.trackLog(StringDecryptor.decrypt(""), wpEntry);
        if (isNewUserSetting) {
            EventTracker3.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }

        EventBus.getDefault().register(this);
        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            StringDecryptor.decrypt("");
        }
        permissionDialog = new GuidePermissionOpenDialog(this)
                .setOnConfirm(() -> requestOverlayPermission());
    }

    @Override
    public void initViews() {
        adHelper = new AdHelper(this, 3);
        lazyControl = new LazyControlImpl(this);
        videoView = new VideoPlayView(this);
        infoText = findViewById(R.id.tv_wallpaper_info);
        infoIcon = findViewById(R.id.iv_wallpaper_info);
        adContainer = binding.adContainer;

        layoutManager = new WallpaperLayoutManager(this, LinearLayoutManager.VERTICAL);
        layoutManager.setPageListener(this);
        wallpaperType = this.getIntent().getIntExtra(StringDecryptor.decrypt(""), TYPE_FIRST_PAGE);
        adapter = new LazyWallpaperAdapter(this, wallpaperType, wpEntry);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        switch (listMode) {
            case 5:
                pageEntry = StringDecryptor.decrypt("");
                break;
            case 21:
                pageEntry = StringDecryptor.decrypt("");
                break;
            case 22:
                pageEntry = StringDecryptor.decrypt("");
                break;
            case 23:
                pageEntry = StringDecryptor.decrypt("");
                break;
            case 24:
                pageEntry = StringDecryptor.decrypt("");
                break;
            case 25:
                pageEntry = StringDecryptor.decrypt("");
                break;
            default:
                pageEntry = "";
                break;
        }

        if (vipFromNotice && !NetworkUtil.isVip()) {
            BrowserLauncher.openPage(this, AppConfig.INSTANCE.getPayUrl(StringDecryptor.decrypt(""), null), true);
        }
    }

    @Override
    public ActivityWallpaperDetailsBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return ActivityWallpaperDetailsBinding.inflate(inflater);
    }

    @Override
    public void readIntentExtras() {
        fromPage = this.getIntent().getStringExtra(StringDecryptor.decrypt(""));
        wallpaperId = this.getIntent().getIntExtra(StringDecryptor.decrypt(""), -1);
        pageNum = this.getIntent().getIntExtra(StringDecryptor.decrypt(""), -1);
        targetPosition = this.getIntent().getIntExtra(StringDecryptor.decrypt(""), -1);
        categoryId = this.getIntent().getIntExtra(StringDecryptor.decrypt(""), -1);
        sourceType = this.getIntent().getIntExtra(StringDecryptor.decrypt(""), 2);
        listMode = this.getIntent().getIntExtra(StringDecryptor.decrypt(""), -1);
        tagName = this.getIntent().getStringExtra(StringDecryptor.decrypt(""));
        isCharge = this.getIntent().getBooleanExtra(StringDecryptor.decrypt(""), false);
        LazyControlView.setCallShowEntrance(isNewUserSetting);

        StringDecryptor.decrypt("");
        String message = StringDecryptor.decrypt("") + pageNum + StringDecryptor.decrypt("") + tagName + StringDecryptor.decrypt("") + listMode + StringDecryptor.decrypt("") + categoryId;
        viewModel = new WallpaperViewModel(this, pageNum);

        viewModel.wallpapers.observe(this, recordsBeans -> {
            if (recordsBeans == null) return;
            List<WallPaperSourceBean.RecordsBean> filtered = new ArrayList<>();
            // only static (2) and dynamic (1) wallpapers are shown here
            for (WallPaperSourceBean.RecordsBean b : recordsBeans) {
                if (b.getType() == 2 || b.getType() == 1)
                    filtered.add(b);
            }
            StringDecryptor.decrypt("");
            String pageMessage = StringDecryptor.decrypt("") + viewModel.currentPage + StringDecryptor.decrypt("") + tagName + StringDecryptor.decrypt("") + listMode + StringDecryptor.decrypt("") + categoryId;
            if (filtered.size() > 0) {
                for (int i = 0; i < filtered.size(); i++) {
                    WallPaperSourceBean.RecordsBean b = filtered.get(i);
                    b.setCharge(isCharge);
                    filtered.set(i, b);
                }

                if (listMode == 1) {
                    records.clear();
                    records.addAll(filtered);
                    layoutManager.setPendingSelection(true);
                    adapter.replaceRecords(records);
                } else {
                    if (viewModel.currentPage <= 1) {
                        records.clear();
                        records.addAll(filtered);
                        layoutManager.setPendingSelection(true);
                        adapter.replaceRecords(records);
                    } else {
                        records.addAll(filtered);
                        adapter.updateRecords(records);
                    }

                    if (viewModel.pages == 0 && targetPosition >= 0 && targetPosition != layoutManager.findFirstVisibleItemPosition()
                            && targetPosition < layoutManager.getItemCount() && !viewModel.loaded) {
                        binding.recyclerView.scrollToPosition(targetPosition);
                    }
                }
            } else {
                if (sourceType == 2) {
                    finishedLoading = true;
                }
            }
        });

        if (listMode == 1) {
            if (!isFinishing()) DialogHelper.showLoading(this);
            viewModel.search(tagName);
        } else {
            viewModel.index.observe(this, integer -> targetPosition = integer);
            viewModel.removeAds(targetPosition);
            viewModel.initNewUserFlag();
        }

        adLoader = new WallpaperAdManager(this, adContainer);
        mineViewModel.getVipLiveData().observe(this, huaHuaVipMsg -> onVipMsg(huaHuaVipMsg));

        controller = new WallpaperController(this);
        controller.init(wallpaperIdLong, wallpaperType, categoryId, 3);

        if (!FeatureFlags.isAnyOldRestrictedVersion()) {
            if (viewModel != null && !DeviceUtils.isRestricted()) {
                viewModel.fetchCount();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isStopped = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingSetting) {
            mineViewModel.fetchVipInfo();
        }
        if (!FeatureFlags.isAnyOldRestrictedVersion()) {
            if (viewModel != null && !DeviceUtils.isRestricted()
                    && PreferenceStore.getInt(StringDecryptor.decrypt(""), 0) > 1) {
                viewModel.fetchCount();
            }
            if (!DeviceUtils.isRestricted() && !NetworkUtil.isVip()) {
                mineViewModel.fetchExchangeVip();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onSetting(final EligibilityParam param) {
        if (isStopped) return;
        pendingSettingType = param.type;

        if (param.type == 4) {
            if (!NetworkUtil.isVip()) {
                if (currentItem.getData().isPayEnable()) {
                    BrowserLauncher.openPage(this, AppConfig.INSTANCE.getPayUrl(StringDecryptor.decrypt(""), null), true);
                } else {
                    showVipOrAdDialog(
                            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), "", StringDecryptor.decrypt(currentItem.getData().getType() == 2 ? "" : ""), () -> onSettingGuideConfirmed());
                }
            } else {
                showGuideDialog();
            }
        } else {
            EventTracker3.trackSource(StringDecryptor.decrypt(""), currentItem.getData().getSourceId(), currentItem.getData().getId());

            boolean isNew = viewModel.wallCount.getValue() != null && viewModel.wallCount.getValue().isFreeSetting();
            if (viewModel.wallCount.getValue() != null) {
                isNew = viewModel.wallCount.getValue().isFreeSetting();
            }

            if (!DeviceUtils.isRestricted() && FeatureFlags.isAnyOldRestrictedVersion()) {
                if (NetworkUtil.isVip() || isNew) {
                    checkLivePermission();
                } else {
                    if (currentItem.getData().isPayEnable()) {
                        BrowserLauncher.openPage(this, AppConfig.INSTANCE.getPayUrl(StringDecryptor.decrypt(""), null), true);
                    } else {
                        BrowserLauncher.openUrl(this, AppConfig.INSTANCE.getUrlByKey(StringDecryptor.decrypt("")));
                        pendingSetting = true;
                    }
                }
                return;
            } else {
                if (NetworkUtil.isVip() || (!PreferenceStore.getBoolean(StringDecryptor.decrypt(""), false) && !currentItem.getData().isPayEnable()) || isNew) {
                    checkLivePermission();
                } else {
                    if (currentItem.getData().isPayEnable()) {
                        BrowserLauncher.openPage(this, AppConfig.INSTANCE.getPayUrl(StringDecryptor.decrypt(""), null), true);
                    } else {
                        showVipOrAdDialog(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), "", StringDecryptor.decrypt(currentItem.getData().getType() == 2 ? "" : ""), () -> applySettingCheck());
                    }
                }
            }
        }
    }

    private void applySettingCheck() {
        checkLivePermission();
    }

    private void onUnlockGranted() {
        checkLivePermission();
    }

    @Override
    public void onStop() {
        super.onStop();
        isStopped = true;
        IjkMediaPlayer.native_profileEnd();
    }

    @Override
    public void onPageSelected(WallpaperItemView view, int position) {
        if (view == null || view.getData() == null) {
            return;
        }

        boolean isScrollingDown = false;
        if (currentItem != null) {
            if (position >= currentPosition) {
                EventTracker3.trackEventWithExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), wpEntry);
                isScrollingDown = true;
            } else {
                EventTracker3.trackEventWithExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), wpEntry);
            }
        }

        currentPosition = position;
        this.getIntent().putExtra(StringDecryptor.decrypt(""), currentPosition);

        currentItem = view;
        currentItem.getData().setWpEntry(pageEntry);

        updateInfoText();

        if (isScrollingDown) {
            viewModel.addToCache(view.getData().getId(), StringDecryptor.decrypt(view.getData().getType() == 2 ? "" : ""));
        }

        if (view.getData().getType() == 1) {
            if (videoView.isPlayingRecord(view.getData())) return;
            releaseVideoView();
            LazyDynamicWallpaperView dynamicView = (LazyDynamicWallpaperView) view;
            dynamicView.attachVideoPlayer(videoView, position);
            lazyControl.showLazyWallpaper(dynamicView, position);
        } else {
            releaseVideoView();
            if (view instanceof LazyStaticWallpaperView) {
                ((LazyStaticWallpaperView) view).startLoading();
            }
        }

        if (listMode != 1) {
            if (!finishedLoading) {
                viewModel.loadPage(fromPage, position, records.size(), wallpaperId, categoryId, sourceType, 20);
            } else {
                return;
            }
        }
        view.setLoading(true);
        EventTracker3.trackSource(StringDecryptor.decrypt(""), currentItem.getData().getSourceId(), currentItem.getData().getId());
        StringDecryptor.decrypt("");
        final String test = StringDecryptor.decrypt("") + view.getData().getSourceUrl();
        if (getIntent().getBooleanExtra(StringDecryptor.decrypt(""), false)) {
            showSettingAd();
            getIntent().putExtra(StringDecryptor.decrypt(""), false);
        }
    }


    @Override
    public void onPageDeselected(WallpaperItemView view, int position) {
        if (view != null) {
            view.setLoading(false);
        }
    }

    private void releaseVideoView() {
        videoView.reset();
        ViewParent parent = videoView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(videoView);
        }
    }

    private void onFavoriteUpdated(FavoriteEvent event, boolean success) {
        if (event.favorite) {
            EventTracker3.trackEventWithExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), wpEntry);
            EventTracker3.trackSource(StringDecryptor.decrypt(""), currentItem.getData().getSourceId(), currentItem.getData().getId());
        } else {
            EventTracker3.trackEventWithExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), wpEntry);
            EventTracker3.trackSource(StringDecryptor.decrypt(""), currentItem.getData().getSourceId(), currentItem.getData().getId());
        }
        currentItem.setRefreshing(event.favorite);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavorite(FavoriteEvent event) {
        ARouterUtils.checkLogin(this, (ok, type) -> onFavoriteResult(event, ok, type));
    }

    private Unit onFavoriteResult(FavoriteEvent event, Boolean ok, Integer type) {
        if (ok)
            controller.operateWallpaper(currentItem.getData(), event.favorite, success -> onFavoriteUpdated(event, success));
        return null;
    }

    @Override
    public void onLoadResult(boolean success) {
        DialogHelper.dismissLoading();
        if (success) {
            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + success;
            showSettingAd();
        } else {
            EventTracker3.trackSource(StringDecryptor.decrypt(""), currentItem.getData().getSourceId(), currentItem.getData().getId());
            AppLogger.log(StringDecryptor.decrypt(""));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        StringDecryptor.decrypt("");
        String message = StringDecryptor.decrypt("") + requestCode + StringDecryptor.decrypt("") + resultCode;

        if (currentItem == null) {
            return;
        }

        // back from the app details settings screen
        if (requestCode == 7788) {
            checkLivePermission();
            return;
        }

        if (requestCode == REQUEST_SETTING_CHECK) {
            controller.selectWallpaper(currentItem.getData());
            return;
        }

        if (RomUtils.isXiaomi()) {
            if (requestCode == 100 && resultCode == -1) {
                showSettingAd();
            } else if (requestCode == 100 && resultCode == 0) {
                refreshWallpaper();
            } else if (requestCode == 101 && resultCode == -1) {
                showSettingAd();
            } else if (requestCode == 101 && resultCode == 0) {
                refreshWallpaper();
            }
        } else if (requestCode == REQUEST_CODE_MASK) {
            return;
        } else if (resultCode == 0 || resultCode == 1) {
            refreshWallpaper();
            return;
        } else if (resultCode == -1) {
            showSettingAd();
        }
    }

    private void applyOverlayPermission() {
        if (LoginChecker.isLogin(LazyWallpaperActivity.this)) {
            StringDecryptor.decrypt("");
            EventTracker3.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            permissionDialog.dismiss();
            controller.previewWallpaper(currentItem.getData());
        } else {
            EventTracker3.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            StringDecryptor.decrypt("");
        }
    }


    private void showSettingAd() {
        DialogHelper.dismissLoading();

        if (!FeatureFlags.isAnyOldRestrictedVersion()) {
            if (viewModel != null && viewModel.wallCount.getValue() != null && !NetworkUtil.isVip() && !DeviceUtils.isRestricted() && viewModel.wallCount.getValue().isFreeSetting()) {
                viewModel.refreshCount();
            }
        }
        EventTracker3.trackSource(StringDecryptor.decrypt(""), currentItem.getData().getSourceId(), currentItem.getData().getId());
        runOnUiThread(() -> showAdAfterSetting());
        WallpaperOperateModel.INSTANCE.sendOperateDefault(currentItem.getData().getId(), currentItem.getData().getType(), TimeUtils2.now(), null);
    }

    private void showAdAfterSetting() {
        String shownKey = StringDecryptor.decrypt("");
        int dialogType = 1;
        PreferenceStore.putBoolean(shownKey, true);
        PreferenceStore.putInt(StringDecryptor.decrypt(""),
                PreferenceStore.getInt(StringDecryptor.decrypt(""), 0) + 1);
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity != null && topActivity instanceof AppCompatActivity) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            String confirmText = StringDecryptor.decrypt("");
            String cancelText = StringDecryptor.decrypt("");
            if (currentItem.getData().getType() == 2) {
                confirmText = StringDecryptor.decrypt("");
                cancelText = StringDecryptor.decrypt("");
            }
            showAdAskDialog(currentItem.getData().getType() == 2 ? 2 : dialogType, confirmText, cancelText);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallShowSetting(ShowSettingEvent event) {
        if (currentItem == null) {
            return;
        }
        EventTracker3.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        EventTracker3.trackSource(StringDecryptor.decrypt(""), currentItem.getData().getSourceId(), currentItem.getData().getId());
        if (!NetworkUtil.isVip()) {
            isShowSettingPending = true;
            EventTracker3.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            showVipOrAdDialog(
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), () -> afterSettingGuide());
        } else {
            onSettingDismissed();
        }
    }

    private void afterSettingGuide() {
        onSettingDismissed();
    }

    private void onSettingDismissed() {
    }

    private void checkLivePermission() {
        if (currentItem.getWallpaperType() == 2 || PermissionChecker.isXiaomiPopupAllowed(this)) {
            isSettingApplied = true;
            controller.selectAndApply(currentItem.getData());
        } else {
            new GuideLivePermissionOpenDialog(this).setOnConfirm(() -> {
                openAppSettings();
            }).show();
        }
    }

    private void requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    applyOverlayPermission();
                }

                @Override
                public void onDenied() {
                    applyOverlayPermission();
                }
            });
        } else {
            applyOverlayPermission();
        }
    }

    private void downloadWallpaper() {
        controller.selectWallpaper(currentItem.getData());
    }

    @Subscribe
    public void onUserGuide(UserGuideEvent event) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ARouter.getInstance().inject(this);
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");

        if (viewModel != null) {
            viewModel.currentPage = 0;
        }

        StringDecryptor.decrypt("");
        String message = StringDecryptor.decrypt("") + targetPosition + StringDecryptor.decrypt("") + tagName + StringDecryptor.decrypt("") + listMode;
        if (listMode == 1) {
            viewModel.search(tagName);
        } else {
            comeFromHome = false;
            viewModel.removeAds(targetPosition);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(CloseEvent event) {
        onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onDownload(DownloadEvent event) {
        if (isStopped || currentItem == null || currentItem.getData() == null) {
            return;
        }

        if (!NetworkUtil.isVip()) {
            String defaultDesc = StringDecryptor.decrypt("");
            String desc2 = FeatureFlags.blocksVersion110723() ? StringDecryptor.decrypt("") : defaultDesc;
            showVipOrAdDialog(StringDecryptor.decrypt(""), desc2, StringDecryptor.decrypt(""), StringDecryptor.decrypt(currentItem.getData().getType() == 2 ? "" : ""), () -> downloadWallpaper());
        } else {
            controller.selectWallpaper(currentItem.getData());
        }
    }

    private void showVipOrAdDialog(String title, String msg, String msg2, String action, Runnable runnable) {
        VipOrAdBottomDialog dialog = new VipOrAdBottomDialog(this, title);
        dialog.setMessage(msg);
        if (!msg2.isEmpty()) {
            dialog.setSubMessage(msg2);
        }
        dialog.setCallback(new DialogCallback() {
            @Override
            public void onLeftClick() {
                if (isShowSettingPending)
                    EventTracker3.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }

            @Override
            public void onRightClick() {
                if (isShowSettingPending)
                    EventTracker3.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                DialogHelper.showLoading(LazyWallpaperActivity.this);
                vipAdLoader.showAdWithKey(action, new AdResultCallback() {
                    @Override
                    public void onProgress(int progress) {
                        DialogHelper.dismissLoading();
                        runnable.run();
                    }

                    @Override
                    public void onStateChanged(int state) {
                    }

                    @Override
                    public void onError(int error) {
                        DialogHelper.dismissLoading();
                    }
                });
            }

            @Override
            public void onExtraClick() {
                if (isShowSettingPending)
                    EventTracker3.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                BrowserLauncher.openWebPage(LazyWallpaperActivity.this, AppConfig.INSTANCE.getUrl(StringDecryptor.decrypt(""), null), true);
                LazyWallpaperActivity.this.pendingSetting = true;
            }
        });
        dialog.show();
    }

    private void refreshWallpaper() {
        DialogHelper.dismissLoading();
        AppLogger.log(StringDecryptor.decrypt(""));
        EventTracker3.trackSource(StringDecryptor.decrypt(""), currentItem.getData().getSourceId(), currentItem.getData().getId());

        if (currentItem != null && currentItem.getData() != null) {
            WallpaperDownloader.getInstance().deleteSetting(currentItem.getData());
        }
    }

    private void onVipMsg(HuaHuaVipMsg msg) {
        pendingSetting = false;

        if (pendingSettingType != -1) {
            if (pendingSettingType == 4 || NetworkUtil.isVip()) {
                onSetting(new EligibilityParam(pendingSettingType));
            } else {
                showUnlockDialog();
            }
            pendingSettingType = -1;
        } else if (isShowSettingPending) {
            onCallShowSetting(new ShowSettingEvent());
            isShowSettingPending = false;
        }
    }

    private void onSettingGuideConfirmed() {
        showGuideDialog();
    }

    private void openAppSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(getPackageName());
            startActivityForResult(intent, 7788);
        }
    }

    private void showGuideDialog() {
        if ((permissionDialog != null) && !LoginChecker.isLogin(this)) {
            EventTracker3.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            if (!isFinishing() && !isDestroyed()) {
                permissionDialog.show();
            }
        } else {
            EventTracker3.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            StringDecryptor.decrypt("");
            controller.previewWallpaper(currentItem.getData());
        }
    }

    public static void startDetail(Activity activity, int wallpaperType, int position, int mode, int wallpaperId, int categoryId, int sourceType, int pageNum) {
        if (activity == null) return;
        Intent intent = new Intent(activity, LazyWallpaperActivity.class);
        intent.putExtra(StringDecryptor.decrypt(""), wallpaperId + "");
        intent.putExtra(StringDecryptor.decrypt(""), mode);
        intent.putExtra(StringDecryptor.decrypt(""), wallpaperType);
        intent.putExtra(StringDecryptor.decrypt(""), position);
        intent.putExtra(StringDecryptor.decrypt(""), categoryId);
        intent.putExtra(StringDecryptor.decrypt(""), sourceType);
        intent.putExtra(StringDecryptor.decrypt(""), pageNum);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CLOSE_DETAIL);

        if (comeFromHome) {
            ARouter.getInstance()
                    .build(StringDecryptor.decrypt(""))
                    .withBoolean(StringDecryptor.decrypt(""), true)
                    .navigation();
        }

        if (comeFromRank) {
            ARouter.getInstance().build(StringDecryptor.decrypt("")).navigation();
        }

        boolean foundTargetActivity = false;
        List<Activity> activities = ActivityUtils.getActivityList();
        if (activities != null) {
            for (Activity act : activities) {
                if (act.getComponentName().getClassName().equals(StringDecryptor.decrypt(""))) {
                    foundTargetActivity = true;
                }
            }
        }
        if (foundTargetActivity) {
            viewModel.reportIfStale();
        }

        finish();
    }

    private void showUnlockDialog() {
        showVipOrAdDialog(
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), "", StringDecryptor.decrypt(currentItem.getData().getType() == 2 ? "" : ""), () -> onUnlockGranted()
        );
    }

    private void updateInfoText() {
        if (currentItem != null && currentItem.getData() != null) {
            if (infoText.getVisibility() == View.VISIBLE) {
                infoText.setText(String.format(StringDecryptor.decrypt(""), currentItem.getData().getCategoryName(), Long.valueOf(currentItem.getData().getId()), currentItem.getData().getTitle(), currentItem.getData().getSourceUrl()));
            }
        }
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        DialogHelper.dismissLoading();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");

        EventBus.getDefault().unregister(this);

        MMVK mmvk = MMVK.INSTANCE;
        if (mmvk.contains(StringDecryptor.decrypt(""))) {
            mmvk.putBoolean(StringDecryptor.decrypt(""), false);
            FlagStore.setFlag(StringDecryptor.decrypt(""), true);
            FlagStore.setFlag(StringDecryptor.decrypt(""), true);
        }

        getIntent().putExtra(StringDecryptor.decrypt(""), isSettingApplied);
        super.onDestroy();
    }

    private void onAdDismissed(int type, DialogInterface dialog) {
        if (!isCharge && type != 10) {
            currentItem.hideLoading();
        }
    }

    private void showAdAskDialog(int type, final String confirmText, final String cancelText) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null && activity instanceof AppCompatActivity) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            AdAskDialog adAskDialog = new AdAskDialog((AppCompatActivity) activity, StringDecryptor.decrypt(""), "");
            adAskDialog.setContent(type, getString(R.string.add_wallpaper_finish), StringDecryptor.decrypt(""), confirmText, cancelText);

            adAskDialog.setOnDismissListener(di -> onAdDismissed(type, di));

            adAskDialog.setCallback(new DialogCallback() {
                @Override
                public void onLeftClick() {
                    if (isShowSettingPending) {
                        EventTracker3.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    }
                }

                @Override
                public void onRightClick() {
                    if (isShowSettingPending) {
                        EventTracker3.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    }
                }

                @Override
                public void onExtraClick() {
                }
            });

            adAskDialog.show();
        }
    }
}

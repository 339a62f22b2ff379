package com.wk.wallpaper.realpage.wallpaper4d.activity;

import android.view.LayoutInflater;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blizzard.tool.base.activity.AbstractActivity;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.databinding.ItemWallpaperDetail4dLazyBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import unnamed.AppConfig;
import unnamed.BrowserLauncher;
import unnamed.EligibilityParam;
import unnamed.ListCache;
import unnamed.NetworkUtil;
import unnamed.WallpaperDownloader;

/**
 * The 4D wallpaper's preview page: the wallpaper that the list handed on (extra "id"; else the
 * list's first 4D wallpaper) with its layers, loaded from the server. Set puts its picture on
 * the home and lock screens the way a static wallpaper is set; a paid one takes a user who is not
 * VIP to the pay page.
 */
@Route(path = "/wallpaper/preview4dActivity")
public class Preview4dActivity extends AbstractActivity<ItemWallpaperDetail4dLazyBinding> {

    private WallPaperSourceBean.RecordsBean record;

    @Override
    protected ItemWallpaperDetail4dLazyBinding createBinding(LayoutInflater inflater) {
        return ItemWallpaperDetail4dLazyBinding.inflate(inflater);
    }

    @Override
    protected void initData() {
        List<WallPaperSourceBean.RecordsBean> list = ListCache.getWallpaperList();
        String id = getIntent().getStringExtra("id");
        for (WallPaperSourceBean.RecordsBean item : list) {
            if (record == null && item.getType() == 10 || String.valueOf(item.getId()).equals(id)) {
                record = item;
            }
        }
        if (record == null) {
            finish();
            return;
        }
        EventBus.getDefault().register(this);
        binding.wallpaperView.bindData(record, record.getType(), getClass().getSimpleName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetting(EligibilityParam param) {
        if (record.isPayEnable() && !NetworkUtil.isVip()) {
            BrowserLauncher.openUrl(this, AppConfig.INSTANCE.getPayUrl("", null), true);
            return;
        }
        WallpaperDownloader.getInstance().applyWallpaperOrDownload(this, record, 1, null, false, 3);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

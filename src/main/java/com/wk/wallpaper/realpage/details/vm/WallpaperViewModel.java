/*
 * Backs a wallpaper detail screen by fetching wallpaper records and counts through a
 * WallpaperRepository and publishing them as LiveData. Records arrive from paged loading, a
 * single-record search, or a cached list with ad entries stripped by removeAds. removeAds sets
 * categoryName, which loadPage then stamps on each new record. currentPage, pages and loaded are
 * shared across these paths. The held context is treated as the hosting Activity: it is closed
 * when search fails, and it shows an interstitial ad once eight distinct entries build up in the
 * cache.
 */
package com.wk.wallpaper.realpage.details.vm;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.blizzard.tool.network.response.IResponse;
import com.tencent.bugly.crashreport.CrashReport;
import com.wk.wallpaper.bean.HandpickBean;
import com.wk.wallpaper.bean.WallPaperCountBean;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.utils.MMVK;
import com.xiang.yun.encode.EncodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdError2;
import unnamed.AdListener2;
import unnamed.AdLoader2;
import unnamed.AdWrapper;
import unnamed.AppLogger;
import unnamed.DialogHelper;
import unnamed.EventTracker2;
import unnamed.ListCache;
import unnamed.ListCallback;
import unnamed.Logger;
import unnamed.NetworkUtil;
import unnamed.StringDecryptor;
import unnamed.StringHelper2;
import unnamed.WallpaperRepository;

public class WallpaperViewModel extends ViewModel {
    private Context context;
    private String categoryName;
    /**
     * Written with postValue, so the network callbacks may update it from any thread; search,
     * loadPage and removeAds each replace the whole list rather than appending to it.
     */
    public MutableLiveData<List<WallPaperSourceBean.RecordsBean>> wallpapers = new MutableLiveData<>();
    public MutableLiveData<Integer> index = new MutableLiveData<>();
    public MutableLiveData<WallPaperCountBean> wallCount = new MutableLiveData<>();
    public boolean loaded = false;
    /**
     * Keyed by time, so a repeated time overwrites its entry and does not move addToCache closer
     * to its threshold.
     */
    private final Map<Long, Object> cache = new HashMap<>();
    private final WallpaperRepository repository;
    /**
     * Holds the latest wrapper from showInterstitialAd; its onAdLoaded listener reads this field
     * when it fires.
     */
    private AdWrapper interstitialAd;
    private String tag = StringDecryptor.decrypt("");
    /**
     * pages stays 0 until a response arrives; loadPage only checks the upper bound once pages is
     * positive.
     */
    public int pages;
    public int currentPage;

    /**
     * addToCache casts this context to Activity, so it must be an Activity for the ad path to
     * work.
     */
    public WallpaperViewModel(Context context, int currentPage) {
        this.context = context;
        this.repository = new WallpaperRepository();
        this.currentPage = currentPage;
    }

    /**
     * Does nothing for a destroyed or finishing activity, or with no network; otherwise it loads
     * the ad for adPlace and calls tryShow at once, and onAdLoaded shows it when loading
     * completes.
     */
    private void showInterstitialAd(Activity activity, String adPlace) {
        if (activity.isDestroyed() || activity.isFinishing() || NetworkUtil.isNoNetwork()) {
            return;
        }
        String log0 = StringDecryptor.decrypt("") + adPlace
                + StringDecryptor.decrypt("");
        interstitialAd = AdLoader2.load(activity, adPlace, new AdListener2() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailed(String s) {
                super.onAdFailed(s);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitialAd.show(activity);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdError(AdError2 error) {
                super.onAdError(error);
            }
        });
        interstitialAd.tryShow();
        String referStr = StringDecryptor.decrypt("") + adPlace;
    }

    /**
     * Reports only when at least 30 seconds have passed since the stored timestamp; e.g. stored
     * 100000 and now 125000 gives 25000, under 30000, so nothing is sent.
     */
    public void reportIfStale() {
        long timestamp = Logger.getLong(StringDecryptor.decrypt(""));
        long now = System.currentTimeMillis();
        if (now - timestamp < 30 * 1000) {
            return;
        }
        EventTracker2.report(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

    /**
     * On failure nothing is posted, so observers keep the previous count.
     */
    public void fetchCount() {
        repository.fetchWallCount(new IResponse<WallPaperCountBean>() {
            @Override
            public void onSuccess(WallPaperCountBean response) {
                wallCount.postValue(response);
            }

            @Override
            public void onFailure(String url, String reason) {
            }
        });
    }

    /**
     * Writes false only when the key is absent, so an existing value is never overwritten.
     */
    public void initNewUserFlag() {
        if (!MMVK.INSTANCE.hasKey(StringDecryptor.decrypt(""))) {
            MMVK.INSTANCE.putBoolean(StringDecryptor.decrypt(""), false);
        }
    }


    /**
     * Nothing is recorded without network. With seven distinct times already stored, an eighth
     * makes the size 8, which shows the ad for this adPlace and empties the map so counting starts
     * again.
     */
    public void addToCache(Long time, String adPlace) {

        if (NetworkUtil.isNoNetwork()) return;

        cache.put(time, adPlace);

        int size = cache.size();

        if (size == 8) {
            showInterstitialAd((Activity) context, adPlace);
            // 清空集合
            cache.clear();
        }
    }

    /**
     * A successful refresh posts its count and then calls fetchCount, so observers may receive two
     * values in a row.
     */
    public void refreshCount() {
        repository.refreshWallCount(new IResponse<WallPaperCountBean>() {
            @Override
            public void onSuccess(WallPaperCountBean response) {
                wallCount.postValue(response);
                fetchCount();
            }

            @Override
            public void onFailure(String url, String reason) {
            }
        });
    }

    public void checkContext() {
        if (context != null) {
            boolean isActivity = context instanceof Activity;
        }
    }


    /**
     * An empty or null key closes the screen at once. Otherwise the response is decoded with
     * EncodeUtils.aDe1, parsed as one record, and posted as a one-element list; every outcome
     * dismisses the dialog first.
     */
    public void search(String key) {
        if (TextUtils.isEmpty(key)) {
            DialogHelper.dismiss();
            AppLogger.log(StringDecryptor.decrypt(""));
            finishActivity();
        } else {
            repository.fetchSearch(key, new IResponse<String>() {

                @Override
                public void onSuccess(String response) {
                    DialogHelper.dismiss();
                    try {
                        WallPaperSourceBean.RecordsBean recordsBean = JSON.parseObject(EncodeUtils.aDe1(response), WallPaperSourceBean.RecordsBean.class);
                        List<WallPaperSourceBean.RecordsBean> records = new ArrayList<>();
                        if (recordsBean != null) records.add(recordsBean);
                        // A null parse result leaves the list empty and closes the screen, so
                        // search never posts an empty list.
                        if (records.size() == 0) finishActivity();
                        else wallpapers.postValue(records);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        CrashReport.postCatchedException(e);
                        AppLogger.log(StringDecryptor.decrypt(""));
                        finishActivity();
                    }
                }

                @Override
                public void onFailure(String url, String reason) {
                    DialogHelper.dismiss();
                    AppLogger.log(StringDecryptor.decrypt(""));
                    finishActivity();
                }
            });
        }
    }


    /**
     * Stops once the last known page is reached. A request is made only when pageNum is 1 and
     * currentPos - pageSize < 10; e.g. pageSize 20 with currentPos 25 gives 5 and loads, while
     * currentPos 40 gives 20 and skips.
     */
    public void loadPage(String key, int pageSize, int currentPos, int father, int pageNum, int width, int height) {
        if (currentPage >= pages && pages > 0) {
            return;
        }
        if (pageNum == 1 && currentPos - pageSize < 10) {
            // Increments before the request so a second call asks for the next page; onFailure
            // decrements again.
            currentPage++;
            String flagKey = StringDecryptor.decrypt("") + key;
            // The per-key flag is absent only before the first success for this key; after that,
            // requests pass false.
            boolean isNewUser = !MMVK.INSTANCE.hasKey(flagKey);
            repository.fetchWallpapers(isNewUser, key, currentPage, father, width, height, new IResponse<WallPaperSourceBean>() {
                @Override
                public void onSuccess(WallPaperSourceBean response) {
                    if (isNewUser) {
                        MMVK.INSTANCE.putBoolean(flagKey, true);
                    }
                    pages = response.getPages();
                    for (WallPaperSourceBean.RecordsBean record : response.getRecords()) {
                        // Uses categoryName as last set by removeAds, which is null if removeAds
                        // has not run.
                        record.setCategoryName(getCategoryName(WallpaperViewModel.this));
                        record.setNewUser(isNewUser);
                    }
                    loaded = true;
                    String tag = StringDecryptor.decrypt("");
                    String log1 = StringDecryptor.decrypt("");
                    String log2 = StringDecryptor.decrypt("");
                    String currentMsg = log1 + currentPage + log2 + response.getRecords().size();
                    wallpapers.postValue(response.getRecords());
                }

                @Override
                public void onFailure(String url, String reason) {
                    currentPage--;
                    AppLogger.log(StringDecryptor.decrypt(""));
                }
            });
        }
    }

    /**
     * Reads an int stored under a prefix plus the encoded source URL, defaulting to 0;
     * setCachedValue writes 0 under the same key.
     */
    public int getCachedValue(WallPaperSourceBean.RecordsBean record) {
        String encode = StringHelper2.encode(record.getSourceUrl());
        return Logger.getInt(StringDecryptor.decrypt("") + encode, 0);
    }

    /**
     * Unlike loadPage, there is no page bound and results go to the callback instead of LiveData,
     * but it still overwrites the shared pages. A null observer just drops the records.
     */
    public void loadCategory(String scene, int page, int pageSize, int type, int direction, String label, ListCallback observer) {
        String flagKey = StringDecryptor.decrypt("") + scene;
        boolean isNewUser = !MMVK.INSTANCE.hasKey(flagKey);

        repository.fetchWallpapers(isNewUser, scene, type, page, pageSize, direction, new IResponse<WallPaperSourceBean>() {
            @Override
            public void onSuccess(WallPaperSourceBean response) {
                if (isNewUser) {
                    MMVK.INSTANCE.putBoolean(flagKey, true);
                }
                pages = response.getPages();
                for (WallPaperSourceBean.RecordsBean record : response.getRecords()) {
                    record.setCategoryName(label);
                    record.setNewUser(isNewUser);
                }
                if (observer != null) {
                    observer.onResult(response.getRecords());
                }
            }

            @Override
            public void onFailure(String url, String reason) {
                AppLogger.log(StringDecryptor.decrypt(""));
            }
        });
    }

    public static String getCategoryName(WallpaperViewModel vm) {
        return vm.categoryName;
    }

    public static AdWrapper getInterstitialAd(WallpaperViewModel vm) {
        return vm.interstitialAd;
    }

    /**
     * Edits the list from ListCache in place. Example: [A, ad, B, C] with index 3 removes ad at
     * i=1; because 3 > 1 the index becomes 2 and still points at C.
     */
    public void removeAds(int index) {

        List<WallPaperSourceBean.RecordsBean> cacheBean = ListCache.getWallpaperList();
        if (cacheBean == null) return;
        int size = cacheBean.size();
        for (int i = 0; i < size; i++) {
            WallPaperSourceBean.RecordsBean item = cacheBean.get(i);
            // && binds tighter than ||, so any item with a banner bean is removed whatever its ad
            // flags.
            if (item.isAdType() && !item.isAdFail() || item.getmBannerBean() != null) {
                cacheBean.remove(i);
                if (index > i) index--;
                size--;
                // Stepping i and size back re-examines the element that shifted into slot i.
                i--;
            }
            // Runs for every visited item, removed or not, so it ends as the last list item's
            // category.
            categoryName = item.getCategoryName();
        }

        loaded = false;
        this.index.postValue(index);
        wallpapers.postValue(cacheBean);
    }

    public void setCachedValue(WallPaperSourceBean.RecordsBean record) {
        String encodedUrl = StringHelper2.encode(record.getSourceUrl());
        Logger.putInt(StringDecryptor.decrypt("") + encodedUrl, 0);
    }

    /**
     * Both callbacks are empty, so the response is discarded.
     */
    public void requestHandpick(int type, String platform, long timestamp, int clickCount) {
        repository.fetchHandpick(type, platform, timestamp, clickCount, new IResponse<HandpickBean>() {
            @Override
            public void onSuccess(HandpickBean response) {
            }

            @Override
            public void onFailure(String url, String reason) {
            }
        });
    }


    /**
     * A null or non-Activity context is ignored, and an Activity that is already finishing is not
     * finished again.
     */
    public void finishActivity() {
        if (context != null && (context instanceof Activity)) {
            if (!((Activity) context).isFinishing()) {
                ((Activity) context).finish();
            }
        }
    }

}

/*
 * Downloads wallpaper sources to local files, records them in the Db tables, and hands finished
 * files to the wallpaper helpers. Public entry points choose a primary and a backup path, then
 * start either downloadWithProgress (FileDownloadUtil.downloadFile) or downloadSourceWithDialog
 * (downloadFileAsync). Each download keeps a DownloadingDialog in a one-element array that its
 * progress lambda and its completion lambda both use. Completion runs through
 * onDownloadedSourceWithAd or onDownloadedSource, which may record a download row, post the
 * caller's callback to the UI thread and broadcast the file. Setting and scene rows go through
 * saveSettingInfo, and one shared instance comes from getInstance.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.braravel.room.Db;
import com.braravel.room.data.DownloadInfo;
import com.braravel.room.data.SettingInfo;
import com.tools.base.utils.FileDownloadUtil;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.dialog.AdAskDialog;
import com.wk.wallpaper.utils.MMVK;
import com.wk.wallpaper.view.DownloadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Has no per-download fields; each call builds its own dialog array and flags, so two downloads
 * never share a dialog.
 */
public class WallpaperDownloader {


    /**
     * Used for type 2 sources, by setAsWallpaper, applyWallpaperOrDownload and downloadRemote
     * after permission is granted. The dialog is created up front but appears only on the first
     * progress report, and only when isSetAfter is true; completion dismisses it and passes the
     * file to onDownloadedSourceWithAd.
     */
    private void downloadWithProgress(WallPaperSourceBean.RecordsBean recordsBean, DownloadCallback downloadCallback, boolean isSetAfter, int saveMode, String imgName) {


        // A one-element array lets the lambdas swap the dialog for null after dismissing it, which
        // a captured local cannot do because it must be effectively final.
        final DownloadingDialog[] waitingLoadPop = {null};

        {
            Activity currentActivity = ActivityTracker.getCurrentActivity();
            // When the current activity is not an AppCompatActivity the slot stays null, and every
            // dialog step below is skipped.
            if (currentActivity != null && currentActivity instanceof AppCompatActivity) {
                waitingLoadPop[0] = DownloadingDialog.Companion.newInstance(currentActivity);
            }
        }
        long downStartTime = System.currentTimeMillis();
        AtomicBoolean isDownloaded = new AtomicBoolean(false);


        // Home mode keeps the pictures path as the primary target and the cache images path as the
        // backup, both named by imgName.
        String localPath = StoragePaths.getPicturesNamedPath(imgName);

        String backupPath = StoragePaths.getCacheImagesPath(imgName);

        // MODE_LOCK is a boxed Integer, so this comparison unboxes it and compares values (2).
        if (saveMode == MODE_LOCK) {//如果是锁屏类型，优先保存到缓存
            localPath = StoragePaths.getCacheImagesPath(imgName);
            //如果没有该权限，则只保存到缓存文件中
            int permissionState = ContextCompat.checkSelfPermission(Utils.getApp(), StringDecryptor.decrypt(""));
            // Example: in lock mode with the permission granted, the file goes to the cache path
            // with the pictures path as backup; without it the backup is the empty string.
            backupPath = permissionState == PackageManager.PERMISSION_GRANTED ? StoragePaths.getPicturesNamedPath(imgName) : "";
        }

        // onDownloadedSourceWithAd treats a null file as a failed download.
        FileDownloadUtil.downloadFile(recordsBean.getSourceUrl(), localPath, backupPath, (file) -> {

                    // The dismiss is posted to the UI thread, while the completion handler runs on
                    // the thread that delivered completion and posts its own callback calls.
                    AsyncExecutor.runOnUiThread(() -> dismissDialog(waitingLoadPop));
                    onDownloadedSourceWithAd(recordsBean, saveMode, downloadCallback, isSetAfter, file);

                }
                , (cu, total) -> {

                    // Records that at least one progress report has arrived.
                    if (!isDownloaded.get()) {
                        isDownloaded.set(true);
                    }
                    AsyncExecutor.runOnUiThread(() -> {

                        // Exceptions from the dialog, such as those raised once its window is
                        // gone, are swallowed so that a progress report cannot crash the download.
                        try {
                            // With isSetAfter false the dialog is never shown or updated here;
                            // only dismissDialog at completion touches it.
                            if (!isSetAfter) {
                                return;
                            }
                            if (waitingLoadPop[0] != null && waitingLoadPop[0].isShowing()) {
                                // Multiplying by 1.0 first avoids integer division. Example: cu
                                // 300 of total 1200 gives 0.25 × 100 = 25.
                                waitingLoadPop[0].setProgress((int) (cu * 1.0 / total * 100));
                            }

                            // On the first report the dialog is not yet showing, so setProgress
                            // above is skipped and the dialog is shown; progress values take
                            // effect from the next report.
                            if (waitingLoadPop[0] != null && !waitingLoadPop[0].isShowing()) {
                                waitingLoadPop[0].show();
                            }
                            // At the final report the dialog is dismissed and the slot cleared, so
                            // later reports and dismissDialog skip it.
                            if (cu == total) {
                                if (waitingLoadPop[0] != null) {
                                    waitingLoadPop[0].dismiss();
                                    waitingLoadPop[0] = null;
                                }
                            }
                        } catch (Exception e) {
                            // ignore
                        }

                    });

                }
        );


    }


    /**
     * Passed as the request code to WallpaperHelper.openWallpaperSettings.
     */
    public static final int REQUEST_CODE_DOWNLOAD  = 100;

    /**
     * Passed as the request code to LiveWallpaperHelper.applyByMode.
     */
    public static final int REQUEST_CODE_SET_WALLPAPER  = 101;

    public static final Integer MODE_HOME = 1;//首页模式

    public static final Integer MODE_LOCK = 2;//锁屏模式



    private void scanMediaFile(File file) {
        Intent broadcast = new Intent();
        broadcast.setAction(StringDecryptor.decrypt(""));
        broadcast.setData(Uri.fromFile(file));
        Utils.getApp().sendBroadcast(broadcast);
    }


    /**
     * Completion handler for downloadFromUrl: a non-null file shows a dialog on the UI thread and
     * then opens the wallpaper settings with mode 1; a null file only shows a toast.
     */
    private void applyDownloadedWallpaper(AppCompatActivity context, File file) {



        if (file != null) {
        StringDecryptor.decrypt("");
        String savedMessage = StringDecryptor.decrypt("") + file.getAbsolutePath();
        AsyncExecutor.runOnUiThread(new Runnable() {

            @Override

            public void run() {

                DialogHelper.showDialog(context, StringDecryptor.decrypt(""));

            }
        });


        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {

            // openWallpaperSettings runs on AsyncTask's shared pool, off the main thread.
            WallpaperHelper.openWallpaperSettings(file.getAbsolutePath(), 1, context, REQUEST_CODE_DOWNLOAD);

        });

        } else {
        ToastUtil.show(StringDecryptor.decrypt(""));

        }




    }

    /**
     * Set once by getInstance; it stays null until the first call.
     */
    public static WallpaperDownloader instance;


    /**
     * The check is repeated inside the lock so that two threads racing on the first call still
     * create only one instance.
     */
    public static WallpaperDownloader getInstance() {
        if (instance == null) {
            synchronized (WallpaperDownloader.class) {
                if (instance == null) {
                    instance = new WallpaperDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * Completion handler for downloadSourceWithDialog. Unlike onDownloadedSourceWithAd, it gives
     * onSuccess the converted bean, whose sourceUrl is the local path when a home-mode row was
     * just recorded, and it shows no success toast.
     */
    private void onDownloadedSource(WallPaperSourceBean.RecordsBean recordsBean, int saveMode, DownloadCallback downloadCallback, boolean isSetAfter, File file) {
        if (file != null) {

            WallPaperSourceBean.RecordsBean cfRefBean = BeanConverter.convert(recordsBean,WallPaperSourceBean.RecordsBean.class);

            // Only home mode records a download row, and only when isSourceCached finds no live
            // row. The url is replaced with the local file path first, so saveDownloadInfo keys
            // the row by that path.
            if (MODE_HOME == saveMode) {//如果是首页模式，将图片保存到下载列表

                if (!isSourceCached(cfRefBean)) {
                    cfRefBean.setSourceUrl(file.getAbsolutePath());
                    saveDownloadInfo(cfRefBean);
                }
            }


            StringDecryptor.decrypt("");
            String savedMessage = StringDecryptor.decrypt("") + file.getAbsolutePath();

            if (downloadCallback != null)
                AsyncExecutor.runOnUiThread(() -> {
                    downloadCallback.onSuccess(cfRefBean, file);
                });
            // Runs for each successful download, in home mode and in lock mode alike.
            scanMediaFile(file);
        } else {
            // The failure toast depends on isSetAfter, but a non-null callback always gets fail on
            // the UI thread.
            if (isSetAfter) {
                ToastUtil.show(StringDecryptor.decrypt(""));
            }
            if (downloadCallback != null) {
                AsyncExecutor.runOnUiThread(downloadCallback::fail);
            }
        }
    }

    /**
     * openType 1 stores false; openType 2 or 3 stores the negation of isSetAfter; any other value
     * stores nothing. Callers pass their sound flag as isSetAfter, so openType 2 with sound true
     * stores false.
     */
    private void saveWallpaperSetting(boolean isSetAfter, int openType) {

        if (openType == 1) {
            MMVK.Companion.putBoolean(StringDecryptor.decrypt(""), false);
        }
        if (openType == 2 || openType == 3) {

            MMVK.Companion.putBoolean(StringDecryptor.decrypt(""), !isSetAfter);
        }
    }

    /**
     * 根据url判断本地资源是否还在？然后判断本地数据库是否有记录？
     */
    private boolean isSourceCached(WallPaperSourceBean.RecordsBean cfRefBean) {
        // A null bean or an empty url returns false without touching the database. Type 1 beans
        // map to the DCIM path and all others to the pictures path, each named by the key of the
        // url.
        if (cfRefBean != null && !TextUtils.isEmpty(cfRefBean.getSourceUrl())){
            String localPath;//本地保存路径
            if (cfRefBean.getType() == 1){
                localPath = StoragePaths.getDcimNamedPath(StringHelper2.toKey(cfRefBean.getSourceUrl()));
            }else{
                localPath = StoragePaths.getPicturesNamedPath(StringHelper2.toKey(cfRefBean.getSourceUrl()));
            }
            // The AtomicBoolean gives the lambda a mutable result, and its value is what sync2
            // hands back as this method's answer.
            AtomicBoolean existed = new AtomicBoolean(false);
            return  Db.Companion.sync2(dao -> {
                File file = new File(localPath);
                // Rows are looked up by the key of the local path, which matches how the download
                // handlers record them after replacing sourceUrl with that path.
                DownloadInfo table = dao.getDownloadInfo(StringHelper2.toKey(localPath));
               if (table == null){
                    existed.set(false);
               }else if (!file.exists()){
                   // A row whose file no longer exists is deleted, so the next download records a
                   // fresh row instead of pointing at a missing file.
                   dao.deleteDownloadInfo(table);//发现本地文件有被用户删除，则移除数据库中的记录
                   existed.set(false);
               }else {
                   existed.set(true);
               }
                return existed.get();
            });
        }
        return false;
    }

    /**
     * Shares the row recording, media broadcast and failure handling of onDownloadedSource, but
     * gives onSuccess the caller's original bean and shows a success toast when isSetAfter is
     * true.
     */
    private void onDownloadedSourceWithAd(WallPaperSourceBean.RecordsBean recordsBean, int saveMode, DownloadCallback downloadCallback, boolean isSetAfter, File file) {


        if (file != null) {
            WallPaperSourceBean.RecordsBean cfRefBean = BeanConverter.convert(recordsBean,WallPaperSourceBean.RecordsBean.class);

            if (MODE_HOME == saveMode) {//如果是首页模式，将图片保存到下载列表

                if (!isSourceCached(cfRefBean)){
                    cfRefBean.setSourceUrl(file.getAbsolutePath());
                    saveDownloadInfo(cfRefBean);
                }

            }


            StringDecryptor.decrypt("");
            String savedMessage = StringDecryptor.decrypt("") + file.getAbsolutePath();

            if (downloadCallback != null)
                AsyncExecutor.runOnUiThread(() -> {
                    // recordsBean keeps its remote sourceUrl, so listeners on this path receive
                    // the file separately from the bean's url.
                    downloadCallback.onSuccess(recordsBean, file);
                });


            if (isSetAfter) {
                ToastUtil.showSuccess(StringDecryptor.decrypt(""));
            }

            scanMediaFile(file);


        } else {
            if (isSetAfter) {
                ToastUtil.show(StringDecryptor.decrypt(""));
            }
            if (downloadCallback != null) {
                AsyncExecutor.runOnUiThread(downloadCallback::fail);
            }
        }

    }

    /**
     * Keeps the url up to the first occurrence of a marker string and downloads it into the cache
     * images directory under its key, with no backup path; the file then goes to
     * applyDownloadedWallpaper.
     */
    public void downloadFromUrl(AppCompatActivity context, String url) {

        int queryIndex = url.indexOf(StringDecryptor.decrypt(""));

        // An index of -1 (marker absent) or 0 keeps the whole url; a marker found at index 40
        // keeps the first 40 characters.
        if (queryIndex < 1){
            queryIndex = url.length();
        }

        String sourceUrl = url.substring(0,queryIndex);
        String imgPath = StoragePaths.getCacheImagesPath(StringHelper2.toKey(sourceUrl));

        final DownloadingDialog[] waitingLoadPop = {null};

        // context is already typed as AppCompatActivity, so only a null context leaves the dialog
        // slot empty.
        Activity currentActivity = context;
        if (currentActivity != null && currentActivity instanceof AppCompatActivity) {
            waitingLoadPop[0] = DownloadingDialog.Companion.newInstance(context);
        }

        AtomicBoolean isDownloaded = new AtomicBoolean(false);
        FileDownloadUtil.downloadFile(sourceUrl, imgPath, "", (file) -> {

                    // Completion does not call dismissDialog here; the dialog closes only when a
                    // progress report reaches cu == total.
                    applyDownloadedWallpaper(context, file);

                }
                , (cu, total) -> {

                    if (!isDownloaded.get()) {
                        isDownloaded.set(true);
                    }
                    // Unlike the other downloads, this dialog is shown and updated without any
                    // isSetAfter check.
                    AsyncExecutor.runOnUiThread(() -> {
                        try {
                            if (waitingLoadPop[0] != null && waitingLoadPop[0].isShowing()) {
                                waitingLoadPop[0].setProgress((int) (cu * 1.0 / total * 100));
                            }

                            if (waitingLoadPop[0] != null && !waitingLoadPop[0].isShowing()) {
                                waitingLoadPop[0].show();
                            }
                            if (cu == total) {
                                if (waitingLoadPop[0] != null) {
                                    waitingLoadPop[0].dismiss();
                                    waitingLoadPop[0] = null;
                                }


                            }
                        } catch (Exception e) {
                            // ignore
                        }

                    });

                }
        );


    }

    /**
     * The JSON round trip copies bean properties into DownloadInfo by matching names. Any row with
     * the same key is deleted before the insert, so each key holds at most one row, the newest.
     */
    public void saveDownloadInfo(WallPaperSourceBean.RecordsBean recordsBean) {

        Db.Companion.execute(dao -> {

            DownloadInfo info = JSON.parseObject(JSON.toJSONString(recordsBean), DownloadInfo.class);
            String pK = StringHelper2.toKey(recordsBean.getSourceUrl());

            DownloadInfo table = dao.getDownloadInfo(pK);

            if (table != null) dao.deleteDownloadInfo(table);
            info.setGenId(pK);
            dao.insertDownloadInfo(info);

            return info;
        });

    }

    /**
     * A null bean or an empty url does nothing, and the callback is not called. Granted permission
     * leads to downloadSourceWithDialog; denial shows a toast and posts fail to the UI thread.
     */
    public void downloadWithPermission(WallPaperSourceBean.RecordsBean recordsBean, DownloadCallback downloadCallback, boolean isSetAfter, int saveMode) {
        if (recordsBean != null && !TextUtils.isEmpty(recordsBean.getSourceUrl())) {
            String imgName = StringHelper2.toKey(recordsBean.getSourceUrl());
            PermissionHelper.checkPermission(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    downloadSourceWithDialog(recordsBean, downloadCallback, isSetAfter, saveMode, imgName);

                }

                @Override
                public void onDenied() {
                    ToastUtil.show(StringDecryptor.decrypt(""));
                    if (downloadCallback != null) {
                        AsyncExecutor.runOnUiThread(downloadCallback::fail);
                    }
                }
            });
        }


    }


    /**
     * Runs in the background and deletes the setting row whose id matches the bean's id; a missing
     * row is ignored.
     */
    public void deleteSetting(WallPaperSourceBean.RecordsBean cfRefBean) {

        AsyncExecutor.runInBackground(() -> {
            SettingDao dao = Db.Companion.getDao();
            SettingInfo settingInfo = dao.getSettingInfo(cfRefBean.getId());
            if (settingInfo != null){
                dao.deleteSettingInfo(settingInfo);
            }
        });

    }

    /**
     * Returns a new empty list when the query gives null or no rows, so callers never receive
     * null.
     */
    public List<WallPaperSourceBean.RecordsBean> getDownloadedRecords(int type){
        List<DownloadInfo> records = Db.Companion.sync2(dao -> {
            return dao.findDownloaded(type);
        });
        if (records == null || records.size() == 0){
            return new ArrayList<>();
        }
        return BeanConverter.convertList(records, WallPaperSourceBean.RecordsBean.class);

    }

    /**
     * Like getDownloadedRecords, but reads saved setting rows through findSaved and converts them
     * to beans.
     */
    public List<WallPaperSourceBean.RecordsBean> getSavedRecords(int type){
        List<SettingInfo> records = Db.Companion.sync2(dao -> {
           return dao.findSaved(type);
        });
        if (records == null || records.size() == 0){
            return new ArrayList<>();
        }
        return BeanConverter.convertList(records, WallPaperSourceBean.RecordsBean.class);

    }

    /**
     * Type 2 goes through downloadRemote, which also requires a known url prefix and uses
     * downloadWithProgress; any other type uses downloadWithPermission and
     * downloadSourceWithDialog. cfRefBean must be non-null because getType is called before any
     * check.
     */
    public void download(WallPaperSourceBean.RecordsBean cfRefBean,DownloadCallback callback,boolean isSetAfter,int saveMode){
        if (cfRefBean.getType() == 2){//远程资源需要先获取权限
            downloadRemote(cfRefBean,callback,isSetAfter,saveMode);
        }else {
            downloadWithPermission(cfRefBean,callback, isSetAfter, saveMode);
        }
    }

    /**
     * Downloads in lock mode with isSetAfter false, so no progress dialog or success toast
     * appears. The wrapper forwards the outcome to listener, stores mute settings and a scene 2
     * row for the local file, and then offers the ask dialog.
     */
    public void setAsWallpaper(Activity activity, WallPaperSourceBean.RecordsBean origin, boolean sound, DownloadCallback listener) {
        DownloadCallback dc = new DownloadCallback() {
            @Override
            public void fail() {
                // The toast comes before the failure is forwarded, and it shows even when listener
                // is null.
                ToastUtil.show(StringDecryptor.decrypt(""));
                if (listener != null){
                    AsyncExecutor.runOnUiThread(listener::fail);
                }
            }

            @Override
            public void onSuccess(WallPaperSourceBean.RecordsBean cfRefBean, File file) {

                if (listener != null) {
                    AsyncExecutor.runOnUiThread(() -> listener.onSuccess(cfRefBean, file));
                }
                //save setting info
                WallPaperSourceBean.RecordsBean cfRefBean1  = BeanConverter.convert(cfRefBean,WallPaperSourceBean.RecordsBean.class);
                // The stored url becomes the local file path, so MuteSettings and the scene row
                // point at the downloaded file rather than at the source url.
                cfRefBean1.setSourceUrl(file.getAbsolutePath());
               MuteSettings.saveSourceUrl(cfRefBean1.getSourceUrl(),activity);
               MuteSettings.setMuteEnabled(sound,activity);
               MuteSettings.setPendingFlag(true,activity);

                // saveScene stores the row with scene 2 and wheel state 0.
                saveScene(cfRefBean1, 2);

                Activity currentActivity = ActivityUtils.getTopActivity();

                // With no AppCompatActivity on top, the success path ends after the settings are
                // saved and no dialog appears.
                if (currentActivity != null && currentActivity instanceof AppCompatActivity){
                    AdAskDialog dialog = new AdAskDialog((AppCompatActivity) currentActivity,StringDecryptor.decrypt(""),"");

                    String desc = StringDecryptor.decrypt("");
                    String example = StringDecryptor.decrypt("");
                    // Type 2 sources use the alternate texts and content kind 4; all others use
                    // kind 3.
                    if (cfRefBean.getType() == 2){
                        desc = StringDecryptor.decrypt("");
                        example = StringDecryptor.decrypt("");
                    }
                    dialog.setContent(cfRefBean.getType() == 2?4:3,StringDecryptor.decrypt(""),StringDecryptor.decrypt(""),desc,example);
                    EventTracker.trackEvent(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));

                    dialog.show();
                }
            }
        };

        // origin must be non-null with a sourceUrl, because its key names the saved file.
        String imgName = StringHelper2.toKey(origin.getSourceUrl());
        if (origin.getType() == 2){
            downloadWithProgress(origin, dc, false, WallpaperDownloader.MODE_LOCK, imgName);
        }else {
            downloadSourceWithDialog(origin, dc, false, WallpaperDownloader.MODE_LOCK, imgName);
        }
    }


    /**
     * Works like downloadWithProgress, but targets the DCIM and cache-named paths, starts
     * downloadFileAsync and finishes in onDownloadedSource.
     */
    public void downloadSourceWithDialog(WallPaperSourceBean.RecordsBean recordsBean, DownloadCallback downloadCallback, boolean isSetAfter, int saveMode, String imgName) {
        final DownloadingDialog[] waitingLoadPop = {null};

        {
            Activity currentActivity = ActivityTracker.getCurrentActivity();
            if (currentActivity != null && currentActivity instanceof AppCompatActivity) {
                waitingLoadPop[0] = DownloadingDialog.Companion.newInstance(currentActivity);
            }
        }
        long downStartTime = System.currentTimeMillis();
        AtomicBoolean isDownloaded = new AtomicBoolean(false);

        // Home mode saves to DCIM with the cache path as backup; lock mode swaps them and keeps
        // the DCIM backup only when the permission is granted.
        String localPath = StoragePaths.getDcimNamedPath(imgName);
        String backupPath = StoragePaths.getCacheNamedPath(imgName) ;

        if (saveMode == MODE_LOCK) {//如果是锁屏类型，优先保存到缓存
            localPath = StoragePaths.getCacheNamedPath(imgName);
            //如果没有该权限，则只保存到缓存文件中
            int permissionState = ContextCompat.checkSelfPermission(Utils.getApp(), StringDecryptor.decrypt(""));
            backupPath = permissionState == PackageManager.PERMISSION_GRANTED ? StoragePaths.getDcimNamedPath(imgName) : "";
        }

        FileDownloadUtil.downloadFileAsync(recordsBean.getSourceUrl(), localPath, backupPath, (file) -> {

                    AsyncExecutor.runOnUiThread(() -> dismissDialog(waitingLoadPop));
                    onDownloadedSource(recordsBean, saveMode, downloadCallback, isSetAfter, file);

                }
                , (cu, total) -> {

                    if (!isDownloaded.get()) {
                        isDownloaded.set(true);
                    }
                    AsyncExecutor.runOnUiThread(() -> {
                        // Here the isSetAfter check sits outside the try, so the report returns
                        // before any dialog call.
                        if (!isSetAfter) {
                            return;
                        }
                        try {
                            if (waitingLoadPop[0] != null && waitingLoadPop[0].isShowing()) {
                                waitingLoadPop[0].setProgress((int) (cu * 1.0 / total * 100));
                            }

                            if (waitingLoadPop[0] != null && !waitingLoadPop[0].isShowing()) {
                                waitingLoadPop[0].show();
                            }
                            if (cu == total) {
                                if (waitingLoadPop[0] != null) {
                                    waitingLoadPop[0].dismiss();
                                    waitingLoadPop[0] = null;
                                }
                            }
                        } catch (Exception e) {
                            // ignore
                        }

                    });

                }
        );



    }




    /** Dismisses the download's dialog once the file is in or has failed; the page may be gone. */
    private static void dismissDialog(DownloadingDialog[] waitingLoadPop) {
        try {
            if (waitingLoadPop[0] != null) {
                waitingLoadPop[0].dismiss();
                // Clearing the slot stops a later progress report or a second call from dismissing
                // the same dialog again.
                waitingLoadPop[0] = null;
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Builds a SettingInfo keyed by the url's key, with scene = type, and then inserts it or
     * updates the row with the same key and scene. Once 30 or more rows exist in scenes 1 and 2,
     * the wheel state is forced to 0 unless the existing row already has a nonzero state.
     */
    public void saveSettingInfo( WallPaperSourceBean.RecordsBean cfRefBean, int type,int wheel){

        Db.Companion.execute(dao -> {

            SettingInfo info = JSON.parseObject(JSON.toJSONString(cfRefBean), SettingInfo.class);
            String pK = StringHelper2.toKey(cfRefBean.getSourceUrl());
            info.setGenId(pK);
            info.setScene(type);
            info.setWheelState(wheel);
            info.setId(cfRefBean.getId());

            SettingInfo existed = dao.findSettingInfo(pK,type);

            int numFlagged = dao.countSettingsByScenes(Arrays.asList(1, 2));

            // Example: with 30 counted rows, a new row asked with wheel 1 is stored with 0, while
            // an existing row whose wheel state is 1 keeps the requested value.
            if (numFlagged >= 30 && (existed == null || existed.getWheelState() == 0)){
                info.setWheelState(0);
            }

            if (existed != null){
                // Copying the existing eid makes the update replace that row instead of adding
                // another one.
                info.setEid(existed.getEid());
                dao.updateSettingInfo(info);
            }else{
                dao.insertSettingInfo(info);
            }

            return info;

        });




    }

    /**
     * openType 2 treats origin's sourceUrl as an already-local file; any other value first
     * downloads in lock mode with no progress dialog, then applies the file. Both branches record
     * a scene 1 row whose wheel state is the scene argument. The activity passed to
     * LiveWallpaperHelper's onSuccess must implement PermissionCallback, because it is cast to it.
     */
    public void applyWallpaper(Activity context, WallPaperSourceBean.RecordsBean origin, boolean sound, int openType, DownloadCallback successListener, boolean isSetAfter, int finalOpenType1, int scene) {
        if (isSetAfter){
            ToastUtil.showTip(StringDecryptor.decrypt(""));
        }


        if (openType == 2) {//走下载缓存路径

            // The sound flag is passed as saveWallpaperSetting's isSetAfter argument.
            saveWallpaperSetting(sound, finalOpenType1);
            DialogHelper.showDialog(context, StringDecryptor.decrypt(""));

            LiveWallpaperHelper.applyByMode(origin.getSourceUrl(),sound,context, REQUEST_CODE_SET_WALLPAPER, new LiveWallpaperHelper.WallpaperCallback() {
                @Override
                public void onSuccess(Activity context) {
                    DialogHelper.dismissDialog();
                    if (context != null) {
                        ((PermissionCallback) context).onResult(true);
                    }

                }

                @Override
                public void onError(String msg) {
                    DialogHelper.dismissDialog();
                    ToastUtil.show(msg);
                }
            }, finalOpenType1);


            // This branch notifies the listener right after starting applyByMode, without waiting
            // for its result, and passes a null file.
            if (successListener != null) {
                AsyncExecutor.runOnUiThread(() -> {
                    successListener.onSuccess(origin, null);
                });
            }

            saveSettingInfo(origin, 1, scene);





        } else {

            // The loading dialog stays up until applyByMode reports back or the download fails.
            DialogHelper.showDialog(context, StringDecryptor.decrypt(""));
            String imgName = StringHelper2.toKey(origin.getSourceUrl());
            downloadSourceWithDialog(origin, new DownloadCallback() {
                @Override
                public void onSuccess(WallPaperSourceBean.RecordsBean origin, File retFile) {

                    saveWallpaperSetting(sound, finalOpenType1);

                    LiveWallpaperHelper.applyByMode(retFile.getAbsolutePath(),sound,context, REQUEST_CODE_SET_WALLPAPER, new LiveWallpaperHelper.WallpaperCallback() {
                        @Override
                        public void onSuccess(Activity context) {
                            DialogHelper.dismissDialog();
                            if (context != null) {
                                ((PermissionCallback) context).onResult(true);
                            }

                        }

                        @Override
                        public void onError(String msg) {
                            DialogHelper.dismissDialog();
                            ToastUtil.show(msg);
                        }
                    }, finalOpenType1);

                    if (successListener != null) {
                        AsyncExecutor.runOnUiThread(() -> {
                            successListener.onSuccess(origin, retFile);
                        });
                    }
                    WallPaperSourceBean.RecordsBean cfRefBean = BeanConverter.convert(origin,WallPaperSourceBean.RecordsBean.class);
                    // The row records the downloaded file's path rather than origin's url.
                    cfRefBean.setSourceUrl(retFile.getAbsolutePath());
                    saveSettingInfo(cfRefBean, 1, scene);

                }

                @Override
                public void fail() {
                    if (successListener != null) {
                        AsyncExecutor.runOnUiThread(successListener::fail);
                    }
                    DialogHelper.dismissDialog();
                }
            }, false, WallpaperDownloader.MODE_LOCK, imgName);


        }
    }

    /**
     * Stores 0 as the wheel state of the recorded row.
     */
    public void applyWallpaper(Activity context, WallPaperSourceBean.RecordsBean origin, boolean sound, int openType, DownloadCallback successListener, boolean isSetAfter, int finalOpenType1) {
        applyWallpaper(context, origin, sound, openType, successListener, isSetAfter, finalOpenType1, 0);
    }



    /**
     * openType 2 opens the wallpaper settings for origin's sourceUrl directly; any other value
     * first downloads through downloadWithProgress in lock mode. Both branches clear the MMVK
     * flag, run openWallpaperSettings on the shared pool, notify the listener and record a scene 1
     * row.
     */
    public void applyWallpaperOrDownload(Activity context, WallPaperSourceBean.RecordsBean origin, int openType, DownloadCallback successListener, boolean isSetAfter, int finalOpenType1){
        if (isSetAfter){
            ToastUtil.showTip(StringDecryptor.decrypt(""));
        }

        if (openType == 2) {//走下载缓存路径

            DialogHelper.showDialog(context, StringDecryptor.decrypt(""));
            MMVK.Companion.putBoolean(StringDecryptor.decrypt(""), false);

            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                WallpaperHelper.openWallpaperSettings(origin.getSourceUrl(), finalOpenType1, context, REQUEST_CODE_DOWNLOAD);

            });
            if (successListener != null) {
                AsyncExecutor.runOnUiThread(() -> {
                    successListener.onSuccess(origin, null);
                });
            }

            // saveScene records scene 1 with wheel state 0.
            saveScene(origin, 1);



        } else {

            String imgName = StringHelper2.toKey(origin.getSourceUrl());
            downloadWithProgress(origin, new DownloadCallback() {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                public void onSuccess(WallPaperSourceBean.RecordsBean origin, File retFile) {

                    DialogHelper.showDialog(context, StringDecryptor.decrypt(""));
                    MMVK.Companion.putBoolean(StringDecryptor.decrypt(""), false);

                    AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                        WallpaperHelper.openWallpaperSettings(retFile.getAbsolutePath(), finalOpenType1, context, REQUEST_CODE_DOWNLOAD);

                    });

                    if (successListener != null) {
                        AsyncExecutor.runOnUiThread(() -> {
                            successListener.onSuccess(origin, retFile);
                        });
                    }
                    WallPaperSourceBean.RecordsBean cfRefBean = BeanConverter.convert(origin,WallPaperSourceBean.RecordsBean.class);
                    cfRefBean.setSourceUrl(retFile.getAbsolutePath());
                    // The scene row uses the downloaded path, matching the branch above that
                    // records a local url.
                    saveScene(cfRefBean, 1);

                }


                @Override
                public void fail() {
                    if (successListener != null) {
                        AsyncExecutor.runOnUiThread(successListener::fail);
                    }
                    DialogHelper.dismissDialog();
                }
            }, false, WallpaperDownloader.MODE_LOCK, imgName);


        }

    }
    /**
     * Returns without calling the callback when the bean is null, the url is empty, or the url
     * starts with neither accepted prefix.
     */
    public void downloadRemote(WallPaperSourceBean.RecordsBean recordsBean, DownloadCallback downloadCallback, boolean isSetAfter, int saveMode){
        if (recordsBean == null || TextUtils.isEmpty(recordsBean.getSourceUrl())){
            return;
        }
        if (!recordsBean.getSourceUrl().startsWith(StringDecryptor.decrypt("")) && !recordsBean.getSourceUrl().startsWith(StringDecryptor.decrypt(""))){
            return;
        }
        String imgName = StringHelper2.toKey(recordsBean.getSourceUrl());
        PermissionHelper.checkPermission(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                downloadWithProgress(recordsBean, downloadCallback, isSetAfter, saveMode, imgName);
            }

            @Override
            public void onDenied() {
                ToastUtil.show(StringDecryptor.decrypt(""));
                if (downloadCallback != null) {
                    AsyncExecutor.runOnUiThread(downloadCallback::fail);
                }
            }
        });

    }

    /**
     * Wheel state 0 is never raised by the cap rule in saveSettingInfo, so scene rows always store
     * 0.
     */
    public void saveScene(WallPaperSourceBean.RecordsBean item, int scene) {
        saveSettingInfo(item, scene, 0);
    }


}

/*
 * Runs runtime permission requests through PermissionUtils in several flows.
 * requestPermission(Activity, ...) and checkAndRequestPermission each compare against a request
 * time loaded at construction and refreshed by recordRequestTime, and refuse to ask again within
 * one day. Otherwise they record the time, hand a tip to PermissionStore, request, and clear the
 * store when a result arrives. The first reports through Runnables and can show a dialog leading
 * to the app settings page. The second reports 1 or 2 through AccountManager.notifyLoginResult.
 * The static storage and phone flows keep a boolean preference under a caller's cache key; once
 * PermissionCallback.onDenied sets it false, a logged-in user is denied without being asked again.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.blizzard.tool.utils.permission.PermissionGuideActivity;
import com.xiang.yun.standard.PermissionTipDialog;

import java.util.Collections;
import java.util.List;

/**
 * 权限管理助手
 * <p>
 * 提供两套权限请求流程，带每日一次的请求频率控制，
 * 以及引导用户前往设置页的提示弹窗。
 * </p>
 */
public class PermissionHelper {

    private static final String LOG_TAG = StringDecryptor.decrypt("");
    /** 单日毫秒数：1天 = 24 * 60 * 60 * 1000 */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * Assigned when the class is initialized, so getInstance's locked branch only runs if this
     * public field has been set to null.
     */
    public static PermissionHelper instance = new PermissionHelper();
    /**
     * Time of the last request made by checkAndRequestPermission; 0 means none was stored, which
     * lets a request through.
     */
    private long lastRequestTime;
    /**
     * Time of the last request made by requestPermission(Activity, ...), with the same meaning for
     * 0.
     */
    private long lastRequestTimeAlt;
    /**
     * Holds the tip while a request is pending; each result callback clears it.
     */
    private PermissionStore permissionStore;

    private PermissionHelper() {
        // Both timestamps are read once, from one preferences file; afterwards only
        // recordRequestTime changes the fields.
        PrefsStore prefs = new PrefsStore(SdkFacade.getApplication(),
                StringDecryptor.decrypt(""));
        lastRequestTime = prefs.getLong(
                StringDecryptor.decrypt(""));
        lastRequestTimeAlt = prefs.getLong(
                StringDecryptor.decrypt(""));
        permissionStore = new PermissionStore();
    }

    /**
     * 获取PermissionHelper单例实例
     * 使用双重检查锁定实现线程安全的懒加载单例
     *
     * @return PermissionHelper单例
     */
    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取指定key的最后请求时间
     *
     * @param key SharedPreferences中存储的key
     * @return 最后一次请求的时间戳
     */
    public long getLastRequestTime(String key) {
        // Builds a new PrefsStore on each call, so the result is read from the store rather than
        // from the fields cached at construction.
        PrefsStore prefs = new PrefsStore(
                SdkFacade.getApplication(),
                StringDecryptor.decrypt(""));
        return prefs.getLong(key);
    }

    /**
     * 将提示文案交给PermissionStore记录
     *
     * @param key 提示文案
     */
    public void markRequested(String key) {
        permissionStore.record(key);
    }

    /**
     * 请求权限
     * <p>
     * 权限已授予时直接执行 {@code onPermissionCheckSuccess}；
     * 一天内已请求过时执行 {@code onPermissionCheckFail} 并展示权限提示对话框；
     * 否则通过PermissionUtils请求权限：
     * <ul>
     *   <li>授权成功：执行 {@code onPermissionCheckSuccess}</li>
     *   <li>被拒绝：执行 {@code onPermissionCheckFail}；若存在永久拒绝且很快返回结果，先展示权限提示对话框</li>
     * </ul>
     * </p>
     *
     * @param activity                 当前Activity
     * @param tipMessage               提示文案，为空时使用默认文案
     * @param onPermissionCheckSuccess 授权成功或已授权时执行的回调
     * @param onPermissionCheckFail    授权失败/被拒绝时执行的回调
     */
    public void requestPermission(final Activity activity, final String tipMessage,
                                  final Runnable onPermissionCheckSuccess, final Runnable onPermissionCheckFail) {
        // 0 equals PackageManager.PERMISSION_GRANTED; when the permission is granted, nothing is
        // recorded and the one-day limit is never consulted.
        if (ContextCompat.checkSelfPermission(activity,
                StringDecryptor.decrypt("")) == 0) {
            onPermissionCheckSuccess.run();
            return;
        }
        final String permissionTip = TextUtils.isEmpty(tipMessage)
                ? StringDecryptor.decrypt("")
                : tipMessage;
        // 一天内已请求过：回调失败并展示提示
        if (lastRequestTimeAlt != 0 && System.currentTimeMillis() - lastRequestTimeAlt < ONE_DAY_MILLIS) {
            StringDecryptor.decrypt("");
            // The fail callback runs before the tip dialog is shown.
            onPermissionCheckFail.run();
            showPermissionTip(activity, permissionTip);
            return;
        }
        // The time is stored before asking, so a request that never gets an answer still blocks
        // another one for a day.
        recordRequestTime(StringDecryptor.decrypt(""));
        markRequested(permissionTip);
        // Taken after the time is recorded and used only for the 500 ms test in onDenied.
        final long requestTimestamp = System.currentTimeMillis();
        // 通过Utilcode请求权限
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecryptor.decrypt("")))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    // Always asks again after a rationale, without showing anything of its own.
                    public void rationale(UtilsTransActivity utilsTransActivity, ShouldRequest shouldRequest) {
                        // 始终继续请求
                        shouldRequest.again(true);
                    }
                }).callback(new PermissionUtils.FullCallback() {
                    public void onGranted(List<String> permissionsGranted) {
                        // Cleared before the caller's callback, so the store is already empty when
                        // onPermissionCheckSuccess runs.
                        clearPermissionStore();
                        onPermissionCheckSuccess.run();
                    }

                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        clearPermissionStore();
                        // A null list counts as empty.
                        boolean hasDeniedForever = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                        boolean hasDenied = permissionsDenied != null && permissionsDenied.size() > 0;
                        // 存在永久拒绝且很快返回结果时，展示前往设置页的提示
                        if (hasDeniedForever && hasDenied && System.currentTimeMillis() - requestTimestamp < 500) {
                            // Example: a result 300 ms after requestTimestamp, with both lists
                            // non-empty, shows the dialog and then runs onPermissionCheckFail; at
                            // 600 ms only the fail callback runs.
                            showTipDialog(PermissionHelper.this, activity, permissionTip);
                        }
                        onPermissionCheckFail.run();
                    }
                }).theme(ScreenUtils::setFullScreen).request();
    }

    /**
     * 显示权限提示对话框
     * <p>引导用户前往系统设置手动开启权限</p>
     *
     * @param helper   PermissionHelper实例
     * @param activity 当前Activity
     * @param message  提示文案
     */
    public static void showTipDialog(PermissionHelper helper, Activity activity, String message) {
        // Static entry point that forwards to the private dialog method of the given instance.
        helper.showPermissionTip(activity, message);
    }

    /**
     * 展示权限提示弹窗
     * <p>引导用户打开应用设置页手动开启权限</p>
     *
     * @param activity 当前Activity
     * @param message  提示消息文本
     */
    private void showPermissionTip(final Activity activity, String message) {
        // Shows the dialog with a decrypted title, the message, a confirm action and a cancel
        // action.
        new PermissionTipDialog(activity).show(
                StringDecryptor.decrypt(""),
                message, new Runnable() {
                    public void run() {
                        ToastUtils.showLong(StringDecryptor.decrypt(""));
                        // The confirm action shows a toast, then opens an activity for a decrypted
                        // action with a URI built from a decrypted scheme and this app's package
                        // name.
                        Intent settingsIntent = new Intent(
                                StringDecryptor.decrypt(""));
                        settingsIntent.setData(Uri.fromParts(
                                StringDecryptor.decrypt(""),
                                activity.getPackageName(), (String) null));
                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(settingsIntent);
                    }
                }, new Runnable() {
                    // Cancelling only closes the dialog; no callback runs.
                    public void run() {
                    }
                });
    }

    /**
     * 记录权限请求时间戳到SharedPreferences
     * <p>同时更新对应的内存变量</p>
     *
     * @param key 权限键值
     */
    public void recordRequestTime(String key) {
        // The same now is written to the store and, for the two known keys, to the cached field.
        long now = System.currentTimeMillis();
        new PrefsStore(SdkFacade.getApplication(),
                StringDecryptor.decrypt("")).putLong(key, now);
        // Only two keys update a cached field; any other key is stored but leaves both fields
        // unchanged.
        if (StringDecryptor.decrypt("").equals(key)) {
            lastRequestTime = now;
        } else if (StringDecryptor.decrypt("").equals(key)) {
            lastRequestTimeAlt = now;
        }
    }

    /**
     * 检查并请求权限
     * <p>
     * 根据渠道标识和系统版本走不同的逻辑：
     * <ul>
     *   <li>特定渠道或API &lt; 23：通知结果1</li>
     *   <li>API &gt;= 29：通知结果2</li>
     *   <li>权限已授予：通知结果1</li>
     *   <li>距上次请求未满一天：通知结果2</li>
     *   <li>其他：申请权限，授权成功通知1，被拒绝通知2</li>
     * </ul>
     * 结果通过 {@link AccountManager#notifyLoginResult(int)} 传递
     * </p>
     *
     * @param context 上下文
     */
    public void checkAndRequestPermission(Context context) {
        // 特定渠道直接放行
        if (StringDecryptor.decrypt("").equals(SdkFacade.resolveChannel(context))) {
            // The checks run in a fixed order and the first match decides, so the channel test
            // wins even below API 23 or at 29 and above.
            AccountManager.getInstance().notifyLoginResult(1);
            return;
        }
        // API < 23 没有运行时权限
        if (Build.VERSION.SDK_INT < 23) {
            StringDecryptor.decrypt("");
            AccountManager.getInstance().notifyLoginResult(1);
            return;
        }
        // API >= 29 直接标记为拒绝
        if (Build.VERSION.SDK_INT >= 29) {
            StringDecryptor.decrypt("");
            // At API 29 and above, 2 is reported without looking at whether the permission is
            // granted.
            AccountManager.getInstance().notifyLoginResult(2);
            return;
        }
        // 权限已授予，直接通知成功
        if (ContextCompat.checkSelfPermission(context,
                StringDecryptor.decrypt("")) == 0) {
            StringDecryptor.decrypt("");
            // When the permission is already granted, nothing is recorded and the one-day limit is
            // not applied.
            AccountManager.getInstance().notifyLoginResult(1);
            return;
        }
        // 近一天内已请求过，返回被拒结果
        if (lastRequestTime != 0 && (System.currentTimeMillis() - lastRequestTime) < ONE_DAY_MILLIS) {
            StringDecryptor.decrypt("");
            // Reports 2 without asking; the cached lastRequestTime is not rewritten here.
            AccountManager.getInstance().notifyLoginResult(2);
            return;
        }
        StringDecryptor.decrypt("");
        // Recorded before the request, so an unanswered request still counts toward the one-day
        // limit.
        recordRequestTime(StringDecryptor.decrypt(""));
        // Unlike the Activity flow, an empty tip is handed to the store.
        markRequested("");
        // Asks for one permission named by a decrypted string, while the Activity flow asks for a
        // permission group from PermissionConstants.
        PermissionUtils.permission(StringDecryptor.decrypt(""))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    public void rationale(UtilsTransActivity utilsTransActivity, ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                }).callback(new PermissionUtils.FullCallback() {
                    public void onGranted(List<String> permissionsGranted) {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        clearPermissionStore();
                        // Both branches clear the store before reporting, 1 for granted and 2 for
                        // denied.
                        AccountManager.getInstance().notifyLoginResult(1);
                    }

                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        clearPermissionStore();
                        AccountManager.getInstance().notifyLoginResult(2);
                    }
                }).theme(ScreenUtils::setFullScreen).request();
    }

    /**
     * 清除PermissionStore中的记录
     * <p>权限请求有结果时调用</p>
     */
    public void clearPermissionStore() {
        permissionStore.clear();
    }

    /**
     * 读写权限
     */
    private static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** Whether the app may set a live wallpaper (the pop-up permission of the phones that ask for it). */
    public static boolean check(Context context) {
        // Delegates to PermissionChecker; no state of this class is read.
        return PermissionChecker.isXiaomiPopupAllowed(context);
    }

    /**
     * Same as checkPermission.
     */
    public static void request(PermissionUtils.SimpleCallback callback) {
        checkPermission(callback);
    }

    /** Goes on when the app may read and write the shared storage, else asks for it first. */
    public static void checkPermission(PermissionUtils.SimpleCallback callback) {
        // Both storage permissions must be granted to skip the request; otherwise both are asked
        // for, and PermissionUtils calls the callback with the result.
        if (PermissionUtils.isGranted(storagePermissions)) {
            callback.onGranted();
        } else {
            PermissionUtils.permission(storagePermissions).callback(callback).request();
        }
    }

    /**
     * 读取手机状态
     */
    private static final String[] phonePermissions = {
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Stops at the first permission not granted; an empty array yields true.
     */
    private static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // 要求传入一个非空缓存key
    private static void checkCacheKey(String key) {
        // An empty key is rejected, so every request made through these methods sets a key that
        // onDenied can write; a null key throws NullPointerException here.
        if (key.isEmpty()) {
            throw new IllegalArgumentException("缓存key不能为空字符串");
        }
    }

    public static void requestPhonePermission(Context context, String cacheKey, PermissionCallback callback) {
        checkCacheKey(cacheKey);
        // When already granted, onGranted runs and the cached flag is not touched.
        if (hasPermissions(context, phonePermissions)) {
            callback.onGranted();
        } else if (!SharedPreferenceHelper.getBoolean(cacheKey, true) && AccountUtils.isLoggedIn()) {//已经登录且之前已经提醒过用户，则不再申请
            // The flag defaults to true, so a key never denied before, or a user not logged in,
            // goes on to a request.
            callback.onDenied();
            ToastUtils.showLong("请先到设置页打开手机权限以使用来电闪光功能");
        } else {
            //进行申请权限
            callback.cacheKey = cacheKey;
            // With both fields set, a later denial stores false under the key and shows this
            // message.
            callback.deniedMessage = "请打开手机权限以使用来电闪光功能";
            // PermissionUtils calls the callback's onGranted or its onDenied override with the
            // result.
            PermissionUtils.permission(phonePermissions).callback(callback).request();
        }
    }

    public static void requestStoragePermission(Context context, String cacheKey, PermissionCallback callback) {
        checkCacheKey(cacheKey);
        if (hasPermissions(context, storagePermissions)) {
            callback.onGranted();
        } else if (!SharedPreferenceHelper.getBoolean(cacheKey, true) && AccountUtils.isLoggedIn()) {//已经登录且之前已经提醒过用户，则不再申请
            // Called directly, so the callback's own denied toast does not run here; only the
            // storage toast below is shown.
            callback.onDenied();
            ToastUtils.showLong("请先到设置页打开存储权限");
        } else {
            callback.cacheKey = cacheKey;
            callback.deniedMessage = "请同意存储权限后才能使用该功能";
            // With an AppCompatActivity on top, the request goes through PermissionGuideActivity
            // and asks only for WRITE_EXTERNAL_STORAGE; otherwise both storage permissions go to
            // PermissionUtils.
            if (ActivityUtils.getTopActivity() instanceof AppCompatActivity) {
                PermissionGuideActivity.show(
                        (AppCompatActivity) ActivityUtils.getTopActivity(), "产品权限使用说明：用于读写数据，保存图片等功能",
                        (grantAll, grantedList, deniedList) -> {
                            // grantAll maps to onGranted; anything else calls onDenied, which
                            // writes the flag and shows the message set above.
                            if (grantAll) {
                                callback.onGranted();
                            } else {
                                callback.onDenied();
                            }
                        },
                        Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE));
            } else {
                PermissionUtils.permission(storagePermissions).callback(callback).request();
            }
        }
    }

    /**
     * 申请存储权限（见 requestStoragePermission）
     */
    public void requestPermission(Context context, String cacheKey, PermissionCallback callback) {
        // Instance form of requestStoragePermission with the same checks.
        requestStoragePermission(context, cacheKey, callback);
    }

    /**
     * Callers supply onGranted; onDenied stores the denial and shows the message prepared by the
     * request methods.
     */
    public abstract static class PermissionCallback implements PermissionUtils.SimpleCallback {

        /**
         * Stays empty until a request method fills it; while empty, onDenied stores nothing.
         */
        String cacheKey = "";

        String deniedMessage = "";

        @Override
        public void onDenied() {
            // Writing false makes later calls with the same key, for a logged-in user, deny
            // without asking.
            if (!cacheKey.isEmpty()) {
                SharedPreferenceHelper.putBoolean(cacheKey, false);
            }

            // Nothing is shown while the message is empty.
            if (!deniedMessage.isEmpty()) {
                ToastUtils.showLong(deniedMessage);
            }
        }
    }
}

/*
 * Records when the app leaves any activity not on an exclusion list. When such an activity resumes
 * after more than ten seconds away, or at any time once setSkipGuard has been called, it checks
 * the network. With no network and more than a minute since a stored timestamp, it routes to a
 * path through ARouter. onActivityPaused writes lastBackgroundTime and clears isPaused, and
 * onActivityResumed reads both. markPaused, resetBackgroundTime and setSkipGuard change that
 * shared state between callbacks. Activities that isTrackedActivity matches are left out of both
 * the recording and the check.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.wp.host.module.launch.LaunchActivity;
import com.wp.host.module.launch.LaunchAdActivity;
import com.wp.host.module.main.MainActivity;

/**
 * 启动守卫
 * <p>
 * 作为 Activity 生命周期监听器，记录应用切到后台的时间，
 * 回到前台且超过指定时长后，按条件进行路由跳转。
 * </p>
 */
public class LaunchGuard implements ActivityLifecycleMonitor.ActivityCallbacks {

    private static final String TAG = "bu1";

    /**
     * Single shared instance; flags set through markPaused or setSkipGuard only affect callbacks
     * delivered to this same object.
     */
    private static LaunchGuard instance = null;

    /** 允许的最大后台时间（10秒），超过此值回到前台时进入后续检查 */
    private static final int MAX_LAUNCH_DELAY_MS = 10 * 1000;

    /** 待处理的 Intent */
    private Intent pendingIntent;

    /**
     * Wall-clock millis of the last pause of an activity not on the exclusion list. 0 means reset,
     * and onActivityResumed then returns early at the duration test unless skipGuard is set.
     */
    private long lastBackgroundTime;

    /** 是否有待处理的 Intent */
    private boolean hasPendingIntent = false;
    /**
     * Set by markPaused and cleared by the next pause of an activity not on the exclusion list, so
     * it silences the resumes in between.
     */
    private boolean isPaused;
    /**
     * Once set, nothing in this class clears it, so every later resume of an activity not on the
     * exclusion list skips the ten-second test, even with lastBackgroundTime at 0.
     */
    private boolean skipGuard;

    private LaunchGuard() {
    }

    /**
     * 判断当前 Activity 是否在排除名单中（类名匹配或为启动页）
     * <p>这些页面不参与后台时间的记录和检查</p>
     *
     * @param activity 当前 Activity
     * @return true 如果在排除名单中
     */
    private boolean isTrackedActivity(Activity activity) {
        // Each test compares the local class name against a decrypted entry, or checks the
        // activity's type. Any single match puts the activity on the exclusion list and returns
        // true.
        if (activity.getLocalClassName().contains(StringDecryptor.decrypt(""))
                || activity.getLocalClassName().contains(StringDecryptor.decrypt(""))
                || activity instanceof LaunchActivity
                || activity instanceof LaunchAdActivity
                || activity.getLocalClassName().contains(StringDecryptor.decrypt(""))
                || activity.getLocalClassName().contains(StringDecryptor.decrypt(""))
                || activity.getLocalClassName().contains(StringDecryptor.decrypt(""))
                || activity.getLocalClassName().contains(StringDecryptor.decrypt(""))
                || activity.getLocalClassName().contains(StringDecryptor.decrypt(""))
                || activity.getLocalClassName().contains(StringDecryptor.decrypt(""))
                || activity.getLocalClassName().contains(StringDecryptor.decrypt(""))
                || activity.getLocalClassName().contains(StringDecryptor.decrypt(""))
                || activity.getLocalClassName().contains(StringDecryptor.decrypt(""))
                || activity.getLocalClassName().contains(StringDecryptor.decrypt(""))) {
            String prefix = StringDecryptor.decrypt("");
            String className = activity.getClass().getSimpleName();
            String logMsg = prefix + className;
            return true;
        }
        return false;
    }

    /**
     * 获取 LaunchGuard 单例实例
     * 使用双重检查锁定实现线程安全的懒加载单例
     *
     * @return LaunchGuard 单例
     */
    public static LaunchGuard getInstance() {
        // The first null check runs without the lock, so later calls return the existing instance
        // without synchronizing.
        if (instance == null) {
            synchronized (LaunchGuard.class) {
                if (instance == null) {
                    instance = new LaunchGuard();
                }
            }
        }
        return instance;
    }

    /**
     * 设置待处理的 Intent
     *
     * @param intent 待处理的 Intent
     */
    public void setPendingIntent(Intent intent) {
        pendingIntent = intent;
        // The flag becomes true even when the intent passed in is null.
        hasPendingIntent = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (isTrackedActivity(activity)) {
            return;
        }
        // Clearing isPaused here ends a markPaused period, so the following resume is checked
        // again.
        isPaused = false;
        // Example: a pause at 100000 and a resume at 108000 give 8000, which is within 10000, so
        // nothing happens; a resume at 111000 goes on to the network test.
        lastBackgroundTime = System.currentTimeMillis();
        String key = StringDecryptor.decrypt("");
        String logMsg = key + lastBackgroundTime;
    }

    /**
     * 重置后台时间
     */
    public void resetBackgroundTime() {
        // With 0 stored, the next resume returns at the duration test unless skipGuard is set.
        lastBackgroundTime = 0;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only two decrypt calls run; no guard state changes when an activity is destroyed.
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    /**
     * 标记暂停状态，标记期间回到前台不做检查
     */
    public void markPaused() {
        // Stays in force until the next pause of an activity not on the exclusion list, which
        // resets the flag.
        isPaused = true;
    }

    /**
     * 设置跳过后台时长判断的标志，之后回到前台时总是进入后续检查
     */
    public void setSkipGuard() {
        skipGuard = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String key = StringDecryptor.decrypt("");
        String key2 = StringDecryptor.decrypt("");
        String localName2 = activity.getLocalClassName();
        String logMsg2 = key2 + localName2;
        // 暂停标记中或排除名单中的页面，不做检查
        if (isPaused || isTrackedActivity(activity)) {
            // 回到 MainActivity 时重置后台时间
            if (activity instanceof MainActivity) {
                // Dropping the timestamp here stops a pause recorded before an excluded or paused
                // stretch from triggering a check later.
                lastBackgroundTime = 0;
            }
            return;
        }
        String key5 = StringDecryptor.decrypt("");
        // 后台时长判定（skipGuard 为 true 时跳过）：
        // - 后台时间已重置（<= 0）：不检查
        // - 后台时间 <= 10 秒：短时后台切换，不检查
        if (!skipGuard
                && (lastBackgroundTime <= 0
                || System.currentTimeMillis() - lastBackgroundTime <= MAX_LAUNCH_DELAY_MS)) {
            String key6 = StringDecryptor.decrypt("");
            return;
        }
        String key7 = StringDecryptor.decrypt("");
        // The method only goes further with no network; with a network available it ends with
        // nothing done.
        if (!NetworkUtil.isNetworkAvailable()) {
            // The stored time defaults to 0L, so when nothing has been stored the difference is
            // the whole current time and navigation happens.
            long lastNavTime = AppPrefs.getLong(
                    StringDecryptor.decrypt(""), 0L);
            // 距上次记录的时间超过 1 分钟才跳转
            if (System.currentTimeMillis() - lastNavTime > 60000) {
                // Routes to a decrypted path and returns at once, leaving lastBackgroundTime
                // unchanged.
                ARouter.getInstance()
                        .build(StringDecryptor.decrypt(""))
                        .navigation();
                return;
            }
            // Within a minute of the stored time, only a log string is built and nothing is
            // routed.
            String key10 = StringDecryptor.decrypt("");
            String key11 = StringDecryptor.decrypt("");
            String logMsg8 = key10 + lastNavTime + key11;
        }
    }

    /**
     * Nothing is recorded on stop; only pauses update the background time.
     */
    @Override
    public void onActivityStopped(Activity activity) {
    }

}

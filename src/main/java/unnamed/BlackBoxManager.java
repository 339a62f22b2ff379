/*
 * Obtains a device black-box token from the TDRisk SDK and hands it to callers through
 * BlackBoxCallback. init starts the SDK on an IO thread and fetches the token twice: an async
 * callback fills primaryResult, and a blocking call fills fallbackResult, each then going through
 * notifyCallbacks. requestBlackBox answers at once from those results or from a stored token under
 * a week old; otherwise it queues the callback in pendingCallbacks and, after BlackBoxStore's
 * retry delay, releases the queue with whatever is cached. Both draining paths act only while
 * initialized is false and set it to true first, and requestBlackBox resets it on every call.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 黑盒数据管理器
 * <p>
 * 使用示例：
 * <pre>{@code
 * // 首先初始化SDK
 * BlackBoxManager.init(this);
 *
 * // 当需要的时候调用requestBlackBox获取
 * BlackBoxManager.requestBlackBox(blackBox -> {
 * //blackBox是获取到的黑盒数据
 * });
 * }</pre>
 * <p>
 */
public class BlackBoxManager {

    /**
     * Result of the SDK's async callback, paired with STATUS_NONE; getCachedBlackBox prefers it
     * whenever its token is non-empty.
     */
    public static Pair<String, Integer> primaryResult;

    /**
     * Result of the blocking TDRisk.getBlackBox call, paired with STATUS_SUCCESS;
     * getCachedBlackBox falls back to it when primaryResult is null or empty, even if this token
     * is itself empty.
     */
    public static Pair<String, Integer> fallbackResult;
    /**
     * 延迟回调任务
     */
    private final static List<BlackBoxCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    public static final String LOG_TAG = StringDecryptor.decrypt("");
    /**
     * 用于存储黑盒数据的变量
     */
    private static String blackBoxToken;
    /**
     * 是否已经派发完成
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * 降级结果是否已经上报
     */
    private static final AtomicBoolean requestInFlight = new AtomicBoolean(false);

    // 黑盒获取状态
    public static final int STATUS_FAILED = -1;
    public static final int STATUS_NONE = 0;
    public static final int STATUS_SUCCESS = 1;

    // 开始时间
    public static long startTime = SystemClock.elapsedRealtime();

    // 读取当前已获取的黑盒并上报
    private static String getCachedBlackBox() {
        // Each read of either result is reported to BlackBoxReporter with the time elapsed since
        // startTime; with neither result set, it returns an empty string and reports nothing.
        if (primaryResult != null && !TextUtils.isEmpty(primaryResult.first)) {
            BlackBoxReporter.reportResult(true, primaryResult.second, SystemClock.elapsedRealtime() - startTime);
            return primaryResult.first;
        } else if (fallbackResult != null) {
            BlackBoxReporter.reportResult(true, fallbackResult.second, SystemClock.elapsedRealtime() - startTime);
            return fallbackResult.first;
        }
        return "";
    }

    private static void notifyCallbacks(String result, int status, long timeout) {
        AsyncExecutor.execute(() -> {
            // Callbacks are drained here only when the token is non-empty, something is queued,
            // and no dispatch has happened yet; an empty token leaves the queue for the delayed
            // task in requestBlackBox.
            if (!TextUtils.isEmpty(result) && pendingCallbacks.size() > 0 && !initialized.get()) {
                initialized.set(true);
                blackBoxToken = result;
                for (BlackBoxCallback cb : pendingCallbacks) {
                    cb.onBlackBoxReady(result);

                }
                {
                    // The loop iterates a snapshot of the copy-on-write list, so clearing only
                    // after it leaves each queued callback called once by this loop.
                    pendingCallbacks.clear();
                }
                BlackBoxReporter.reportResult(!TextUtils.isEmpty(result), STATUS_FAILED, SystemClock.elapsedRealtime() - timeout);
                String readyMessage = StringDecryptor.decrypt("") + result + StringDecryptor.decrypt("") + status;
            }
            // 降级结果只上报一次
            if (requestInFlight.get()) {
                return;
            }
            // 变更状态
            requestInFlight.set(true);
            // 上报降级结果
            BlackBoxReporter.reportFallback(false, SystemClock.elapsedRealtime() - timeout, status);
        });

    }

    /**
     * 派发黑盒
     *
     * @param result
     */
    public static void dispatchBlackBox(String result, int status, long timeout) {
        notifyCallbacks(result, status, timeout);
    }

    /**
     * 保存等待时间
     */
    public static void reportWaitTime(long timeout) {
        String waitMessage = StringDecryptor.decrypt("") + timeout;
        BlackBoxStore.saveWaitTime(timeout);
    }

    /**
     * 检查黑盒数据是否已经派发
     *
     * @return true表示已派发
     */
    public static boolean isInitialized() {
        return initialized.get();
    }

    /**
     * 初始化黑盒数据收集SDK
     *
     * @param context Android应用上下文
     *                <p>
     *                注意：初始化会在后台线程中执行，不会阻塞调用线程
     */
    public static void init(final Context context) {
        StringDecryptor.decrypt("");
        // 记录开始时间
        startTime = SystemClock.elapsedRealtime();
        // 在构建前定义配置
        TDRisk.Builder optionBuilder = new TDRisk.Builder()
                .partnerCode(StringDecryptor.decrypt(""))
                .appKey(StringDecryptor.decrypt(""))
                .country(TDRisk.COUNTRY_CN)
                //禁用已安装应用列表
                .disableInstallPackageList()
                //禁用Sensor信息
                .disableSensor();
        // 后台线程初始化，避免阻塞主线程
        AsyncExecutor.executeIo(() -> {
            // A failed initialization is caught and printed, and the code still asks TDRisk for a
            // token below, so waiting callers go through the normal dispatch path either way.
            try {
                TDRisk.initWithOptions(context, optionBuilder);
            } catch (Exception e) {
                // The toast appears only when SdkFacade reports debug mode.
                if (SdkFacade.isDebugMode()) {
                    ToastUtils.showLong(StringDecryptor.decrypt(""));
                }
                StringDecryptor.decrypt("");
                e.printStackTrace();
            }
            // 异步获取黑盒数据
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String data) {
                    StringDecryptor.decrypt("");
                    String callbackMessage = StringDecryptor.decrypt("") + (SystemClock.elapsedRealtime() - startTime) + StringDecryptor.decrypt("") + data;
                    // 将结果添加到主结果中
                    primaryResult = new Pair<>(data, STATUS_NONE);
                    // 进行黑盒派发
                    dispatchBlackBox(data, STATUS_NONE, startTime);
                    // An empty token is not saved, but it is still stored in primaryResult,
                    // dispatched and uploaded.
                    if (!TextUtils.isEmpty(data)) {
                        BlackBoxStore.saveToken(data);
                    }
                    // 上传黑盒数据
                    new BlackBoxUploader(context).upload(data, null, null);
                }
            });
            // 从tdrisk中同步获取黑盒
            try {
                // The blocking call runs after the async request has been started, on the same IO
                // thread; either result that arrives non-empty first can drain waiting callbacks,
                // and both are kept for getCachedBlackBox.
                final String result = TDRisk.getBlackBox();
                String syncMessage = StringDecryptor.decrypt("") + (SystemClock.elapsedRealtime() - startTime) + StringDecryptor.decrypt("") + result;
                // 保存同步获取的结果
                fallbackResult = new Pair<>(result, STATUS_SUCCESS);
                // 进行黑盒派发
                notifyCallbacks(result, STATUS_SUCCESS, startTime);
            } catch (Exception e) {
                // A failure here leaves fallbackResult unset and skips this dispatch, so waiting
                // callbacks depend on the async result or the delayed task.
                e.printStackTrace();
            }
        });
        StringDecryptor.decrypt("");
    }

    /**
     * 获取黑盒数据字符串
     *
     * @return 黑盒数据字符串，如果未获取到则返回null
     */
    public static String getBlackBoxToken() {
        // Holds the last token handed to callbacks; it is null until some dispatch happens and may
        // be empty after dispatching a cached value.
        return blackBoxToken;
    }

    /**
     * 请求黑盒数据，获取完成后通过回调返回结果
     * <p>
     * 已有黑盒数据或本地缓存时会立即调用回调返回，
     * 否则在延迟时间后派发。
     * </p>
     *
     * @param callback 获取黑盒数据的回调接口，为null时直接返回
     */
    public static void requestBlackBox(BlackBoxCallback callback) {
        String requestMessage = StringDecryptor.decrypt("") + callback;
        // 重置状态标识
        initialized.set(false);
        // With no callback, initialized becomes true only when nothing is queued, so a delayed
        // dispatch for already queued callbacks can still run.
        if (callback == null) {
            initialized.set(pendingCallbacks.isEmpty());
            return;
        }
        // 获取缓存的黑盒
        String token = getCachedBlackBox();
        // 内存中没有黑盒
        if (TextUtils.isEmpty(token)) {
            // 获取本地缓存 vs 一周以内有效
            long saveTime = BlackBoxStore.getSavedTime();
            // 在缓存时间内
            if ((System.currentTimeMillis() - saveTime) < 7 * 24 * 60 * 60 * 1000L) {
                // 赋值已经获取的黑盒
                token = BlackBoxStore.getSavedToken();
                // A stored token is used only when it was saved less than 7*24*60*60*1000 =
                // 604,800,000 ms ago, and it may still be empty.
                String cacheMessage = StringDecryptor.decrypt("") + token;
            } else {
                // 本地缓存已过期
                StringDecryptor.decrypt("");
            }
        }
        // 延迟派发的时间
        long delay = BlackBoxStore.getRetryDelay();
        // A delay of zero disables queuing: with no token, the callback is answered immediately
        // with an empty or null value.
        String delayMessage = StringDecryptor.decrypt("") + delay;
        // 如果没有获取到黑盒 并且有延迟时间
        if (TextUtils.isEmpty(token) && delay != 0) {
            // 暂存回调
            pendingCallbacks.add(callback);
            // delay 延迟期间收集回调
            AsyncExecutor.executeDelayed(() -> {
                // 黑盒没有派发 说明没有进行主动的派发
                if (!initialized.get() && pendingCallbacks.size() >= 1) {
                    // 异步派发
                    AsyncExecutor.execute(() -> {
                        // 改变派发状态
                        initialized.set(true);
                        // Whatever is in memory when the delay ends is dispatched, possibly an
                        // empty string; the week-old stored token is not consulted again here.
                        String saveToken = getCachedBlackBox();
                        // 记录黑盒
                        blackBoxToken = saveToken;
                        // 请求成功或者失败，回调都要执行
                        for (BlackBoxCallback cb : pendingCallbacks) {
                            cb.onBlackBoxReady(saveToken);
                        }
                        String dispatchMessage = StringDecryptor.decrypt("") + saveToken + StringDecryptor.decrypt("") + pendingCallbacks.size();
                        // 清空回调
                        pendingCallbacks.clear();
                        BlackBoxReporter.reportResult(!TextUtils.isEmpty(saveToken), STATUS_FAILED, SystemClock.elapsedRealtime() - startTime);
                    });
                }
            }, delay);
        } else {
            // 直接派发
            // 防止多次触发黑盒
            initialized.set(true);
            // 记录黑盒
            blackBoxToken = token;
            // The new callback is answered first, then each queued one is removed before it is
            // called, so a callback left from an earlier request is answered here and not again by
            // a later dispatch.
            callback.onBlackBoxReady(token);
            for (BlackBoxCallback cb : pendingCallbacks) {
                if (pendingCallbacks.remove(cb)) {
                    cb.onBlackBoxReady(token);
                }
            }
            // 上报结果
            BlackBoxReporter.reportResult(!TextUtils.isEmpty(token), STATUS_FAILED, SystemClock.elapsedRealtime() - startTime);
            String directMessage = StringDecryptor.decrypt("") + token;
        }
    }

    /**
     * 黑盒获取结果回调接口
     */
    public interface BlackBoxCallback {
        /**
         * 当黑盒数据准备完成时调用
         *
         * @param result 黑盒数据字符串，可能为空
         */
        void onBlackBoxReady(String result);
    }
}

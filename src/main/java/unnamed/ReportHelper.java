/*
 * Builds diagnostic text about SDK startup, ad requests, sources, loaders, results and errors, but
 * only when SdkFacade.isDebugMode() is true; otherwise every method returns before doing any work.
 * Text is assembled from StringDecryptor.decrypt pieces joined with arguments and state read from
 * SdkFacade, AdConfigManager, SourceRegistry and other helpers. The one piece of shared state is
 * the static reportedSourceTypes set, which lets logRealSource handle each real source type only
 * once. logLaunchInfo also schedules two delayed checks that run after it returns.
 */
package unnamed;

import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;

public class ReportHelper {

    /**
     * Like every method here, the debug-mode check comes first, so outside debug mode nothing else
     * runs.
     */
    public static void logStartup() {
        if (!SdkFacade.isDebugMode()) {
            return;
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    public static void logStatus(String status, boolean isDone) {
        if (!SdkFacade.isDebugMode()) {
            return;
        }
        // isDone only chooses between two text variants that differ in the fixed pieces around
        // status.
        if (isDone) {
            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + status + StringDecryptor.decrypt("");
        } else {
            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + status + StringDecryptor.decrypt("");
        }
    }

    public static void logErrorCode(int errorCode, String errorMsg) {
        if (!SdkFacade.isDebugMode()) {
            return;
        }
        String errorName = "";
        // Only codes 183002 and 183004 get an extra name; any other code leaves errorName empty,
        // so the text ends with errorMsg. For 183002, the middle piece depends on whether the
        // config priority equals 1.
        switch (errorCode) {
            case 183002:
                errorName = new StringBuilder().append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt(SdkFacade.getConfig().getPriority() == 1 ? "" : "")).append(
                        StringDecryptor.decrypt("")).toString();
                break;
            case 183004:
                errorName = StringDecryptor.decrypt("");
                break;
        }
        StringDecryptor.decrypt("");
        String message = StringDecryptor.decrypt("") + errorCode + StringDecryptor.decrypt("") + errorMsg + errorName;
    }

    public static void logPositionConfig(String positionId, String report) {
        if (!SdkFacade.isDebugMode()) {
            return;
        }
        StringBuilder sb = new StringBuilder(StringDecryptor.decrypt("") + positionId + StringDecryptor.decrypt(""));
        // A null config only leaves out the stgId part; the report text is still appended after
        // it.
        PositionConfigBean config = AdConfigManager.getPositionConfig(positionId);
        if (config != null) {
            sb.append(StringDecryptor.decrypt("")).append(config.getStgId());
        }
        sb.append(StringDecryptor.decrypt("")).append(report);
        // The branches are tested in order and only the first match adds a suffix, so a report
        // matching several patterns gets the earliest one. report must be non-null, or contains
        // throws a NullPointerException.
        if (report.contains(StringDecryptor.decrypt(""))) {
            sb.append(StringDecryptor.decrypt(""));
        } else if (report.contains(StringDecryptor.decrypt("")) || report.contains(StringDecryptor.decrypt("")) || report.contains(StringDecryptor.decrypt(""))) {
            sb.append(StringDecryptor.decrypt(""));
        } else if (report.contains(StringDecryptor.decrypt("")) || report.contains(StringDecryptor.decrypt(""))) {
            sb.append(StringDecryptor.decrypt(""));
        } else if (report.contains(StringDecryptor.decrypt(""))) {
            sb.append(StringDecryptor.decrypt(""));
        }
        StringDecryptor.decrypt("");
    }

    public static void logRequest(String statInfo) {
        if (!SdkFacade.isDebugMode()) {
            return;
        }
        StringDecryptor.decrypt("");
        String message = StringDecryptor.decrypt("") + statInfo + StringDecryptor.decrypt("");
    }

    public static void logNetworkState(boolean delayFlag) {
        if (!SdkFacade.isDebugMode()) {
            return;
        }
        // Either an explicit delay flag or an active StopManager selects the first pair of texts;
        // the second pair is used only when both are false.
        if (delayFlag || StopManager.getInstance().isActive()) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        } else {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
    }

    // Source types already reported, so each one is handled only once
    public static HashSet<String> reportedSourceTypes;

    public static void logRealSource(AdRequest adRequest) {
        if (!SdkFacade.isDebugMode()) {
            return;
        }
        // The set is created lazily on the first debug-mode call and is never cleared, so it is
        // shared by every later call.
        if (reportedSourceTypes == null) {
            reportedSourceTypes = new HashSet<>();
        }
        // A null adRequest returns after the set is created, without recording anything.
        if (adRequest != null) {
            // For example, two requests with the same real source type: the first adds it and
            // continues, and the second returns here.
            if (reportedSourceTypes.contains(adRequest.getRealSourceType())) {
                return;
            }
            reportedSourceTypes.add(adRequest.getRealSourceType());
            SourceRegistry.SourceInfo sourceInfo = SourceRegistry.getSourceInfo(adRequest.getRealSourceType());
            StringDecryptor.decrypt("");
            // The version comes from SourceRegistry when it knows the type; otherwise the
            // request's own version name is used.
            String message = StringDecryptor.decrypt("") + adRequest.getRealSourceType() + StringDecryptor.decrypt("") + (sourceInfo != null ? sourceInfo.getVersionName() : adRequest.getVersionName());
        }
    }

    public static void logCallback(ResultInfo resultInfo, String curAdInfo) {
        if (!SdkFacade.isDebugMode()) {
            return;
        }
        // The two parts are independent: a null or empty curAdInfo skips the first, and a null
        // resultInfo skips the second.
        if (!TextUtils.isEmpty(curAdInfo)) {
            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + curAdInfo;
        }
        if (resultInfo != null) {
            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + resultInfo.statusCode + StringDecryptor.decrypt("") + resultInfo.message + StringDecryptor.decrypt("") + resultInfo.type
                    + StringDecryptor.decrypt("") + resultInfo.token;
        }
    }

    public static void logLaunchInfo(AdConfig3 adConfig3) {
        if (!SdkFacade.isDebugMode()) {
            return;
        }
        if (adConfig3 == null) {
            return;
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringBuilder info = new StringBuilder(
                StringDecryptor.decrypt("") + StringDecryptor.decrypt(adConfig3.getPriority() == 1 ? "" : "") + StringDecryptor.decrypt(adConfig3.isVerbose() ? "" : "")
        );
        // Only priority 1 combined with non-verbose takes the first branch; priority 1 with
        // verbose set, or any other priority, appends the extra piece to info.
        if (adConfig3.getPriority() == 1 && !adConfig3.isVerbose()) {
            StringDecryptor.decrypt("");
        } else {
            StringDecryptor.decrypt("");
            info.append(StringDecryptor.decrypt(""));
        }
        String channelName = SdkFacade.getChannelName();
        StringDecryptor.decrypt("");
        // The trailing suffix is added only when channelName differs from the fixed comparison
        // string.
        String message = StringDecryptor.decrypt("") + adConfig3.getChannelName() + StringDecryptor.decrypt(
                "") + channelName + (StringDecryptor.decrypt("").equals(channelName) ? "" : StringDecryptor.decrypt(
                ""));
        StringDecryptor.decrypt("");
        String enabledMessage = StringDecryptor.decrypt("") + (adConfig3.isEnabledFlag() ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
        final String channel = SdkFacade.getChannel(SdkFacade.getApplication());
        final String deviceId = DeviceIdProvider.getDeviceId(SdkFacade.getApplication());
        // channel must be non-null here, or equals throws. When channel and device id are equal,
        // the shorter single-value text is built.
        if (!channel.equals(deviceId)) {
            StringDecryptor.decrypt("");
            String channelMessage = StringDecryptor.decrypt("") + channel + StringDecryptor.decrypt("") + deviceId + StringDecryptor.decrypt(
                    "");
        } else {
            StringDecryptor.decrypt("");
            String channelMessage = StringDecryptor.decrypt("") + channel;
        }
        // Five seconds after this call, Scheduler.isRunning(0) is checked, and text is built only
        // if it is false; the state is read at that later time, not now.
        ThreadUtils.postDelayed(() -> {
            if (!Scheduler.isRunning(0)) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
        }, 5 * 1000L);
        // One minute after this call, the text is built only if NetworkMonitor then reports no
        // available network.
        ThreadUtils.postDelayed(() -> {
            if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt(
                        "");
            }
        }, 60 * 1000L);
    }

    public static void logSimpleEvent(String event) {
        if (!SdkFacade.isDebugMode()) {
            return;
        }
        StringDecryptor.decrypt("");
        String message = StringDecryptor.decrypt("") + event + StringDecryptor.decrypt("");
    }

    public static void logVersion(boolean isTest) {
        if (!SdkFacade.isDebugMode()) {
            return;
        }
        // isTest selects the variant that includes the output of
        // SdkFacade.getParamBuilder().build(); otherwise two fixed pieces are used.
        if (isTest) {
            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + SdkFacade.getParamBuilder().build();
        } else {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
    }

    public static void logResult(int adType, String curSourceType, boolean isError, boolean isRetry) {
        if (!SdkFacade.isDebugMode()) {
            return;
        }
        String reason = "";
        // Only the six listed ad types get a reason piece; for any other type, reason stays empty
        // and the type number is followed directly by the next piece.
        switch (adType) {
            case 10029:
                reason = StringDecryptor.decrypt("");
                break;
            case 10030:
                reason = StringDecryptor.decrypt("");
                break;
            case 7:
                reason = StringDecryptor.decrypt("");
                break;
            case 5:
                reason = StringDecryptor.decrypt("");
                break;
            case 6:
                reason = StringDecryptor.decrypt("");
                break;
            case 10:
                reason = StringDecryptor.decrypt("");
                break;
        }
        // isError takes precedence over isRetry: isError true with isRetry true still uses the
        // first variant, and the third variant is used only when both are false.
        if (isError) {
            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + adType + reason + StringDecryptor.decrypt("")
                    + curSourceType + StringDecryptor.decrypt("");
        } else if (isRetry) {
            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + adType + reason + StringDecryptor.decrypt("")
                    + curSourceType + StringDecryptor.decrypt("");
        } else {
            StringDecryptor.decrypt("");
            String message = StringDecryptor.decrypt("") + adType + reason + StringDecryptor.decrypt("")
                    + curSourceType + StringDecryptor.decrypt("");
        }
    }

    public static void logLoader(String positionId, AdLoader adLoader) {
        if (!SdkFacade.isDebugMode()) {
            return;
        }
        StringBuilder report = new StringBuilder(StringDecryptor.decrypt("") + positionId + StringDecryptor.decrypt(""));
        // The stat id is appended only when both the loader and its statistics bean are non-null;
        // otherwise the report holds just the position id part.
        if (adLoader != null && adLoader.getStatisticsAdBean() != null) {
            report.append(StringDecryptor.decrypt("")).append(adLoader.getStatisticsAdBean().getStatId());
        }
        StringDecryptor.decrypt("");
    }

    public static void logDetail(String ignoreReason, AdError2 adError) {
        if (!SdkFacade.isDebugMode()) {
            return;
        }
        StringDecryptor.decrypt("");
        // A null adError drops the whole code and message part, leaving the text to end with
        // ignoreReason and the piece after it.
        String message = StringDecryptor.decrypt("") + ignoreReason + StringDecryptor.decrypt("") + (adError != null ? StringDecryptor.decrypt("") + adError.getCode() + StringDecryptor.decrypt("") + adError.getMessage() : "");
    }
}

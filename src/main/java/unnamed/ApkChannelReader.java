package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ApkChannelReader {

    private ApkChannelReader() {
    }

    /**
     * 读取 APK 渠道信息
     *
     * @param context context
     */
    public static @Nullable
    String getChannel(@NonNull Context context) {
        return getChannelOrDefault(context, null);
    }

    /**
     * 通过 EXTRA key 读取 APK 信息
     *
     * @param context   context
     * @param extraName extra key
     * @return 渠道信息，如果不存在，返回 null
     */
    public static @Nullable
    String getChannelValue(@NonNull Context context, @NonNull String extraName) {
        Map<String, String> channelMap = readChannelMap(context);
        if (channelMap == null) {
            return null;
        } else {
            return channelMap.get(extraName);
        }
    }

    public static @Nullable
    String getValue(@NonNull Context context, @NonNull String extraName) {
        return getChannelValue(context, extraName);
    }

    /**
     * 读取渠道信息，得到Key-Value
     * 如果需要高效读取，请自行缓存
     *
     * @param context context
     */
    public static @Nullable
    Map<String, String> readChannelMap(@NonNull Context context) {
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        return ChannelParser.parseChannelMap(new File(apkPath));
    }

    /**
     * 打开渠道文件
     */
    public static @Nullable
    ApkChannelFile openChannelFile(@NonNull Context context) {
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        return ChannelParser.parseChannelFile(new File(apkPath));
    }

    /**
     * 读取 APK 路径
     *
     * @param context context
     */
    private static @Nullable
    String getApkPath(@NonNull Context context) {
        try {
            ApplicationInfo ai = context.getApplicationInfo();
            if (ai == null) {
                return null;
            }
            return ai.sourceDir;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 读取渠道信息
     *
     * @param context   Application Context
     * @param debugChannel 没有渠道文件时返回的默认渠道
     */
    public static @Nullable
    String getChannelOrDefault(@NonNull Context context, @NonNull String debugChannel) {
        ApkChannelFile channelFile = openChannelFile(context);
        if (channelFile == null) {
            return debugChannel;
        }
        return channelFile.getChannel();
    }
}

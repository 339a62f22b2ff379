/*
 * Resolves the app's distribution channel and channel name, and caches each in static fields for
 * the life of the process. Each lookup first asks ApkChannelReader. Only if that yields an empty
 * value does it scan the installed APK's zip entries for a META-INF entry with the matching
 * prefix, keeping the text after the first underscore. Fixed defaults cover the case where both
 * sources come up empty. In debug mode, with tool params present, getChannel returns a modified
 * channel from AppFileCache without caching it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelHelper {

    private static final String channelPrefix = "channel_";
    /**
     * Name of the last META-INF entry starting with channel_. Null means the APK has not been
     * scanned yet; an empty string means it was scanned and nothing matched.
     */
    private static String channelEntry;
    private static String channel;

    private static final String channelNamePrefix = "channelname_";
    /**
     * Same meaning as channelEntry, but for entries starting with channelname_.
     */
    private static String channelNameEntry;
    private static String channelName;

    private static String defaultChannel = "64";

    private static int loadState = -1;

    /**
     * Enumerates every entry of the APK at sourceDir; if several entries match, the last one
     * enumerated wins. An IOException is printed and leaves the entry unset. The finally block
     * then turns null into an empty string, so the getters' null checks skip later scans and
     * split() never sees null.
     */
    private synchronized static void loadChannelEntry(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith("META-INF/" + channelPrefix)) {
                    channelEntry = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (channelEntry == null) {
                channelEntry = "";
            }
        }
    }

    public static String getChannel(Context context) {
        // A non-empty cached value short-circuits every later call, including the debug override
        // below.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        //如果是调试模式，则去读取测试的渠道
        if (NetworkModeHelper.isDebugMode() && ToolConfig.getParams() != null) {
            // The override is returned but not stored in channel, so it is read again on each call
            // while channel stays empty.
            String valueBeforeModify = AppFileCache.getModifiedChannel();
            if (!TextUtils.isEmpty(valueBeforeModify)) {
                String modifiedLog = "获取修改渠道:" + channel;
                return valueBeforeModify;
            }
        }
        channel = ApkChannelReader.getChannel(context);
        String v2Log = "获取v2 渠道:" + channel;
        if (TextUtils.isEmpty(channel)) {
            if (channelEntry == null) {
                //老方式，读取META-INF渠道信息
                loadChannelEntry(context);
            }
            // A limit of 2 splits only at the first underscore: META-INF/channel_1001 gives
            // [META-INF/channel, 1001], so channel becomes 1001. An empty entry gives a single
            // element and leaves channel as it was.
            String[] arr = channelEntry.split("_", 2);
            if (arr.length >= 2) {
                channel = arr[1];
            }
            if (TextUtils.isEmpty(channel)) {
                // Reached when neither ApkChannelReader nor the META-INF entry produced a value.
                // The default is then cached like a real channel.
                channel = defaultChannel;
            }
            String v1Log = "获取v1 渠道:" + channel;

        }
        return channel;
    }

    /**
     * 获取渠道名称
     */
    public static String getChannelName(Context context) {
        if (!TextUtils.isEmpty(channelName)) {
            return channelName;
        }
        // The channelname key is looked up first; the META-INF scan is only the fallback.
        channelName = ApkChannelReader.getValue(context, "channelname");
        if (TextUtils.isEmpty(channelName)) {
            if (channelNameEntry == null) {
                loadChannelNameEntry(context);
            }
            try {
                // For example, META-INF/channelname_store gives store. Any exception thrown here
                // also sets the GuanWang default.
                String[] arr = channelNameEntry.split("_", 2);
                if (arr.length >= 2) {
                    channelName = arr[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
                channelName = "GuanWang";
            }
            if (TextUtils.isEmpty(channelName)) {
                channelName = "GuanWang";
            }
        }
        return channelName;
    }

    /**
     * 获取META-INF渠道名称
     */
    public static String loadChannelNameEntry(Context context) {
        // Runs the same scan as loadChannelEntry but for the channelname_ prefix. It returns the
        // entry name, which is empty when nothing matched or the APK could not be read.
        String apkPath = context.getApplicationInfo().sourceDir;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith("META-INF/" + channelNamePrefix)) {
                    channelNameEntry = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (channelNameEntry == null) {
                channelNameEntry = "";
            }
        }
        return channelNameEntry;
    }
}

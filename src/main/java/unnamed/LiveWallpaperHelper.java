package unnamed;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.wk.wallpapersdk.activity.DynamicWallpaperPreviewActivity;
import com.wk.wallpapersdk.activity.LiveWallpaperSettingDelegateActivity;
import com.wk.wallpapersdk.service.VideoWallpaperService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LiveWallpaperHelper {
    public static final int MODE_PREVIEW = 3;
    public static final int REQUEST_CODE_WALLPAPER = 2048;
    public static final int MODE_APPLY = 1;
    public static final int MODE_BOTH = 2;
    private static List<String> wallpaperList = new ArrayList();

    public static void disableLiveWallpaper(Context context) {
        MuteSettings.setLiveWallpaperEnabled(false, context);
    }

    public static String getWallpaperPath(Context context) {
        return MuteSettings.getWallpaperPath(context);
    }

    public static void setLiveWallpaperFlag(boolean enabled, Context context) {
        MuteSettings.setLiveWallpaperFlag(enabled, context);
        if (isVideoWallpaperActive(context)) {
            VideoWallpaperService.sendStopCommand(context);
        }
    }

    public static boolean isAutoPlay(Context context) {
        return MuteSettings.isAutoPlay(context);
    }

    private static void applyToActivity(String path, boolean soundEnabled, Activity activity, boolean notifyPermission) {
        MuteSettings.setPendingWallpaperPath(path, activity);
        MuteSettings.setSoundEnabled(soundEnabled, activity);
        if (notifyPermission) {
            try {
                ((PermissionCallback) activity).onPermissionResult(true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void applyFromFragment(String path, boolean soundEnabled, Fragment fragment, int requestCode, WallpaperCallback callback) {
        MuteSettings.setWallpaperPath(path, fragment.getActivity());
        MuteSettings.setLiveWallpaperFlag(soundEnabled, fragment.getActivity());
        if (isVideoWallpaperActive(fragment.getActivity())) {
            DynamicWallpaperPreviewActivity.start(fragment, REQUEST_CODE_WALLPAPER, callback);
        } else {
            Intent intent = new Intent(StringDecryptor.decrypt(""));
            intent.putExtra(StringDecryptor.decrypt(""), new ComponentName(fragment.getActivity(), VideoWallpaperService.class));
            try {
                fragment.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                fragment.getActivity().setResult(Activity.RESULT_CANCELED);
            }
        }
    }

    public static void saveTimestamp(long ts, Context ctx) {
        MuteSettings.saveTimestamp(ts, ctx);
    }

    public static void refreshWallpaperService(Context context) {
        if (context != null && isVideoWallpaperActive(context)) {
            VideoWallpaperService.sendStartCommand(context);
        }
    }

    public static boolean isShowTipEnabled(Context context) {
        return MuteSettings.isShowTipEnabled(context);
    }

    public static boolean isPreviewShown(Context context) {
        return MuteSettings.isPreviewShown(context);
    }

    public static boolean isPlaybackPaused(Context context) {
        return MuteSettings.isPlaybackPaused(context);
    }

    public static boolean isVideoWallpaperActive(Context context) {
        WallpaperInfo wallpaperInfo;
        WallpaperManager wm = WallpaperManager.getInstance(context);
        return wm != null && (wallpaperInfo = wm.getWallpaperInfo()) != null && context != null
                && VideoWallpaperService.class.getName().equalsIgnoreCase(wallpaperInfo.getServiceName())
                && context.getPackageName().equalsIgnoreCase(wallpaperInfo.getPackageName());
    }

    public static void applyWallpaperAt(int index, Context context) {
        if (wallpaperList != null && !wallpaperList.isEmpty()) {
            int idx = index % wallpaperList.size();
            MuteSettings.setWallpaperPath(wallpaperList.get(idx), context);
            MuteSettings.setSavedIndex(idx, context);
        }
    }

    public static void applyByMode(String path, boolean soundEnabled, Activity activity, int requestCode, WallpaperCallback callback, int mode) {
        if (!(activity instanceof PermissionCallback)) {
            return;
        }
        if (mode == 1) {
            applyAndNotify(path, soundEnabled, activity, requestCode, callback);
        } else if (mode == 2) {
            applyToActivity(path, soundEnabled, activity, true);
        } else {
            applyToActivity(path, soundEnabled, activity, false);
            applyAndNotify(path, soundEnabled, activity, requestCode, callback);
        }
    }

    public static long getSavedTime(Context context) {
        return MuteSettings.getSavedTime(context);
    }

    public static int getSavedIndex(Context context) {
        return MuteSettings.getSavedIndex(context);
    }

    public static String getSavedPath(Context context) {
        return MuteSettings.getSavedPath(context);
    }

    private static void resolvePreviewActivity(Intent intent) {
        List<ResolveInfo> activities = Utils.getApp().getPackageManager().queryIntentActivities(intent, 0);
        if (activities.size() <= 1) {
            return;
        }
        ResolveInfo match = null;
        for (ResolveInfo info : activities) {
            if (info != null
                    && info.activityInfo != null
                    && StringDecryptor.decrypt("").equals(info.activityInfo.name)
                    && StringDecryptor.decrypt("").equals(info.activityInfo.packageName)) {
                match = info;
                break;
            }
        }
        if (match == null) {
            return;
        }
        ActivityInfo ai = match.activityInfo;
        intent.setClassName(ai.packageName, ai.name);
    }

    public static void setSoundEnabled(boolean enabled, Context context) {
        MuteSettings.setSoundEnabled(enabled, context);
    }

    public static void setShowTip(boolean enabled, Context context) {
        MuteSettings.setShowTip(enabled, context);
    }

    public static void setWallpaperList(List<String> list, Context context) {
        if (list != null && !list.isEmpty()) {
            wallpaperList.clear();
            wallpaperList.addAll(list);
            applyWallpaperAt(0, context);
        }
    }

    private static void applyAndNotify(String path, boolean soundEnabled, Activity activity, int requestCode, WallpaperCallback callback) {
        MuteSettings.setWallpaperPath(path, activity);
        MuteSettings.setLiveWallpaperFlag(soundEnabled, activity);
        if (isVideoWallpaperActive(activity)) {
            try {
                VideoWallpaperService.sendStartCommand(activity);
                callback.onSuccess(activity);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            Intent intent = new Intent(activity, LiveWallpaperSettingDelegateActivity.class);
            intent.putExtra(StringDecryptor.decrypt(""), VideoWallpaperService.class.getName());
            intent.setPackage(activity.getPackageName());
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static boolean needsRefresh(Context context) {
        if (!isAutoPlay(context) || wallpaperList.isEmpty()) {
            return false;
        }
        return System.currentTimeMillis() - MuteSettings.getLastSwitchTime(context) >= MuteSettings.getSavedTime(context);
    }

    public static List<String> getWallpaperList() {
        return wallpaperList == null ? new ArrayList<>() : wallpaperList;
    }

    public static void setWallpaperPath(String path, Context context) {
        if (context != null && !TextUtils.isEmpty(path) && isVideoWallpaperActive(context)) {
            MuteSettings.setWallpaperPath(path, context);
            VideoWallpaperService.sendStartCommand(context);
        }
    }

    public static void clearWallpaper(Context context) {
        WallpaperManager wm = WallpaperManager.getInstance(context.getApplicationContext());
        if (wm != null) {
            try {
                wm.clear();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    public interface WallpaperCallback {
        void onSuccess(Activity activity);

        void onError(String message);
    }
}

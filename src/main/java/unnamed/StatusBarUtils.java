/*
 * Static helpers that measure the status bar and set its color, translucency and icon tint on an
 * Activity window, with separate paths for API 19, 21 and 23 and up. The height is worked out once
 * and kept in a static field. It tries a reflected dimension id first, then a resource lookup by
 * name, then a 36dp default. setTranslucentStatusBar and setLightStatusIcons both feed into
 * setStatusBarColor, and applyStatusBarHeight uses the cached height to size a view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class StatusBarUtils {

    /**
     * -1 marks the height as not yet computed. Once it is above 0, the value is reused on every
     * later call, whatever Resources is passed.
     */
    private static int statusBarHeight = -1;
    private static final int DEFAULT_HEIGHT_DP = 36;

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Resources res) {
        // A null Resources returns the default without caching it.
        if (res == null) {
            return getDefaultStatusBarHeight();
        }
        if (statusBarHeight <= 0) {
            try {
                // Reads an int resource id by reflection from a field of a class named by a
                // decoded string. Any failure is only printed and leaves the cache unset, so the
                // next fallback runs.
                Class<?> cl = Class.forName(StringCipher.decode(""));
                Object obj = cl.newInstance();
                Field field = cl.getField(StringCipher.decode(""));
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = res.getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Each fallback runs only while the height is still not positive, so the 36dp default is
        // the last resort.
        if (statusBarHeight <= 0) {
            statusBarHeight = getStatusBarHeightFromResources(res);
        }
        if (statusBarHeight <= 0) {
            statusBarHeight = getDefaultStatusBarHeight();
        }
        return statusBarHeight;
    }

    /**
     * 设置透明状态栏
     *
     * @param act      activity
     */
    public static void setTranslucentStatusBar(Activity act, boolean darkText) {
        if (act == null) {
            return;
        }
        // Light text gets black with alpha 0x33 on API 19 to 22, while dark text gets 0, fully
        // transparent. On API 23 and up the bar color passed is always 0.
        boolean shouldMakeTransparent = !darkText;
        int targetColor = shouldMakeTransparent ? 0x33000000 : 0;
        setStatusBarColor(act, darkText, 0, targetColor);
    }

    /**
     * 将状态栏图标、文字设为深色
     */
    public static void setLightStatusIcons(Activity act) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = act.getWindow().getDecorView();
            // The flag is ORed into the current visibility, so flags set earlier stay.
            decorView.setSystemUiVisibility(
                    decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 应用状态栏高度
     *
     * @param ctx  context
     */
    public static void applyStatusBarHeight(Context ctx, View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(ctx.getResources());
            // Below API 19, or when the view has no layout params, the view is left unchanged.
            if (lp != null) {
                lp.height = statusBarHeight;
                view.setLayoutParams(lp);
            }
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity              activity
     * @param darkText              是否为深色字体
     * @param statusBarColor        状态栏颜色值，在 SDK 版本至少为 6.0 时有效
     * @param translucentStatusColor 状态栏颜色值，在 SDK 版本至少为 4.4 且小于 6.0 时有效
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean darkText, int statusBarColor, int translucentStatusColor) {
        Window w = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This call replaces all visibility flags, so the light-icon flag must be added after
            // it, as done below.
            w.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                              | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor takes effect only with this flag set and the translucent flag
            // cleared, which is why the clear comes above.
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                w.setStatusBarColor(statusBarColor);
                if (darkText) {
                    setLightStatusIcons(activity);
                }
            } else {
                // API 21 and 22 cannot switch to dark icons, so they get translucentStatusColor
                // instead of statusBarColor.
                w.setStatusBarColor(translucentStatusColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            try {
                // KitKat has no setStatusBarColor, so StatusBarTintHelper is used instead. Any
                // exception is swallowed, which leaves only the translucent flag.
                StatusBarTintHelper tintManager = new StatusBarTintHelper(activity);
                tintManager.setTintEnabled(true);
                tintManager.setTintColor(translucentStatusColor);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 设置透明窗口
     */
    public static void setTranslucentWindow(Window win) {
        if (Build.VERSION.SDK_INT < 19) {
            // Before API 19 there is no translucent status flag, so the window goes fullscreen
            // instead.
            win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            win.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 获取状态栏高度，安全方式
     */
    public static int getStatusBarHeightSafe(Resources res) {
        // Reports 0 below API 19, which matches applyStatusBarHeight doing nothing there.
        if (Build.VERSION.SDK_INT >= 19) {
            return getStatusBarHeight(res);
        } else {
            return 0;
        }
    }

    /**
     * 设置透明状态栏
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (activity == null) return;

        // 检查窗口是否存在
        Window window = activity.getWindow();
        if (window == null) return;

        // Unlike setStatusBarColor, this never changes the icon color and has no tint fallback on
        // KitKat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置全屏布局标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            // 允许窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色为透明
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 设置窗口添加透明状态栏标志
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 获取默认状态栏高度
     */
    private static int getDefaultStatusBarHeight() {
        // Used only when Resources is null or both lookups fail.
        return DensityUtils.dp2px((float) DEFAULT_HEIGHT_DP);
    }

    /**
     * 从系统资源获取状态栏高度
     */
    private static int getStatusBarHeightFromResources(Resources resources) {
        int resourceId = resources.getIdentifier(
                StringCipher.decode(""),
                StringCipher.decode(""),
                StringCipher.decode("")
        );
        // getIdentifier returns 0 when no such resource exists. Returning -1 tells the caller to
        // fall back to the default.
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return -1;
    }

}

/*
 * Static helpers that read device, network, locale and display facts from Android system services,
 * Build fields, system properties and a properties file, plus small clipboard and permission
 * helpers. Three results are cached in static fields (user agent, IMEI and status bar height), and
 * once a usable value is stored the matching getter returns it without asking the system again.
 * Many lookups catch their exceptions and fall back to an empty string, null, -1 or a default, but
 * some let failures such as a null context propagate. getRootStatus sorts the device into one of
 * six codes by testing groups of property keys in a fixed order. Service names, keys and format
 * strings all come from StringDecryptor.decrypt, either at class load or at call time.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.utils.OSUtilsEx;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

public class DeviceInfo {

    /**
     * Filled either by setUserAgent or lazily by getUserAgent on the main thread; once non-empty,
     * neither of them replaces it.
     */
    private static String userAgentCache;
    /**
     * Starts empty so the isEmpty test treats it as not fetched; if the telephony call stores
     * null, it is still treated as not fetched and the next call queries again.
     */
    private static String imeiCache = "";
    /**
     * -1 marks "not computed"; a failed lookup leaves it at -1, so every later call retries and
     * returns -1 until one succeeds.
     */
    private static int statusBarHeightCache = -1;
    /**
     * Result codes of getRootStatus; each code other than ONE identifies the first property group
     * that matched, in the order that branch checks them.
     */
    public static final int ROOT_STATUS_FIVE = 5;
    public static final int ROOT_STATUS_FOUR = 4;
    public static final int ROOT_STATUS_SIX = 6;
    public static final int ROOT_STATUS_ONE = 1;       // 未检测到任何特征
    public static final int ROOT_STATUS_THREE = 3;
    public static final int ROOT_STATUS_TWO = 2;
    /**
     * Keys are decrypted once at class initialisation. getRootStatus groups them as 1 to 3 for
     * TWO, 4 with 6 to 8 for FIVE, 9 to 11 for THREE and 12 to 14 for SIX; ROOT_PROP_5 is not a
     * key but a substring searched for inside the value of ROOT_PROP_4.
     */
    private static final String ROOT_PROP_1 = StringDecryptor.decrypt("");
    private static final String ROOT_PROP_2 = StringDecryptor.decrypt("");
    private static final String ROOT_PROP_3 = StringDecryptor.decrypt("");
    private static final String ROOT_PROP_4 = StringDecryptor.decrypt("");
    private static final String ROOT_PROP_5 = StringDecryptor.decrypt("");
    private static final String ROOT_PROP_6 = StringDecryptor.decrypt("");
    private static final String ROOT_PROP_7 = StringDecryptor.decrypt("");
    private static final String ROOT_PROP_8 = StringDecryptor.decrypt("");
    private static final String ROOT_PROP_9 = StringDecryptor.decrypt("");
    private static final String ROOT_PROP_10 = StringDecryptor.decrypt("");
    private static final String ROOT_PROP_11 = StringDecryptor.decrypt("");
    private static final String ROOT_PROP_12 = StringDecryptor.decrypt("");
    private static final String ROOT_PROP_13 = StringDecryptor.decrypt("");
    private static final String ROOT_PROP_14 = StringDecryptor.decrypt("");

    /**
     * Returns null when the manager is missing or holds no text; getText is called twice, so the
     * clip is read once for the check and again for the result.
     */
    public static String getClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(StringDecryptor.decrypt(""));
        if (cm == null || cm.getText() == null) {
            return null;
        }
        return cm.getText().toString();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    // 通过反射读取系统属性，失败时返回默认值
    private static String getSystemProperty(String key, String defaultValue) {
        // Any reflection failure (class or method not found, invoke error, non-String result)
        // yields defaultValue, so callers passing "" cannot tell a failed read from an absent
        // property.
        try {
            Class<?> classType = Class.forName(StringDecryptor.decrypt(""));
            Method getMethod = classType.getMethod(StringDecryptor.decrypt(""), String.class, String.class);
            return (String) getMethod.invoke(classType, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * 适配状态栏高度
     */
    public static void fitViewToStatusBarHeight(Context context, View rootView) {
        // Below KitKat the view is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        int statusBarHeight = getStatusBarHeight(context);
        // Skipped when the view has no layout params yet or the height lookup returned -1; a
        // height of 0 still passes and collapses the view.
        if (params != null && statusBarHeight >= 0) {
            params.height = statusBarHeight;
            rootView.setLayoutParams(params);
        }
    }

    /**
     * @desc : 获取屏幕大小
     */
    public static String getScreenResolution(Context context) {
        // Reads the default display's metrics, so the numbers follow the current orientation; the
        // two values are joined by a separator from StringDecryptor. A null WindowManager throws
        // here.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecryptor.decrypt(""));
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return width + StringDecryptor.decrypt("") + height;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Only the active network is checked, so a Wi-Fi link that is not the default network reports
     * false; exceptions are logged and also give false.
     */
    public static boolean isWifiConnected(Context ctx) {
        boolean wifi = false;
        if (ctx == null) {
            return wifi;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(StringDecryptor.decrypt(""));
            if (cm != null) {
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                wifi = (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo
                    .getType() == ConnectivityManager.TYPE_WIFI);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wifi;
    }

    /**
     * A decrypted default is returned for a null context or for any Throwable, including a null
     * TelephonyManager; otherwise whatever getSimOperator returns, possibly empty, is passed
     * through.
     */
    public static String getSimOperator2(Context context) {
        String operator = StringDecryptor.decrypt("");
        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(""));
                operator = tm.getSimOperator();
            } catch (Throwable e) {
            }
        }
        return operator;
    }

    /**
     * Every exception, including one from a null context or a missing service, is swallowed, so a
     * failed copy is silent.
     */
    public static void copyToClipboard(Context context, String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecryptor.decrypt(""));
            clipboard.setText(text);
        } catch (Exception e) {
        }
    }

    /**
     * From Android Q on this always returns "" and never touches the cache. Below Q it needs the
     * permission; O and later use getImei, older releases getDeviceId, and the result is cached
     * and returned even when it is null.
     */
    @SuppressLint("MissingPermission")
    public static String getImei(final Context context) {
        if (!TextUtils.isEmpty(imeiCache)) {
            return imeiCache;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(context, StringDecryptor.decrypt(""))
                == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(""));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imeiCache = telephonyManager.getImei();
                } else {
                    imeiCache = telephonyManager.getDeviceId();
                }
                return imeiCache;
            }
        }
        return "";
    }

    /**
     * A base version of -1 drops the middle part: name "X", base 3 and version "1.2" give "X 3
     * 1.2", while base -1 gives "X 1.2".
     */
    public static String getRomInfo() {
        OSUtilsEx.ROM rom = OSUtilsEx.getRom();
        RomUtils.RomInfo ri = RomUtils.getRomInfo();
        int baseVersion = rom.getBaseVersion();
        if (baseVersion == -1) {
            return ri.getName() + " " + ri.getVersion();
        }
        return ri.getName() + " " + baseVersion + " " + ri.getVersion();
    }

    /**
     * Prefers the SIM country ISO combined with the locale language through a decrypted format
     * string, and otherwise combines the locale's language and country the same way; both parts
     * are lower-cased.
     */
    public static String getCountryCode(Context context) {
        Locale locale = Locale.getDefault();
        String code = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(""));
            if (tm != null) {
                code = tm.getSimCountryIso();
                // Formatting happens only for a non-empty SIM code; an empty or null code leaves
                // the value for the locale fallback below.
                if (code != null && !code.equals("")) {
                    code = String.format(StringDecryptor.decrypt(""), new Object[]{locale.getLanguage().toLowerCase(), code.toLowerCase()});
                }
            }
        } catch (Throwable e) {
        }
        if (code == null || code.equals("")) {
            code = String.format(StringDecryptor.decrypt(""), new Object[]{locale.getLanguage().toLowerCase(), locale.getCountry()
                .toLowerCase()});
        }
        if (code == null) {
            code = StringDecryptor.decrypt("");
        }
        return code;
    }

    /**
     * The resource is looked up by name twice; an identifier of 0 means it does not exist and the
     * height stays 0.
     */
    public static int getNotchHeight(Context context) {
        int result = 0;
        if (context.getResources()
            .getIdentifier(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")) != 0) {
            int resourceId = context.getResources()
                .getIdentifier(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            result = context.getResources()
                .getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Masks the size bits of screenLayout; the size constants rise from small to xlarge, so both
     * LARGE and XLARGE count. Relies on Utils already holding the application.
     */
    public static boolean isLargeScreen() {
        int size = Utils.getApp().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * HarmonyUtils decides which version string is reported; otherwise the Android release string
     * is used.
     */
    public static String getOsVersion() {
        if (HarmonyUtils.isHarmony()) {
            return HarmonyUtils.getHarmonyVersion();
        } else {
            return Build.VERSION.RELEASE;
        }
    }

    /**
     * Only the first non-empty value is kept; later calls with a different agent are ignored.
     */
    public static void setUserAgent(String userAgent) {
        if (TextUtils.isEmpty(userAgentCache)) {
            userAgentCache = userAgent;
        }
    }

    /**
     * Uses the application context; only NoSuchFieldError is caught, so other runtime exceptions
     * reach the caller.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(StringDecryptor.decrypt(""));
                if (cm != null) {
                    NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * No null check on the context, unlike getSecureSettingValue.
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), StringDecryptor.decrypt(""));
    }

    public static String getTimeZoneName() {
        return TimeZone.getDefault()
            .getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * API 26 及以上读取系统属性，低版本读取系统根目录下的属性文件
     */
    public static int getRootStatus() {
        // The two branches check in different orders: API 26 and later test keys 9 to 11 first,
        // while the file branch tests 1 to 3 first, so a device matching both groups gets THREE on
        // newer releases and TWO on older ones.
        if (Build.VERSION.SDK_INT > 25) {
            if (!TextUtils.isEmpty(getSystemProperty(ROOT_PROP_9, "")) || !TextUtils.isEmpty(getSystemProperty(
                ROOT_PROP_10, "")) || !TextUtils.isEmpty(getSystemProperty(ROOT_PROP_11, ""))) {
                return ROOT_STATUS_THREE;
            }
            if (!TextUtils.isEmpty(getSystemProperty(ROOT_PROP_1, "")) || !TextUtils.isEmpty(getSystemProperty(
                ROOT_PROP_2, "")) || !TextUtils.isEmpty(getSystemProperty(ROOT_PROP_3, ""))) {
                return ROOT_STATUS_TWO;
            }
            // ROOT_PROP_4 counts only when its value contains ROOT_PROP_5; a non-empty value alone
            // is not enough. The property is read twice.
            if ((!TextUtils.isEmpty(getSystemProperty(ROOT_PROP_4, "")) && getSystemProperty(ROOT_PROP_4, "")
                .contains(ROOT_PROP_5)) || !TextUtils.isEmpty(getSystemProperty(ROOT_PROP_6, "")) || !TextUtils.isEmpty(getSystemProperty(
                ROOT_PROP_7, "")) || !TextUtils.isEmpty(getSystemProperty(ROOT_PROP_8, ""))) {
                return ROOT_STATUS_FIVE;
            }
            if (!TextUtils.isEmpty(getSystemProperty(ROOT_PROP_12, ""))
                || !TextUtils.isEmpty(getSystemProperty(ROOT_PROP_13, ""))
                || !TextUtils.isEmpty(getSystemProperty(ROOT_PROP_14, ""))) {
                return ROOT_STATUS_SIX;
            }
            return ROOT_STATUS_ONE;
        }

        // In the file branch a key only has to be present; an empty value still matches, unlike
        // the branch above where empty counts as absent.
        FileInputStream fis = null;
        Properties prop = null;
        try {
            File file = new File(Environment.getRootDirectory(), StringDecryptor.decrypt(""));
            fis = new FileInputStream(file);
            prop = new Properties();
            prop.load(fis);

            if (prop.getProperty(ROOT_PROP_1) != null || prop.getProperty(ROOT_PROP_2) != null || prop.getProperty(
                ROOT_PROP_3) != null) {
                return ROOT_STATUS_TWO;
            }
            if ((prop.getProperty(ROOT_PROP_4) != null && prop.getProperty(ROOT_PROP_4)
                .contains(ROOT_PROP_5)) || prop.getProperty(ROOT_PROP_6) != null || prop.getProperty(
                ROOT_PROP_7) != null || prop.getProperty(ROOT_PROP_8) != null) {
                return ROOT_STATUS_FIVE;
            }
            if (prop.getProperty(ROOT_PROP_9) != null || prop.getProperty(ROOT_PROP_10) != null || prop.getProperty(
                ROOT_PROP_11) != null) {
                return ROOT_STATUS_THREE;
            }
            if (prop.getProperty(ROOT_PROP_12) != null || prop.getProperty(ROOT_PROP_13) != null
                || prop.getProperty(ROOT_PROP_14) != null) {
                return ROOT_STATUS_SIX;
            }
        } catch (Exception e) {
            // A missing or unreadable file is logged and falls through to ROOT_STATUS_ONE.
            e.printStackTrace();
        } finally {
            // Runs on the early returns too, closing the stream and clearing the loaded
            // properties.
            try {
                if (fis != null) fis.close();
                if (prop != null) prop.clear();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ROOT_STATUS_ONE;
    }

    public static String getDefaultBrowserPackage(Context context) {
        Intent intent = new Intent(StringDecryptor.decrypt(""));
        intent.addCategory(StringDecryptor.decrypt(""));
        PackageManager packageManager = context.getPackageManager();
        // Returns null when nothing resolves or when the resolved package equals a fixed decrypted
        // name; otherwise that package name.
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
        if (resolveInfo == null || resolveInfo.activityInfo == null) {
            return null;
        }
        if (resolveInfo.activityInfo.packageName.equals(StringDecryptor.decrypt(""))) {
            return null;
        }
        return resolveInfo.activityInfo.packageName;
    }

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeightCache != -1) {
            return statusBarHeightCache;
        }
        try {
            // Instantiates a reflected class, reads a public field holding a resource id and
            // converts that dimension to pixels; only a successful conversion is cached.
            Class<?> c = Class.forName(StringDecryptor.decrypt(""));
            Object obj = c.newInstance();
            Field field = c.getField(StringDecryptor.decrypt(""));
            // The field value is converted to a string and parsed, so a non-integer value throws
            // NumberFormatException, which is caught and leaves the cache at -1.
            int x = Integer.parseInt(field.get(obj)
                .toString());
            statusBarHeightCache = context.getResources()
                .getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeightCache;
    }

    /**
     * Returns "" when there is no active network or on any exception; otherwise one of five
     * decrypted labels: Wi-Fi, two listed mobile subtype groups, a default for every other mobile
     * subtype, or any other network type.
     */
    public static String getNetworkType(Context context) {
        String netType = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(""));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return netType;
            }
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecryptor.decrypt("");
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int nSubType = networkInfo.getSubtype();
                switch (nSubType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = StringDecryptor.decrypt("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        netType = StringDecryptor.decrypt("");
                        break;
                    // Every mobile subtype not listed above, including newer radio types, gets
                    // this label.
                    default:
                        netType = StringDecryptor.decrypt("");
                        break;
                }
            } else {
                netType = StringDecryptor.decrypt("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netType;
    }

    /**
     * Needs a non-null WifiManager; returns null when there is no connection info, otherwise the
     * SSID with every occurrence of a decrypted substring removed.
     */
    public static String getWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
            .getSystemService(StringDecryptor.decrypt(""));
        wifiManager.getWifiState();
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            String ssid = wifiInfo.getSSID();
            return ssid.replace(StringDecryptor.decrypt(""), "");
        } else {
            return null;
        }
    }

    /**
     * A WebView is created only on the main thread; called from another thread before any value is
     * cached, it returns the current cache, which may still be null.
     */
    public static String getUserAgent(Context context) {
        if (!TextUtils.isEmpty(userAgentCache)) {
            return userAgentCache;
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            return userAgentCache;
        }
        try {
            userAgentCache = new WebView(context).getSettings()
                .getUserAgentString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userAgentCache;
    }

    /**
     * From Android M on, asks for a single permission with request code 0 when it is not granted;
     * the answer goes to the activity's permission result callback.
     */
    public static void requestPermission(final Activity activity) {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result1 = ContextCompat.checkSelfPermission(activity.getApplicationContext(), StringDecryptor.decrypt(""));
            if (result1 != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{StringDecryptor.decrypt("")}, 0);
            }
        }
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault()
            .getID();
    }

    /**
     * A null context gives null; the setting key comes from StringDecryptor.
     */
    public static String getSecureSettingValue(Context context) {
        return context != null ? Settings.Secure.getString(context.getContentResolver(), StringDecryptor.decrypt("")) : null;
    }

    /**
     * Returns only a lower-case country, with no language. A null SIM ISO makes toLowerCase throw,
     * which is caught, so the locale country is used, and that may itself be "".
     */
    public static String getSimCountryOrDefault(Context context) {
        String code = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(""));
            if (tm != null) {
                code = tm.getSimCountryIso()
                    .toLowerCase();
            }
        } catch (Throwable e) {
        }
        if (code == null || code.equals("")) {
            code = Locale.getDefault()
                .getCountry()
                .toLowerCase();
        }
        return code;
    }
}

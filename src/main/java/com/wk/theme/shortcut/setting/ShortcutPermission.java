package com.wk.theme.shortcut.setting;

import android.content.Context;
import android.os.Build;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.AppStateChecker;
import unnamed.StringDecryptor;

public class ShortcutPermission {

    private static final String romKey = StringDecryptor.decrypt("");

    private static final String manufacturer = Build.MANUFACTURER.toLowerCase();

    public static int checkPermission(Context context) {

        String msg = StringDecryptor.decrypt("") + manufacturer + StringDecryptor.decrypt("") + Build.VERSION.SDK_INT;
        if (manufacturer.contains(StringDecryptor.decrypt(""))) {
            return AppStateChecker.checkPrimaryRom(context);
        } else if (manufacturer.contains(StringDecryptor.decrypt(""))) {
            return AppStateChecker.checkSecondaryRom(context);
        } else if (manufacturer.contains(StringDecryptor.decrypt(""))) {
            return AppStateChecker.checkTertiaryRom(context);
        } else if (manufacturer.contains(StringDecryptor.decrypt(""))) {
            return AppStateChecker.checkQuaternaryRom(context);
        } else if (manufacturer.contains(StringDecryptor.decrypt("")) || manufacturer.contains(StringDecryptor.decrypt(""))) {
            return RESULT_DISABLED;
        } else {
            return RESULT_NOT_SUPPORTED;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionResult {
    }

    public static final int RESULT_NOT_SUPPORTED = 2;
    public static final int RESULT_ENABLED = 1;
    public static final int RESULT_DISABLED = 0;
    public static final int RESULT_UNKNOWN = -1;
}

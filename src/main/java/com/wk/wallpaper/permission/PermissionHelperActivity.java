package com.wk.wallpaper.permission;

import androidx.fragment.app.FragmentActivity;

import com.blizzard.tool.utils.permission.PermissionGuideActivity;

import java.util.Arrays;

/**
 * Opens the permission guide page (PermissionGuideActivity) over the wallpaper pages: it tells why,
 * asks for the permissions, and hands the result to the listener.
 */
public final class PermissionHelperActivity {

    private PermissionHelperActivity() {
    }

    public static void launch(FragmentActivity activity, String tips,
                              PermissionGuideActivity.PermissionResultListener listener, String... permissions) {
        PermissionGuideActivity.show(activity, tips, listener, Arrays.asList(permissions));
    }
}

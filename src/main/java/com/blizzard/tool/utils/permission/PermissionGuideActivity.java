package com.blizzard.tool.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows why the app needs a permission and asks for it; the result goes to the callback given to
 * {@link #show}, then the page closes.
 */
public class PermissionGuideActivity extends Activity {

    private static final String EXTRA_DESCRIPTION = "description";
    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 1;

    private static Callback pendingCallback;

    public interface Callback {
        void onResult(boolean grantAll, List<String> grantedList, List<String> deniedList);
    }

    /** The callback under the name some callers give it. */
    public interface PermissionResultListener extends Callback {
    }

    public static void show(Activity activity, String description, Callback callback, List<String> permissions) {
        pendingCallback = callback;
        Intent intent = new Intent(activity, PermissionGuideActivity.class);
        intent.putExtra(EXTRA_DESCRIPTION, description);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView description = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        description.setPadding(padding, padding, padding, padding);
        description.setText(getIntent().getStringExtra(EXTRA_DESCRIPTION));
        setContentView(description);
        List<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        Callback callback = pendingCallback;
        pendingCallback = null;
        finish();
        callback.onResult(denied.isEmpty(), granted, denied);
    }
}

package com.wk.theme.shortcut;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.IntentUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.StringDecryptor;

public class ShortcutNavigationActivity extends Activity {
    private static final String encodedKey = StringDecryptor.decrypt("");

    private boolean hasOtherAppTask() {
        this.finish();
        ActivityManager activityManager = (ActivityManager) this.getSystemService(StringDecryptor.decrypt(""));
        List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(100);
        if (taskInfoList == null || taskInfoList.isEmpty()) return true;
        for (ActivityManager.RunningTaskInfo runningTaskInfo : taskInfoList) {
            String packageName = runningTaskInfo.topActivity.getPackageName();
            if (packageName.equals(getPackageName()) && !runningTaskInfo.topActivity.equals(getComponentName()))
                return false;
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null){
            boolean isShortcut = intent.getBooleanExtra(StringDecryptor.decrypt(""), false);
            String apkFunction = intent.getStringExtra(StringDecryptor.decrypt(""));
            String apkPlat = intent.getStringExtra(StringDecryptor.decrypt(""));
            String apkPkg = intent.getStringExtra(StringDecryptor.decrypt(""));
            String apkCls = intent.getStringExtra(StringDecryptor.decrypt(""));

            String msg = StringDecryptor.decrypt("") + isShortcut + StringDecryptor.decrypt("") + apkFunction + StringDecryptor.decrypt("") + apkPlat + StringDecryptor.decrypt("") + apkPkg + StringDecryptor.decrypt("") + apkCls;
            Intent componentIntent = new Intent();
            componentIntent.setComponent(new ComponentName(apkPkg, apkCls));
            componentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (IntentUtils.isIntentAvailable(componentIntent) && isExportedActivity(componentIntent)) {
                startActivity(componentIntent);
            }
        }

        finish();
    }

    private boolean isExportedActivity(Intent intent) {
        ResolveInfo info = getPackageManager().resolveActivity(intent, 0);
        return info != null && info.activityInfo != null && info.activityInfo.exported;
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}

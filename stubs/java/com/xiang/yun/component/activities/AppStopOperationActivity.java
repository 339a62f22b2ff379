/*
 * Stand-in for the maker's SDK accounts (com.xiang.yun, not served here): the page that tells the
 * user the service has stopped; a plain page with that notice.
 */
package com.xiang.yun.component.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class AppStopOperationActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AppStopOperationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Service stopped");
        setContentView(text);
    }
}

/*
 * Stand-in for the maker's SDK accounts (com.xiang.yun, not served here): the page that tells the
 * user they are being logged out; a plain page with that notice.
 */
package com.xiang.yun.component.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class LogoutHintActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LogoutHintActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Logged out");
        setContentView(text);
    }
}

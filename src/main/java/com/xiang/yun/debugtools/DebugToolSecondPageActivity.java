package com.xiang.yun.debugtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.xiang.yun.debugtools.model.DebugModel;

/**
 * The page of one debug tools entry: its title and tag.
 */
public class DebugToolSecondPageActivity extends Activity {

    private static final String EXTRA_TAG = "debug_model_tag";
    private static final String EXTRA_TITLE = "debug_model_title";

    public static void start(Context context, DebugModel model) {
        Intent intent = new Intent(context, DebugToolSecondPageActivity.class)
                .putExtra(EXTRA_TAG, model.getDebugModelTag())
                .putExtra(EXTRA_TITLE, model.getTitle());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(EXTRA_TITLE) + " #" + getIntent().getLongExtra(EXTRA_TAG, 0));
        setContentView(text);
    }
}

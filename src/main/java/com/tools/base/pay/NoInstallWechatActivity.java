package com.tools.base.pay;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.base.R;

import unnamed.StatusBarHelper;

/**
 * Tells the user that paying by WeChat needs WeChat installed; its button closes it.
 */
public class NoInstallWechatActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_install_wechat);
        StatusBarHelper.applyStatusBar(this, false);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }
}

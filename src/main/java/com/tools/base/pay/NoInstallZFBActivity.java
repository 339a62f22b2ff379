/*
 * Shows a title-less prompt screen from activity_no_install_zfb whose tv_ok view closes it;
 * CustomWebInterface opens it when package com.eg.android.AlipayGphone is not installed.
 */
package com.tools.base.pay;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tools.base.R;

import unnamed.StatusBarHelper;

public class NoInstallZFBActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            finish();
        }
        // The click is passed to the analytics helper for any view, after finish() when tv_ok was
        // tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before content is set, or the platform rejects the
        // request.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_install_zfb);
        StatusBarHelper.applyStatusBar(this, false);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }
}

package com.wk.wallpaper.realpage.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.wk.wallpaper.R

/**
 * The settings screen opened from the "Mine" page; it leads on to the function switches.
 */
class LazySettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lazy_setting)
        ActivityCompat.requireViewById<View>(this, R.id.iv_back).setOnClickListener { finish() }
        ActivityCompat.requireViewById<View>(this, R.id.ll_FunctionSwitchSetting).setOnClickListener {
            startActivity(Intent(this, FunctionSwitchSettingActivity::class.java))
        }
    }
}

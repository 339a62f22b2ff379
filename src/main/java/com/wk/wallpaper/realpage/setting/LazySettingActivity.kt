package com.wk.wallpaper.realpage.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.wk.wallpaper.R

/**
 * The settings screen opened from the "Mine" page; it leads on to the function switches, the local
 * photo and video wallpapers, the charging animation and the about page.
 */
class LazySettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lazy_setting)
        ActivityCompat.requireViewById<View>(this, R.id.iv_back).setOnClickListener { finish() }
        ActivityCompat.requireViewById<View>(this, R.id.ll_FunctionSwitchSetting).setOnClickListener {
            startActivity(Intent(this, FunctionSwitchSettingActivity::class.java))
        }
        // the pages whose entries the app's other pages reach by hidden routes, and the about page
        open(R.id.ll_local, "/wallpaper/limitFree")
        open(R.id.ll_charge, "/wallpaper/ChargeListActivity")
        open(R.id.ll_about, "/main/AboutusPage")
    }

    private fun open(row: Int, route: String) {
        ActivityCompat.requireViewById<View>(this, row).setOnClickListener {
            ARouter.getInstance().build(route).navigation(this)
        }
    }
}

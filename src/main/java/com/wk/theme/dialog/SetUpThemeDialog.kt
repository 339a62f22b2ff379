package com.wk.theme.dialog

import android.app.Activity
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.wk.theme.R

/** Before setting a theme up: watch an ad, or become a member (the VIP page) to skip ads. */
class SetUpThemeDialog(activity: Activity, private val onWatchAd: () -> Unit, private val onVip: () -> Unit) :
    AppCompatDialog(activity, R.style.NoBackGroundDialog) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_theme)
        findViewById<TextView>(R.id.tv_title)!!.setText(R.string.theme_set_up_title)
        findViewById<TextView>(R.id.tv_message)!!.setText(R.string.theme_set_up_message)
        findViewById<TextView>(R.id.btn_first)!!.apply {
            setText(R.string.theme_watch_ad)
            setOnClickListener {
                dismiss()
                onWatchAd()
            }
        }
        findViewById<TextView>(R.id.btn_second)!!.apply {
            setText(R.string.theme_become_vip)
            setOnClickListener {
                dismiss()
                onVip()
            }
        }
        findViewById<View>(R.id.btn_third)!!.visibility = View.GONE
    }
}

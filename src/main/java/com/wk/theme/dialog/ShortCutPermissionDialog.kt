package com.wk.theme.dialog

import android.app.Activity
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.wk.theme.R

/** Tells that the launcher refuses the app's shortcuts, and offers the way to the setting that allows them. */
class ShortCutPermissionDialog(activity: Activity, private val onGoToSettings: () -> Unit) :
    AppCompatDialog(activity, R.style.NoBackGroundDialog) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_theme)
        findViewById<TextView>(R.id.tv_title)!!.setText(R.string.theme_shortcut_permission_title)
        findViewById<TextView>(R.id.tv_message)!!.setText(R.string.theme_shortcut_permission_message)
        findViewById<TextView>(R.id.btn_first)!!.apply {
            setText(R.string.theme_go_settings)
            setOnClickListener {
                dismiss()
                onGoToSettings()
            }
        }
        findViewById<View>(R.id.btn_second)!!.visibility = View.GONE
        findViewById<View>(R.id.btn_third)!!.visibility = View.GONE
    }
}

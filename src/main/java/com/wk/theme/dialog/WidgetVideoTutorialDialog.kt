package com.wk.theme.dialog

import android.app.Activity
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.wk.theme.R

/** How to add a widget by hand, where the launcher takes no pin requests. */
class WidgetVideoTutorialDialog(activity: Activity) : AppCompatDialog(activity, R.style.NoBackGroundDialog) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_theme)
        findViewById<TextView>(R.id.tv_title)!!.setText(R.string.theme_widget_tutorial)
        findViewById<TextView>(R.id.tv_message)!!.setText(R.string.theme_widget_tutorial_message)
        findViewById<TextView>(R.id.btn_first)!!.apply {
            setText(R.string.theme_got_it)
            setOnClickListener { dismiss() }
        }
        findViewById<View>(R.id.btn_second)!!.visibility = View.GONE
        findViewById<View>(R.id.btn_third)!!.visibility = View.GONE
    }
}

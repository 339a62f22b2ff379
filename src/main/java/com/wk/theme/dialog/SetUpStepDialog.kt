package com.wk.theme.dialog

import android.app.Activity
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.wk.theme.R

/** The steps of setting a theme up: 1 its wallpaper, 2 its icons, 3 its widgets; a tap runs the step. */
class SetUpStepDialog(activity: Activity, private val onStep: (Int) -> Unit) :
    AppCompatDialog(activity, R.style.NoBackGroundDialog) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_theme)
        findViewById<TextView>(R.id.tv_title)!!.setText(R.string.theme_steps_title)
        findViewById<TextView>(R.id.tv_message)!!.setText(R.string.theme_steps_message)
        step(R.id.btn_first, R.string.theme_step_wallpaper, 1)
        step(R.id.btn_second, R.string.theme_step_icons, 2)
        step(R.id.btn_third, R.string.theme_step_widgets, 3)
    }

    private fun step(button: Int, text: Int, type: Int) {
        findViewById<TextView>(button)!!.apply {
            setText(text)
            setOnClickListener {
                dismiss()
                onStep(type)
            }
        }
    }
}

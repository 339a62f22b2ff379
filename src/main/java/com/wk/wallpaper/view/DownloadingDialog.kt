package com.wk.wallpaper.view

import android.app.Activity
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.wk.wallpaper.R

/**
 * The download progress of a wallpaper, in percent.
 */
class DownloadingDialog private constructor(activity: Activity) : AppCompatDialog(activity, R.style.NoBackGroundDialog) {

    private val progressBar: ProgressBar
    private val percent: TextView

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_downloading)
        setCancelable(false)
        progressBar = findViewById(R.id.progress_bar)!!
        percent = findViewById(R.id.tv_percent)!!
    }

    fun setProgress(progress: Int) {
        progressBar.progress = progress
        percent.text = context.getString(R.string.wallpaper_download_percent, progress)
    }

    companion object {
        fun newInstance(activity: Activity): DownloadingDialog = DownloadingDialog(activity)
    }
}

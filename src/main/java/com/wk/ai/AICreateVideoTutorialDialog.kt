/*
 * Shows a full-screen dialog, anchored to the bottom, that plays a looping tutorial video from a
 * URI built around the app's package name. It also has confirm and close buttons that dismiss it
 * and report the click. onCreate sets up the window, the click listeners and the MediaPlayer.
 * SurfaceCallback attaches the player to the SurfaceView once its surface exists. Focus changes
 * pause and resume playback, and detaching from the window releases the player.
 */
package com.wk.ai

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialog

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.EventTracker3
import unnamed.StringDecryptor

/**
 * AI制作视频 指导弹框
 */
class AICreateVideoTutorialDialog(context: Context) : AppCompatDialog(context) {
    /**
     * Shared by onCreate, the surface callback, focus handling and detach; it stays null until
     * onCreate reaches its creation step.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var surfaceHolder: SurfaceHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero decor padding, MATCH_PARENT width and height, and a transparent background let the
        // layout fill the screen, while gravity and bottomShow decide where it anchors and how it
        // animates.
        val window = window
        window?.getDecorView()?.setPadding(0, 0, 0, 0)
        val lp = window?.getAttributes()
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.setAttributes(lp)
        window?.setWindowAnimations(R.style.bottomShow)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setContentView(R.layout.dialog_ai_create_video_tutorial)

        //确定
        findViewById<View>(R.id.btn_confirm)?.setOnClickListener { v: View? ->
            dismiss()
            EventTracker3.trackClick(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        //关闭 弹框
        findViewById<View?>(R.id.iv_close)?.setOnClickListener { v: View? ->
            EventTracker3.trackClick(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // Recorded once each time onCreate runs.
        EventTracker3.trackExposure(StringDecryptor.decrypt(""))

        // Any failure while setting up the player is printed and swallowed, so the dialog still
        // opens without video.
        try {
            val preview = findViewById<SurfaceView>(R.id.iv_video)
            mediaPlayer = MediaPlayer()
            val videosPath = R.raw.ai_video
            StringDecryptor.decrypt("").plus(videosPath)
            mediaPlayer?.setDataSource(context, Uri.parse(StringDecryptor.decrypt("") + context.packageName + StringDecryptor.decrypt("")))
            surfaceHolder = preview?.getHolder()
            // Registered before prepare; the surface may only exist later, so setDisplay waits for
            // surfaceCreated.
            surfaceHolder?.addCallback(SurfaceCallback())
            // Synchronous: blocks until the raw resource is ready to play.
            mediaPlayer?.prepare()
            mediaPlayer?.setOnPreparedListener(MediaPlayer.OnPreparedListener { player: MediaPlayer? ->
                mediaPlayer?.start()
                mediaPlayer?.setLooping(true)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * SurfaceHolder的回调函数
     */
    inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            mediaPlayer?.setDisplay(holder)
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer != null) {
                    // Releases the player's resources; any exception here is ignored.
                    mediaPlayer!!.release()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Gaining focus starts playback and losing it pauses playback, so video also begins once the
     * shown dialog first takes focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (mediaPlayer != null) {

            if (hasFocus) {
                if (mediaPlayer != null) {
                    mediaPlayer!!.start()
                }
            } else {
                if (mediaPlayer != null) {
                    mediaPlayer!!.pause()
                }
            }
        }
    }
}

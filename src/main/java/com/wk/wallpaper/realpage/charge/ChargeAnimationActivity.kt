package com.wk.wallpaper.realpage.charge

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.realpage.details.view.VideoPlayView
import com.wk.wallpaper.view.ChargeAnimationDisplayView
import unnamed.MuteSettings

/**
 * The charging animation: the saved wallpaper full screen (a video plays, muted as the charge
 * sound setting says) with the time, the date and the battery level, over the lock screen.
 */
class ChargeAnimationActivity : AppCompatActivity() {

    private lateinit var display: ChargeAnimationDisplayView
    private var player: VideoPlayView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val record = intent.getSerializableExtra(EXTRA_RECORD) as WallPaperSourceBean.RecordsBean
        display = ChargeAnimationDisplayView(this)
        setContentView(display)
        display.setData(record)
        if (record.type == 1) {
            val video = VideoPlayView(this)
            player = video
            display.bindVideoPlayView(video, 0)
            display.setIsMute(MuteSettings.isMuted(this))
            display.play(0)
        }
    }

    override fun onPause() {
        super.onPause()
        display.pause()
    }

    override fun onResume() {
        super.onResume()
        display.resume()
    }

    override fun onDestroy() {
        display.release()
        player?.releasePlayer()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_RECORD = "record"
    }
}

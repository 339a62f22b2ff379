package com.wk.wallpaper.realpage.mine.newmine.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.viewpager2.widget.ViewPager2
import com.wk.wallpaper.R
import com.wk.wallpaper.realpage.mine.LazyCommonViewPageFrgAdapter
import com.wk.wallpaper.realpage.mine.newmine.MineWallpaperWatchListFragment

/**
 * One of the user's own wallpaper lists from the "Mine" page (the one it is opened for), in two
 * tabs: dynamic and static wallpapers.
 */
class MineWallpaperWatchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_wallpaper_watch)
        val from = intent.getStringExtra(EXTRA_FROM).orEmpty()
        ActivityCompat.requireViewById<TextView>(this, R.id.tv_title).text = from
        ActivityCompat.requireViewById<View>(this, R.id.iv_back).setOnClickListener { finish() }
        val pager = ActivityCompat.requireViewById<ViewPager2>(this, R.id.view_pager)
        pager.adapter = LazyCommonViewPageFrgAdapter(
            this,
            listOf(
                MineWallpaperWatchListFragment.newInstance(from, 1, 2),
                MineWallpaperWatchListFragment.newInstance(from, 2, 2)
            )
        )
        val tabs = listOf(
            ActivityCompat.requireViewById<TextView>(this, R.id.tv_dynamic),
            ActivityCompat.requireViewById<TextView>(this, R.id.tv_static)
        )
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { pager.currentItem = index } }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabs.forEachIndexed { index, tab ->
                    tab.typeface = if (index == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                }
            }
        })
    }

    companion object {
        private const val EXTRA_FROM = "from"

        fun start(context: Context, from: String) {
            context.startActivity(Intent(context, MineWallpaperWatchActivity::class.java).putExtra(EXTRA_FROM, from))
        }
    }
}

package com.wk.wallpaper.realpage.local

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperSourceBean
import unnamed.DimenUtils
import unnamed.ImageLoader
import unnamed.StringDecryptor

/**
 * The phone's videos (albumType 1) or images (2) by album, as AlbumViewModel scans them: the album
 * names on top (the first one, all media, is shown), the album's media in a grid below. A tap sets
 * the picked one up on the local wallpaper page (/wallpaper/localSet).
 */
@Route(path = "/wallpaper/album")
class AlbumActivity : AppCompatActivity() {

    private val viewModel by viewModels<AlbumViewModel>()
    private var albumType = 1
    private val adapter = MediaAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_album)
        // the local flow hands the type on under a hidden key
        albumType = intent.getIntExtra(StringDecryptor.decrypt(""), albumType)
        ActivityCompat.requireViewById<View>(this, R.id.iv_back).setOnClickListener { finish() }
        val grid = ActivityCompat.requireViewById<RecyclerView>(this, R.id.rv_media)
        grid.layoutManager = GridLayoutManager(this, 4)
        grid.adapter = adapter
        val albums = ActivityCompat.requireViewById<LinearLayout>(this, R.id.ll_albums)
        viewModel.records.observe(this) { entries ->
            albums.removeAllViews()
            entries.forEachIndexed { index, entry ->
                val name = TextView(this).apply {
                    text = entry.key
                    gravity = Gravity.CENTER
                    setPadding(DimenUtils.dp2px(10f), 0, DimenUtils.dp2px(10f), 0)
                    setOnClickListener { showAlbum(albums, index, entry.value) }
                }
                albums.addView(name, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            if (entries.isNotEmpty()) {
                showAlbum(albums, 0, entries[0].value)
            }
        }
        viewModel.loadData(albumType)
    }

    private fun showAlbum(albums: LinearLayout, index: Int, media: List<WallPaperSourceBean.RecordsBean>) {
        for (i in 0 until albums.childCount) {
            (albums.getChildAt(i) as TextView).typeface = if (i == index) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        adapter.setItems(media)
    }

    private fun pick(record: WallPaperSourceBean.RecordsBean) {
        // the local wallpaper page reads the type and the record under hidden keys: the record goes last
        ARouter.getInstance().build("/wallpaper/localSet")
            .withInt(StringDecryptor.decrypt(""), albumType)
            .withSerializable(StringDecryptor.decrypt(""), record)
            .navigation(this)
    }

    private inner class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var items: List<WallPaperSourceBean.RecordsBean> = emptyList()

        @android.annotation.SuppressLint("NotifyDataSetChanged")
        fun setItems(list: List<WallPaperSourceBean.RecordsBean>) {
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(120f))
                setPadding(DimenUtils.dp2px(2f), DimenUtils.dp2px(2f), DimenUtils.dp2px(2f), DimenUtils.dp2px(2f))
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val record = items[position]
            ImageLoader.with(this@AlbumActivity)
                .load(record.sourceUrlSmall)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(holder.itemView as ImageView)
            holder.itemView.setOnClickListener { pick(record) }
        }

        override fun getItemCount(): Int = items.size
    }
}

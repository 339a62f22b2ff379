/*
 * Shows a full-width dialog at the bottom of the screen that lists particle effects in a
 * four-column grid. The list is read from a JSON asset on a background task and passed to the
 * adapter on the main thread, so the grid is empty until then. Each cell loads its preview image
 * and shows a selected mark when its preview_img matches the preselected bean's. Tapping a cell
 * passes its bean to onClickListener and closes the dialog; the close view only closes it.
 */
package com.wk.wallpaper.realpage.wallpaper4d.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tools.base.ui.GridSpaceDecoration
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.DialogUnityParticleBinding
import com.xm.interaction.model.ParticleBean
import unnamed.CharsetConstants
import unnamed.DimenUtils
import unnamed.ImageLoader
import unnamed.StreamUtils
import unnamed.StringDecryptor
import unnamed.TaskScheduler

/**
 * 描述：粒子效果选择弹窗
 */
class ParticleDialog(
    context: Context,
    val selectedParticleBean: ParticleBean? = null,
    val onClickListener: (bean: ParticleBean) -> Unit
) : AppCompatDialog(context, R.style.common_dialog_with_dim) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //底部展示
        val window = window
        // Removing the decor padding lets the MATCH_PARENT width reach the screen edges.
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes?.gravity = Gravity.BOTTOM
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //去除标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        //绑定布局
        val binding = DialogUnityParticleBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)

        // The adapter starts empty, and rows appear only after setList in the background task
        // below.
        val adapter = object : BaseQuickAdapter<ParticleBean, BaseViewHolder>(
            R.layout.adapter_unity_particle_list_item
        ) {

            override fun convert(holder: BaseViewHolder, item: ParticleBean) {
                ImageLoader.with(holder.itemView.context)
                    .load(item.preview_img)
                    .placeholder(R.drawable.icon_lazy_home_loading)
                    .into(holder.getView<ImageView>(R.id.iv_preview))
                // Cells are matched by preview_img, not by identity. When selectedParticleBean is
                // null, the right side is null, so only an item whose preview_img is also null
                // gets the mark.
                if (item.preview_img == selectedParticleBean?.preview_img) {
                    holder.setVisible(R.id.iv_selected, true)
                } else {
                    holder.setVisible(R.id.iv_selected, false)
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.getItem(position)
            onClickListener.invoke(bean)
            // The dialog closes after the callback, so the listener runs while the dialog is still
            // showing.
            dismiss()
        }
        // The span count of 4 matches the first GridSpaceDecoration argument, so the spacing lines
        // up with the columns.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.addItemDecoration(
            GridSpaceDecoration(
                4,
                DimenUtils.dpToPx(8.0f),
                DimenUtils.dpToPx(8.0f),
                DimenUtils.dpToPx(12.0f)
            )
        )
        binding.recyclerView.adapter = adapter
        //后台读取粒子列表，主线程刷新
        TaskScheduler.runInBackground {
            val locList = StringDecryptor.decrypt("")
            // The asset file name comes from a decrypted string.
            val stream = context.assets.open(locList)
            val content = String(StreamUtils.readBytes(stream), CharsetConstants.UTF_8)
            // Nothing catches errors here, so a missing asset or bad JSON throws inside the
            // background task and setList is never called.
            val list = JSON.parseArray(content, ParticleBean::class.java)
            // The adapter must be updated on the main thread, which is why the result is passed
            // back before setList runs.
            TaskScheduler.runOnMain {
                adapter.setList(list)
            }
        }
        //关闭视图点击事件
        binding.closeView.setOnClickListener {
            dismiss()
        }
    }
}

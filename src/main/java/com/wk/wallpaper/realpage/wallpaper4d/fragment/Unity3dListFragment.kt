package com.wk.wallpaper.realpage.wallpaper4d.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.base.fragment.AbstractFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.FragmentWallpaperChosenListBinding
import com.xm.interaction.model.Wp3DItemData
import unnamed.ImageLoader
import unnamed.RouteConstants
import unnamed.ThreadPool
import unnamed.Wp3DItemRepository

/**
 * A Unity wallpapers list of the interactive tab, of one style (11 relax, 12 gravity), from the
 * server; a tap opens the Unity preview page on the list at that wallpaper.
 */
class Unity3dListFragment : AbstractFragment<FragmentWallpaperChosenListBinding>() {

    private var style = 12
    private val items = ArrayList<Wp3DItemData>()
    private lateinit var adapter: BaseQuickAdapter<Wp3DItemData, BaseViewHolder>

    companion object {
        fun newInstance(style: Int): Unity3dListFragment = Unity3dListFragment().apply {
            arguments = Bundle().apply { putInt("style", style) }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWallpaperChosenListBinding =
        FragmentWallpaperChosenListBinding.inflate(inflater, container, false)

    override fun initArguments() {
        style = arguments?.getInt("style", style) ?: style
    }

    override fun initViews() {
        adapter = object : BaseQuickAdapter<Wp3DItemData, BaseViewHolder>(R.layout.adapter_holder_middle_list_item, items) {
            override fun convert(holder: BaseViewHolder, item: Wp3DItemData) {
                holder.setText(R.id.tv_title, item.title)
                ImageLoader.with(context)
                    .load(item.preview_img)
                    .placeholder(ThreadPool.defaultImage())
                    .into(holder.getView<ImageView>(R.id.iv_thumbnail))
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            Wp3DItemRepository.setItems(items)
            ARouter.getInstance()
                .build(RouteConstants.ROUTE_WALLPAPER_UNITY_PREVIEW)
                .withInt("initialPosition", position)
                .withInt("styleType", style)
                .navigation(context)
        }
        binding.refreshLayout.setEnableRefresh(false)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        Wp3DItemRepository.load(style, { list ->
            items.clear()
            items.addAll(list)
            adapter.notifyDataSetChanged()
        }, {})
    }
}

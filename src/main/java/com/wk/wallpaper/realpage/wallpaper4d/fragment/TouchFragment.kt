package com.wk.wallpaper.realpage.wallpaper4d.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.FragmentWallpaperChosenListBinding
import com.wk.wallpaper.realpage.home.vm.WallPaperCommonViewModel
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.AdapterListener
import unnamed.RouteConstants

/**
 * The interactive tab's touch wallpapers: the server's wallpapers of type 20 (touch); a tap opens
 * the touch preview page on the wallpaper.
 */
class TouchFragment : AbstractFragment<FragmentWallpaperChosenListBinding>() {

    private val viewModel: WallPaperCommonViewModel by viewModels()
    private lateinit var adapter: MiddlePaperAdapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWallpaperChosenListBinding =
        FragmentWallpaperChosenListBinding.inflate(inflater, container, false)

    override fun initViews() {
        adapter = MiddlePaperAdapter(requireContext(), 3)
        adapter.setListener(object : AdapterListener {
            override fun onItemClick(pos: Int, item: WallPaperSourceBean.RecordsBean) {
                ARouter.getInstance()
                    .build(RouteConstants.ROUTE_WALLPAPER_TOUCH_PREVIEW)
                    .withSerializable("wallpaperRecord", item)
                    .navigation(context)
            }
        })
        binding.refreshLayout.setEnableRefresh(false)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        viewModel.getWallpaperLiveData().observe(viewLifecycleOwner) { records ->
            val items = ArrayList<AdapterData<Any>>()
            records?.filter { it.type == 20 }?.forEach { record ->
                items.add(AdapterData<Any>().apply {
                    data = record
                    viewType = MiddlePaperAdapter.TYPE_TOUCH_ITEM
                })
            }
            adapter.replaceItems(items)
        }
        viewModel.loadWallpapers(0, 0, 20, 20, "", 1)
    }
}

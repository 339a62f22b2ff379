package com.quavetix.wallpaper.wallpaper4d

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.fragment.AbstractFragment
import com.syteza.server.ctseligib.a.databinding.FragmentFakeLazy4dBinding
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter.Lazy4DAdapter
import com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter.Lazy4dLabelAdapter
import com.wk.wallpaper.realpage.wallpaper4d.fragment.vm.Lazy4DViewModel

/** The second set's 4D tab: the server's 4D categories as labels, one 4D list page each (type 10). */
@Route(path = "/fake/FakeLazy4DFrg")
class FakeLazy4DFrg : AbstractFragment<FragmentFakeLazy4dBinding>() {

    private val categories = ArrayList<WallPaperCategoryBean>()
    private val viewModel: Lazy4DViewModel by viewModels()
    private var labelAdapter: Lazy4dLabelAdapter? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFakeLazy4dBinding =
        FragmentFakeLazy4dBinding.inflate(inflater, container, false)

    override fun initView() {
        labelAdapter = Lazy4dLabelAdapter(requireContext(), categories)
        labelAdapter?.setOnLabelClickListener(object : Lazy4dLabelAdapter.OnLabelClickListener {
            override fun onLabelClick(position: Int, category: WallPaperCategoryBean) {
                binding.viewPage.currentItem = position
            }
        })
        binding.rvHorizontalList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvHorizontalList.adapter = labelAdapter
    }

    override fun initData() {
        viewModel.getCategoryData()?.observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty()) {
                categories.clear()
                categories.addAll(list)
                categories[0].isSelect = true
                labelAdapter?.notifyDataSetChanged()
                binding.viewPage.adapter = Lazy4DAdapter(10, categories, this)
            }
        }
        viewModel.loadCategories(10)
    }
}

package com.quavetix.wallpaper.chosen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.fragment.AbstractFragment
import com.quavetix.wallpaper.home.FakeDailyRecommendActivity
import com.syteza.server.ctseligib.a.databinding.FragmentFakeChosenBinding
import com.wk.wallpaper.realpage.chosen.adapter.ChosenListAdapter
import com.wk.wallpaper.realpage.chosen.vm.ChosenViewModel

/**
 * The second set's curated tab: the daily recommend entry on top (FakeDailyRecommendActivity)
 * and the curated collections from the server, refreshed by a pull.
 */
@Route(path = "/fake/chosenFragment")
class FakeChosenFragment : AbstractFragment<FragmentFakeChosenBinding>() {

    private val viewModel: ChosenViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFakeChosenBinding =
        FragmentFakeChosenBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.ivTop.setOnClickListener { FakeDailyRecommendActivity.start(requireContext()) }
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.smartFresh.setOnRefreshListener { viewModel.loadCollections() }
    }

    override fun initData() {
        viewModel.collections.observe(viewLifecycleOwner) { list ->
            binding.smartFresh.finishRefresh()
            binding.list.adapter = ChosenListAdapter(requireContext(), "").apply { setItems(list) }
        }
        viewModel.loadCollections()
    }
}

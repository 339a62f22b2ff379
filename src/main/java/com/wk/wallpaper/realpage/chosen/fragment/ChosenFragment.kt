package com.wk.wallpaper.realpage.chosen.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blizzard.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.FragmentTabPageBinding
import com.wk.wallpaper.realpage.chosen.adapter.ChosenListAdapter
import com.wk.wallpaper.realpage.chosen.vm.ChosenViewModel

/**
 * The curated ("chosen") tab: under its title, the curated collections (a tap opens the
 * collection's page) and the curated wallpapers' grid (ChosenWallPaperListFragment).
 */
class ChosenFragment : AbstractFragment<FragmentTabPageBinding>() {

    private val viewModel: ChosenViewModel by viewModels()

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTabPageBinding =
        FragmentTabPageBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.tvTitle.setText(R.string.chosen_title)
        binding.rvCollections.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        if (childFragmentManager.findFragmentById(R.id.page_container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.page_container, ChosenWallPaperListFragment.newInstance(getString(R.string.chosen_title), 1, 0, ""))
                .commit()
        }
    }

    override fun initData() {
        viewModel.collections.observe(viewLifecycleOwner) { list ->
            binding.rvCollections.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            binding.rvCollections.adapter = ChosenListAdapter(requireContext(), getString(R.string.chosen_title)).apply { setItems(list) }
        }
        viewModel.loadCollections()
    }
}

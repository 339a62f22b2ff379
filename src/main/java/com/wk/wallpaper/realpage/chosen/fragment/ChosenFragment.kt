package com.wk.wallpaper.realpage.chosen.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blizzard.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.FragmentTabPageBinding

/**
 * The curated ("chosen") tab: the page that holds the curated collections, under its title.
 */
class ChosenFragment : AbstractFragment<FragmentTabPageBinding>() {

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTabPageBinding =
        FragmentTabPageBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.tvTitle.setText(R.string.chosen_title)
    }
}

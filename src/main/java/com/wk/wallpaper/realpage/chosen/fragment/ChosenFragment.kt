package com.wk.wallpaper.realpage.chosen.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blizzard.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.CollectionBean
import com.wk.wallpaper.databinding.FragmentTabPageBinding
import com.wk.wallpaper.realpage.chosen.ChosenDetailActivity
import com.wk.wallpaper.realpage.chosen.vm.ChosenViewModel
import unnamed.ImageLoader
import unnamed.ThreadPool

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
            binding.rvCollections.adapter = CollectionAdapter(list)
        }
        viewModel.loadCollections()
    }

    private class CollectionAdapter(private val items: List<CollectionBean>) :
        RecyclerView.Adapter<CollectionAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_chosen_collection, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.title.text = item.title
            ImageLoader.with(holder.itemView.context)
                .load(item.cover)
                .placeholder(ThreadPool.defaultImage())
                .into(holder.cover)
            holder.itemView.setOnClickListener { ChosenDetailActivity.start(it.context, item) }
        }

        override fun getItemCount(): Int = items.size

        class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val cover: ImageView = itemView.findViewById(R.id.iv_cover)
            val title: TextView = itemView.findViewById(R.id.tv_title)
        }
    }
}

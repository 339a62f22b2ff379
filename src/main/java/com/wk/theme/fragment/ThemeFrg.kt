/*
 * Shows a horizontal row of category labels above a horizontal ViewPager2 of per-category pages
 * and keeps the two in step through currentPosition. initData receives categories from
 * ThemeViewModel, gives the same list to both adapters, checks the item at currentPosition and
 * moves the pager there. A label tap moves the pager, and when paging settles the callback
 * rechecks that label and scrolls the row to it. initView must run before initData, because the
 * lateinit adapters are assigned only there.
 */
package com.wk.theme.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.fragment.AbstractFragment
import com.wk.theme.activity.TutorialActivity
import com.wk.theme.adapter.LabelAdapter
import com.wk.theme.adapter.ThemeInnerFrgAdapter
import com.wk.theme.databinding.FragmentThemeBinding
import com.wk.theme.model.ThemeViewModel
import unnamed.EventTracker
import unnamed.StringDecryptor

/**
 * ARouter registers this fragment under this path so it can be looked up by the path string.
 */
@Route(path = "/theme/homeFragment")
class ThemeFrg : AbstractFragment<FragmentThemeBinding>() {

    val viewModel: ThemeViewModel by viewModels()
    lateinit var labelAdapter: LabelAdapter
    lateinit var pagerAdapter: ThemeInnerFrgAdapter
    var currentPosition = 0
    private var viewInitialized = false

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentThemeBinding {
        return FragmentThemeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        EventTracker.trackPageShow(StringDecryptor.decrypt(""))
        // 页面初始化后标记视图已初始化（UI准备完成）
        viewInitialized = true
        // 初始化标签适配器
        labelAdapter = LabelAdapter().apply {
            // Label check state is not changed here; the page callback sets it when scrolling
            // ends.
            setOnItemClickListener { position ->
                currentPosition = position
                binding.viewPager.currentItem = position
                binding.labelRecyclerView.scrollToPosition(currentPosition)
            }
        }

        // 初始化ViewPager适配器
        pagerAdapter = ThemeInnerFrgAdapter(this)

        // 配置标签列表
        binding.labelRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = labelAdapter
        }

        // 配置ViewPager
        binding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = pagerAdapter
            offscreenPageLimit = 1 // 预加载当前页的相邻页面
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    val themes = labelAdapter.getItems()
                    // Returns before categories load, since themes[currentPosition] below needs a
                    // non-empty list.
                    if (themes.isEmpty()) return

                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        currentPosition = binding.viewPager.currentItem
                        // 更新选中状态
                        themes.forEach { it.setCheck(false) }
                        themes[currentPosition].setCheck(true)
                        labelAdapter.notifyDataSetChanged()
                        binding.labelRecyclerView.scrollToPosition(currentPosition)
                    }
                }
            })
        }

        // 通过反射把 ViewPager2 内部 RecyclerView 的一个整型字段放大 8 倍
        try {
            // Reads a private ViewPager2 field by name as its inner RecyclerView, then scales an
            // integer field of that RecyclerView, so a value of 10 becomes 80. A missing field or
            // wrong type is caught before the write, leaving the pager unchanged.
            val recyclerViewField = ViewPager2::class.java.getDeclaredField(StringDecryptor.decrypt(""))
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(binding.viewPager) as RecyclerView

            val intField = RecyclerView::class.java.getDeclaredField(StringDecryptor.decrypt(""))
            intField.isAccessible = true
            val fieldValue = intField.get(recyclerView) as Int
            intField.set(recyclerView, fieldValue * 8)
        } catch (e: Exception) {
            StringDecryptor.decrypt("") + e.message
        }
    }

    override fun initData() {
        viewModel.getCategories().observe(this) { themes ->
            if (themes.isEmpty()) return@observe

            // Keeps the old index when it still fits, otherwise resets it: a saved index 5 with 3
            // categories goes back to 0.
            if (currentPosition >= themes.size) {
                currentPosition = 0
            }
            themes[currentPosition].setCheck(true)
            labelAdapter.setItems(themes)
            pagerAdapter.setThemes(themes)

            // Posting defers the page change until after the pager has handled the new adapter
            // data.
            binding.viewPager.post {
                binding.viewPager.setCurrentItem(currentPosition)
            }
        }

        viewModel.loadCategories()

        binding.tutorialButton.setOnClickListener {
            startActivity(Intent(requireContext(), TutorialActivity::class.java))
        }
    }
    /**
     * 重写setUserVisibleHint，监听Fragment可见性变化
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser && viewInitialized) {
            EventTracker.trackPageShow(StringDecryptor.decrypt("")) // 仅初始化完成且可见时记录曝光
        }
    }
}

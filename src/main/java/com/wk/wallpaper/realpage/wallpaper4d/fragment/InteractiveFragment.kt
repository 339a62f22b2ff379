/*
 * Hosts four pages in a ViewPager2 and keeps four tab buttons in step with it: a touch page, two
 * Unity list pages and a Lazy4D page. A tab click records a tracking event and sets the pager's
 * current item. The pager's page-change callback then restyles the tabs, so tab styling follows
 * the selected page whether the user taps or swipes. A separate button opens a link read from
 * AppConfig settings. A map of looked-up views belongs to the current view and is cleared when
 * that view is destroyed.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.ext.setShapeBackground
import com.blizzard.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.databinding.FragmentInteractiveBinding
import unnamed.BrowserLauncher
import unnamed.EventTracker3
import unnamed.AppConfig
import unnamed.StringDecryptor

/**
 * 互动壁纸页：顶部四个 Tab 与 [ViewPager2] 联动，
 * 依次加载触屏、两个 Unity 列表与 Lazy4D 子页。
 */
@Route(path = "/wallpaper/interactive")
class InteractiveFragment : AbstractFragment<FragmentInteractiveBinding>() {

    /** 按 id 缓存已查找过的视图，在 onDestroyView 时清空。 */
    val cachedViews = mutableMapOf<Int, View>()

    override fun initViews() {
        bindClickListeners()
        setupViewPager()
    }

    /**
     * attachToParent is false because the fragment framework attaches the returned root view
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentInteractiveBinding {
        return FragmentInteractiveBinding.inflate(inflater, container, false)
    }

    /** 绑定各 Tab 与链接按钮的点击事件 */
    private fun bindClickListeners() {
        // Each tab records an event and then moves to a fixed page index, and that index must
        // match the position mapping in createFragment.
        binding.firstTab.setOnClickListener { _ ->
            EventTracker3.track(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
            // The setter scrolls the pager smoothly and fires onPageSelected, which is how a tab
            // click ends up restyling the tabs.
            binding.viewPager.currentItem = 0
        }

        binding.secondTab.setOnClickListener { _ ->
            EventTracker3.track(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
            binding.viewPager.currentItem = 1
        }

        binding.thirdTab.setOnClickListener { _ ->
            EventTracker3.track(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
            binding.viewPager.currentItem = 2
        }

        binding.fourthTab.setOnClickListener { _ ->
            EventTracker3.track(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
            binding.viewPager.currentItem = 3
        }

        // 打开配置中给出的链接
        binding.openLinkButton.setOnClickListener {
            // The URL comes from AppConfig.settings with a null default, so a missing key passes
            // null to BrowserLauncher. The page is opened before the event is tracked.
            BrowserLauncher.open(
                context,
                AppConfig.settings.getString(StringDecryptor.decrypt(""), null),
                true
            )
            EventTracker3.track(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
        }
    }

    /** 根据选中页刷新各 Tab 的文字颜色，并为选中的 Tab 设置背景 */
    private fun updateTabStyles(selectedIndex: Int) {
        // Every background is cleared first so that only the selected tab keeps a shape
        // background. Without this, the previously selected tab would keep its highlight.
        binding.firstTab.background = null
        binding.secondTab.background = null
        binding.thirdTab.background = null
        binding.fourthTab.background = null

        // Each branch sets all four text colors, so no tab keeps a color from an earlier
        // selection. An index outside 0..3 matches no branch, which leaves every background
        // cleared and the colors unchanged. Color.parseColor throws IllegalArgumentException if
        // the decrypted text is not a color it accepts.
        when (selectedIndex) {
            0 -> {
                binding.firstTab.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.secondTab.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.thirdTab.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.fourthTab.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                // Only the tab that matches the selected index gets the shape background, built
                // from five decrypted arguments.
                binding.firstTab.setShapeBackground(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
            }

            1 -> {
                binding.firstTab.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.secondTab.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.thirdTab.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.fourthTab.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.secondTab.setShapeBackground(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
            }

            2 -> {
                binding.firstTab.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.secondTab.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.thirdTab.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.fourthTab.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.thirdTab.setShapeBackground(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
            }

            3 -> {
                binding.firstTab.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.secondTab.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.thirdTab.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.fourthTab.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.fourthTab.setShapeBackground(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
            }
        }
    }

    private fun setupViewPager() {
        // FragmentStateAdapter(this) binds the pages to this fragment's child FragmentManager and
        // lifecycle. Pages can be destroyed and created again, so createFragment must return a new
        // instance on each call.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // This count must stay equal to the number of tabs and to the cases handled in
            // updateTabStyles.
            override fun getItemCount() = 4

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> TouchFragment()
                    // Positions 1 and 2 use the same list class and differ only in the argument
                    // passed to newInstance. Any position other than 0, 1 or 2 falls to the else
                    // branch, which in practice is only position 3.
                    1 -> Unity3dListFragment.newInstance(11)
                    2 -> Unity3dListFragment.newInstance(12)
                    else -> Lazy4DFrg.newInstance()
                }
            }
        }

        // This single callback drives tab styling for both swipes and tab clicks.
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabStyles(position)
            }
        })
    }

    override fun onLazyInit() {}

    /**
     * The cache is cleared after the view is torn down, so views from the old hierarchy are not
     * returned once a new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /** 清空视图缓存 */
    fun clearViewCache() {
        cachedViews.clear()
    }

    /** 先查缓存，未命中时在根视图中查找并缓存结果 */
    fun findCachedViewById(id: Int): View? {
        // On a miss the view is searched under the root and stored. For example, a first call with
        // some id finds the view and caches it, and a second call returns it straight from the
        // map. If the fragment has no view or the id is absent, the method returns null and caches
        // nothing, so later calls search again.
        return cachedViews[id] ?: run {
            view?.findViewById<View>(id)?.also {
                cachedViews[id] = it
            }
        }
    }
}

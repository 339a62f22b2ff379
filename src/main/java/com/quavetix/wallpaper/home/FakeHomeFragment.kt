/*
 * Hosts a two-page wallpaper home screen with tab headers, a search box whose text rotates through
 * fetched keywords, and a settings button. initView wires the clicks, requests the keywords and
 * builds the pager. Tab clicks and page swipes both go through updateTabStyles, so the highlighted
 * header follows the visible page. Each keyword update posts carouselTask on a main-thread
 * handler, and the task keeps rescheduling itself while keywords exist until onDestroyView removes
 * it. Search and settings taps navigate through ARouter paths.
 */
package com.quavetix.wallpaper.home

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.databinding.FragmentFakeHomeBinding
import com.blizzard.tool.base.ext.onClick
import com.blizzard.tool.base.fragment.AbstractFragment
import com.blizzard.tool.base.live.observeData
import com.tools.base.ui.MainSectionsPagerAdapter
import com.wk.wallpaper.realpage.search.vm.SearchViewModel

@Route(path = "/fake/110784/HomeFragment")
class FakeHomeFragment : AbstractFragment<FragmentFakeHomeBinding>() {
    /**
     * Starting page for the pager; setupPager resets any value above 1 to 0 because only two pages
     * exist.
     */
    var pageIndex = 0
    private var hasLoaded = false
    /**
     * Position of the next keyword to show; it wraps to 0 once it reaches the list size.
     */
    private var carouselIndex = 0
    private val searchViewModel = SearchViewModel()
    private val handler = Handler(Looper.getMainLooper())

    // Shows the next search keyword as the hint every 5 seconds
    private val carouselTask = object : Runnable {
        // Rescheduling stops when the list is null or empty. With three keywords it shows items 0,
        // 1 and 2, then finds 3 ≥ 3, resets to 0 and repeats, one step every 5000 ms.
        override fun run() {
            if (searchViewModel.keywords.value != null) {
                val list = searchViewModel.keywords.value!!
                if (list.size != 0) {
                    if (carouselIndex >= list.size) {
                        carouselIndex = 0
                    }
                    binding.tvSearchText.setText(searchViewModel.keywords.value!!.get(carouselIndex))
                    carouselIndex++
                    handler.postDelayed(this, 5000)
                }
            }


        }
    }
    var tabIndex = 1
    override fun initData() {
    }


    /**
     * Index 0 shows the first header at 20sp in opaque white and the second at 14sp in slightly
     * translucent white. Any non-zero index does the reverse, so every other value counts as the
     * second page.
     */
    private fun updateTabStyles(
        index: Int,
    ) {
        if (index == 0) {
            binding.tvDynamic.setTextColor(Color.parseColor("#ffffff"))
            binding.tvDynamic.setTextSize(20f)

            binding.tvStatic.setTextSize(14f)
            binding.tvStatic.setTextColor(Color.parseColor("#e6ffffff"))
        } else {
            binding.tvDynamic.setTextSize(14f)
            binding.tvStatic.setTextSize(20f)
            binding.tvDynamic.setTextColor(Color.parseColor("#e6ffffff"))

            binding.tvStatic.setTextColor(Color.parseColor("#ffffff"))
        }
    }

    override fun initView() {
        bindClickListeners()
        setupSearch()
        setupPager()
    }


    private fun bindClickListeners() {
        binding.llTabDynamic.setOnClickListener {
            onFirstTabClick()
        }
        binding.llTabStatic.setOnClickListener {

            onSecondTabClick()
        }

        binding.ivSetting.setOnClickListener {
            onAboutClick( )
        }
    }

    private fun setupSearch() {
        // The emitted value is ignored, because the carousel reads the latest list itself when it
        // runs.
        searchViewModel.keywords.observeData { it ->
            handler.post(carouselTask)
        }
        searchViewModel.requestKeywords()
        onClick(binding.ivSearchIcon) {
            var keyword = binding.tvSearchText.text.toString()
            // When the text is still the fixed placeholder string, an empty keyword is sent so the
            // search page opens with no query.
            if ("搜索你想要的壁纸"== keyword){
                keyword = ""
            }
            ARouter.getInstance().build("/fake/searchActivity")
                .withString("keyword", keyword)
                .navigation()
        }

        // Tapping the text behaves the same as tapping the icon.
        onClick(binding.tvSearchText) {
            var keyword = binding.tvSearchText.text.toString()
            if ("搜索你想要的壁纸"== keyword){
                keyword = ""
            }
            ARouter.getInstance().build("/fake/searchActivity")
                .withString("keyword", keyword)
                .navigation()
        }
    }

    private fun onFirstTabClick() {
        updateTabStyles(0)
        binding.viewPager.currentItem = 0
    }

    private fun onSecondTabClick() {
        updateTabStyles(1)
        binding.viewPager.currentItem = 1
    }

    private fun onAboutClick() {
        ARouter.getInstance()
            .build("/main/AboutusPage")
            .navigation()
    }

    private fun setupPager() {
        if (pageIndex > 1) {
            pageIndex = 0
        }
        // Both pages are HomeInnerFrg instances that differ only in their first argument (1 and
        // 2).
        binding.viewPager.adapter = MainSectionsPagerAdapter(childFragmentManager).apply {
            setFragments(
                listOf(
                    HomeInnerFrg.newInstance(1, 0),
                    HomeInnerFrg.newInstance(2, 0)
                )
            )
        }
        // The start page is set on a later main-thread pass, after this setup has finished.
        binding.viewPager.post {
            binding.viewPager.currentItem = pageIndex
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps the header styling in step when the user swipes instead of tapping a tab.
            override fun onPageSelected(position: Int) {
                updateTabStyles(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFakeHomeBinding {
        return FragmentFakeHomeBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        // Pending carousel runs are removed before the view goes away, because the task writes to
        // binding.tvSearchText.
        handler.removeCallbacks(carouselTask)
        super.onDestroyView()
    }
}

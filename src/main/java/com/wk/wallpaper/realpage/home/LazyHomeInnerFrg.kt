package com.wk.wallpaper.realpage.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blizzard.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.databinding.FragmentLazyHomeInnerBinding
import com.wk.wallpaper.realpage.home.adapter.LazyHomeInnerAdapter
import com.wk.wallpaper.realpage.home.adapter.LazyLabelAdapter
import com.wk.wallpaper.realpage.home.vm.LazyHomeViewModel
import unnamed.AdManager
import unnamed.CategoryPopupWindow
import unnamed.EventTracker3
import unnamed.FeatureFlags
import unnamed.StringDecryptor

open class LazyHomeInnerFrg: AbstractFragment<FragmentLazyHomeInnerBinding>() {

    var isFirstLoad: Boolean = false
    var isDataLoaded: Boolean = false
    var isShowBanner: Boolean = false

    var isLabelsLoaded: Boolean = false

    var pageType: Int = 1
    open var categories: ArrayList<WallPaperCategoryBean> = ArrayList()
    var selectedIndex: Int = 1
    var labelAdapter: LazyLabelAdapter? = null

    open fun createPageAdapter(): FragmentStateAdapter {
        return LazyHomeInnerAdapter(pageType,categories,this)
    }

    open fun createLabelAdapter(): LazyLabelAdapter {
        return LazyLabelAdapter(requireContext(), categories, getLabelItemLayoutId())
    }

    var pageAdapter: FragmentStateAdapter? = null
    private lateinit var viewModel: LazyHomeViewModel;

    open fun getPopupLayoutId(): Int {
        return R.layout.layout_all_label
    }

    open fun getPopupItemLayoutId(): Int {
        return R.layout.adapter_lazy_label_item_2
    }

    open fun getLabelItemLayoutId(): Int {
        return R.layout.adapter_lazy_label_item
    }

    var categoryPopup: CategoryPopupWindow? = null

    companion object {
        fun newInstance(pageType: Int, selectedIndex: Int = 1): LazyHomeInnerFrg {
            val fragment = LazyHomeInnerFrg()
            fragment.pageType = pageType
            fragment.selectedIndex = selectedIndex
            return fragment
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLazyHomeInnerBinding {
        return FragmentLazyHomeInnerBinding.inflate(inflater)
    }

    override fun initViews() {
        viewModel = ViewModelProvider(viewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(
            requireActivity().application)).get(LazyHomeViewModel::class.java)

        if (isShowBanner) {
            binding.bannerContainer.visibility = View.VISIBLE;
            binding.bannerSpacer.visibility = View.VISIBLE;
            val adBanner = AdManager.getInstance().getBanner();
            if (adBanner != null) {
                adBanner.attach(binding)
            }
        }



        if(FeatureFlags.isEnabled()){
            binding.featureEntry.visibility = View.VISIBLE
        }

        refreshLabels();


        val categoryAdapter = LazyLabelAdapter(
            requireContext(),
            categories,
            getPopupItemLayoutId()
        );
        categoryAdapter.setOnItemClickListener(object: LazyLabelAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, category: WallPaperCategoryBean) {
                // Update the ViewPager position
                trackCategory(position)
                binding.viewPager.setCurrentItem(position);
                selectedIndex = position;
                categoryPopup?.dismiss();
            }
        });

        categoryPopup = CategoryPopupWindow(
            requireContext(),
            getPopupLayoutId(),
            categoryAdapter
        );
        if (hasFilterButton()) {
            binding.filterButton.setOnClickListener {
                onFilterClick()
            }
        } else {
            binding.filterButton.visibility = View.GONE
        }

    }

    open fun hasFilterButton(): Boolean = true

    override fun shouldLoadLazily(): Boolean {
        return false
    }

    override fun initData() {
        loadCategories()
    }

    private fun onFilterClick() {
        EventTracker3.track(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        );
        categoryPopup?.showAsDropDown(binding.popupAnchor);
    }

    private fun onCategoriesChanged(categoryList: List<WallPaperCategoryBean>?) {
        categoryList?.let {
            categories.clear()
            categories.addAll(it)
            if (categories.isNotEmpty()) {
                if (pageType == 11) {
                    var size: Int = categories.size;
                    for (i in 0..<size) {
                        if (StringDecryptor.decrypt("") == ((categories)[i]).name) {
                            selectedIndex = i;
                        }
                    }
                }
                if (selectedIndex >= categories.size) selectedIndex = 1.coerceAtMost(categories.size - 1)
                categories[selectedIndex].isSelect = true;
            }
            labelAdapter?.notifyDataSetChanged()
            setupViewPager()
        }
    }

    fun loadCategories() {
        viewModel.getCategoryLiveData()?.observe(this) { categoryList ->
            onCategoriesChanged(categoryList)
        }
        viewModel.loadCategories(pageType)
    }

    private fun setupViewPager() {
        pageAdapter = createPageAdapter();
        binding.viewPager.adapter = pageAdapter;
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (categories.isEmpty()) {
                    return;
                }
                if(state == ViewPager2.SCROLL_STATE_IDLE){
                    val position: Int = binding.viewPager.currentItem
                    selectedIndex = position;
                    val size: Int = categories.size;
                    for (i in 0..<size) {
                        ((categories)[i]).isSelect = false;
                    }
                    (categories)[selectedIndex].isSelect = true;
                    labelAdapter?.notifyDataSetChanged()
                    binding.labelList.scrollToPosition(selectedIndex);
                }
            }
        })
        if (this.selectedIndex >= categories.size) {
            selectedIndex = 1;
        }
        binding.viewPager.setCurrentItem(this.selectedIndex);
        // Multiplies an int field of the RecyclerView inside the ViewPager2 by 8 via reflection
        try {
            val field = ViewPager2::class.java.getDeclaredField(StringDecryptor.decrypt(""))
            field.isAccessible = true
            val recyclerView = field.get(binding.viewPager) as RecyclerView
            val innerField = RecyclerView::class.java.getDeclaredField(StringDecryptor.decrypt(""))
            innerField.isAccessible = true
            innerField.set(recyclerView, (innerField.get(recyclerView) as Int) * 8)
        } catch (e: Exception) {
            StringDecryptor.decrypt("") + e.message
        }
    }


    private fun setupLabelList() {
        if (labelAdapter == null ) {
            labelAdapter = createLabelAdapter()
        }
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.labelList.layoutManager = layoutManager
        binding.labelList.adapter = labelAdapter
        labelAdapter?.setOnItemClickListener(object: LazyLabelAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, category: WallPaperCategoryBean) {
                // Update the ViewPager position
                binding.viewPager.currentItem = position;
                selectedIndex = position;
                trackCategory(position)
            }
        })
        labelAdapter?.notifyDataSetChanged()
    }

    private fun trackCategory(position: Int) {
        try {
            if (pageType == 2) {
                EventTracker3.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("") + filterPrintable(categories[position].name)
                );
            } else if (pageType == 1) {
                EventTracker3.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("") + filterPrintable(categories[position].name)
                );
            }
        } catch (e: Exception) {

        }
    }

    fun filterPrintable(input: String): String {
        val result = StringBuilder(input.length)
        for (ch in input) {
            if (isPrintableChar(ch)) {
                result.append(ch)
            }
        }
        return result.toString()
    }

    private fun isPrintableChar(c: Char): Boolean {
        return c.toInt() == 0 || // 空字符
                c == '\t' ||
                c == '\n' ||
                c == '\r' ||
                (c >= ' ' && c < '\uD800') || // 基本平面可打印字符（排除代理项区域）
                (c >= '\uE000' && c < '\uFFFE') || // 私人使用区和其他可打印符号
                (c.code >= 0x10000 && c.code < 0x110000) // 辅助平面字符
    }

    fun refreshLabels() {
        setupLabelList()
    }
}

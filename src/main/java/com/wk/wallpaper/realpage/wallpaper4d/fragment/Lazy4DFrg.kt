/*
 * Shows wallpaper categories as a horizontal label row above a ViewPager2, and keeps the two in
 * step through the shared categories list and currentPosition. initView builds the label list and
 * wires the link button. loadCategories observes the view model's category data and requests a
 * load sized by pageSize. A non-empty result refreshes the labels and builds the pager over the
 * same list. Label taps move the pager, and when a swipe settles the selection flags and label
 * scroll follow the pager's current item.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.databinding.FragmentLazy4dBinding
import com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter.Lazy4DAdapter
import com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter.Lazy4dLabelAdapter
import com.wk.wallpaper.realpage.wallpaper4d.fragment.vm.Lazy4DViewModel
import unnamed.AppConfig
import unnamed.BrowserLauncher
import unnamed.EventTracker3
import unnamed.StringDecryptor

@Route(path = "/wallpaper/Lazy4DFrg")
class Lazy4DFrg : AbstractFragment<FragmentLazy4dBinding>() {

    /**
     * Set only by newInstance(size, sel); when true, initView makes the top layout and its
     * background visible, and otherwise their layout visibility is left as it is.
     */
    var labelSelected = false
    /**
     * Used both as the argument to the category load request and as the first argument of every
     * Lazy4DAdapter built here; it stays 10 when newInstance() is used.
     */
    var pageSize = 10
    /**
     * One list instance is handed to both adapters and is changed in place, so each adapter sees
     * new contents after a notify.
     */
    var categories: ArrayList<WallPaperCategoryBean> = ArrayList()
    var adapter: Lazy4DAdapter? = null
    var labelAdapter: Lazy4dLabelAdapter? = null
    /**
     * Index into categories, updated by label taps and settled swipes, and reapplied with
     * setCurrentItem whenever the pager is rebuilt.
     */
    var currentPosition = 0
    var categoryLoaded = false
    var visible = false
    var loaded = false
    var started = false

    private val viewModel: Lazy4DViewModel by viewModels()
    
    companion object {
        @JvmField
        val PREF_KEY: String = StringDecryptor.decrypt("")
        
        // Fields are assigned directly on the new instance before it is returned, rather than
        // through an arguments Bundle.
        fun newInstance(size: Int, sel: Boolean): Lazy4DFrg = 
            Lazy4DFrg().apply {
                pageSize = size
                labelSelected = sel
            }

        fun newInstance(): Lazy4DFrg = Lazy4DFrg()

        fun newInstance(size: Int): Lazy4DFrg = Lazy4DFrg().apply { pageSize = size }
    }

    override fun initData() { loadCategories() }

    override fun isLazyLoad() = false

    override fun createBinding(i: LayoutInflater, v: ViewGroup?): FragmentLazy4dBinding = 
        FragmentLazy4dBinding.inflate(i)

    override fun initView() { 
        started = true
        if (labelSelected) {
            binding.topLayout.visibility = View.VISIBLE
            binding.topBackground.visibility = View.VISIBLE
        }
        initViews()
        binding.btnLink.setOnClickListener { 
            // Passes the URL from AppConfig.buildUrl to BrowserLauncher.launch, then records an
            // event through EventTracker3.
            BrowserLauncher.launch(context, AppConfig.buildUrl(StringDecryptor.decrypt(""), null), true)
            EventTracker3.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
        }
    }

    fun loadCategories() {
        // A null or empty list leaves the current categories and pager untouched. For a list of
        // five categories, categories ends up holding only the first, so the label row and the
        // pager each have one entry.
        viewModel.getCategoryData()?.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                categories.clear()
                categories.add(list[0]) // 1个
                labelAdapter?.notifyDataSetChanged()
                setupViewPager()
            }
        }
        // The load is requested after the observer is attached, so the result reaches it.
        viewModel.loadCategories(pageSize)
    }

    override fun initViews() {
        initLabelList()
    }

    private fun initLabelList() {
        // The adapter is created once and reused, so it keeps the same categories reference that
        // setupViewPager later shares.
        if (labelAdapter == null) labelAdapter = Lazy4dLabelAdapter(requireContext(), categories)
        val layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        val marginRight = resources.getDimensionPixelOffset(R.dimen.base_dp_16)
        val spacing = resources.getDimension(R.dimen.base_dp_8).toInt()
        resources.getDimensionPixelOffset(R.dimen.base_dp_8)
        val itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // spacing is base_dp_8 converted to pixels and truncated to an Int, and it gives
                // the first label its left inset.
                if (parent.getChildAdapterPosition(view) == 0) outRect.left = spacing
                if (parent.getChildAdapterPosition(view) == (labelAdapter?.itemCount?.minus(1))) outRect.right = spacing
                outRect.right = 0
            }
        }
        binding.rvLabel.run {
            this.layoutManager = layoutManager
            addItemDecoration(itemDecoration)
            adapter = labelAdapter
        }
        labelAdapter?.setOnLabelClickListener(object : Lazy4dLabelAdapter.OnLabelClickListener {
            override fun onLabelClick(p: Int, i: WallPaperCategoryBean) {
                // The tapped label's index is used as the page index; this works because both
                // adapters index the same categories list.
                binding.viewPager.currentItem = p
                currentPosition = p
                when (pageSize) {
                    2 -> { }
                    1 -> { }
                    10 -> { }
                    else -> { }
                }
            }
        })
        labelAdapter?.notifyDataSetChanged()
    }

    private fun setupViewPager() {
        adapter = Lazy4DAdapter(pageSize, categories, this)
        binding.viewPager.run {
            this.adapter = this@Lazy4DFrg.adapter
            // Keeps one page on each side of the current page attached.
            this.offscreenPageLimit = 1
            this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(s: Int) {
                    super.onPageScrollStateChanged(s)
                    // Handling only the idle state reacts once per settled swipe rather than on
                    // every intermediate scroll event.
                    if (s == ViewPager2.SCROLL_STATE_IDLE && !categories.isNullOrEmpty()) {
                        currentPosition = binding.viewPager.currentItem
                        // Clearing every flag before setting one leaves exactly one selected
                        // label; settling on page 0 marks only categories[0].
                        for (i in 0 until categories!!.size) categories!![i].isSelect = false
                        categories[currentPosition].isSelect = true
                        labelAdapter?.notifyDataSetChanged()
                        // Brings the selected label into view in the label row.
                        binding.rvLabel.scrollToPosition(currentPosition)
                        when (pageSize) {
                            2 -> { }
                            1 -> { }
                            10 -> { }
                            else -> { }
                        }
                    }
                }
            })
            // Restores the previous index after the new adapter is attached.
            this.setCurrentItem(currentPosition)
        }
        // Scale an internal int value of the pager's inner RecyclerView via reflection
        try {
            val recyclerViewField = ViewPager2::class.java.getDeclaredField(StringDecryptor.decrypt(""))
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(binding.viewPager) as RecyclerView
            val intField = RecyclerView::class.java.getDeclaredField(StringDecryptor.decrypt(""))
            intField.isAccessible = true
            // The current value is read and multiplied by eight, so a stored 100 becomes 800.
            val originalValue = intField.get(recyclerView) as Int
            intField.set(recyclerView, originalValue * 8) // “8”根据需要修改
        } catch (e: Exception) {
            StringDecryptor.decrypt("") + e.message
        }
    }

    override fun onDestroyView() { super.onDestroyView() }
}

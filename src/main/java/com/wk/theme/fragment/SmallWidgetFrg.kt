/*
 * Shows a vertical list of widget entries passed in through newInstance and marks the last tapped
 * one as checked when an event bus message with value 3 arrives. A tap only stores its index in
 * position; the bus observer reads that index later, so checking waits for the event. With no
 * widgets an empty view is shown and the tutorial button is hidden. Page-show is tracked in
 * initView and again by setUserVisibleHint once the view exists.
 */
package com.wk.theme.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blizzard.tool.base.fragment.AbstractFragment
import com.wk.theme.adapter.SmallWidgetAdapter
import com.wk.theme.databinding.FragmentSmallWidgetBinding
import com.wk.theme.dialog.WidgetVideoTutorialDialog
import com.wk.theme.model.bean.ThemeBean
import unnamed.EventBusHelper
import unnamed.EventTracker
import unnamed.StringDecryptor

class SmallWidgetFrg : AbstractFragment<FragmentSmallWidgetBinding>() {

    private var adapter: SmallWidgetAdapter? = null
    /**
     * The adapter is built on this same list object, so newInstance must fill it before initView
     * runs.
     */
    private val widgets = mutableListOf<ThemeBean.WidgetsBean>()
    /**
     * Index of the last tapped item; it stays 0 until a tap, so event 3 before any tap checks the
     * first widget if there is one.
     */
    private var position = 0
    /**
     * Guards setUserVisibleHint, which can be called before the view is created.
     */
    private var viewInitialized = false

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSmallWidgetBinding {
        return FragmentSmallWidgetBinding.inflate(inflater, container, false)
    }

    override fun initData() {}

    override fun initView() {
        EventTracker.trackPageShow(StringDecryptor.decrypt(""))
        EventTracker.trackShow(StringDecryptor.decrypt(""))
        // 页面初始化后标记视图已初始化（UI准备完成）
        viewInitialized = true

        // 初始化适配器
        adapter = SmallWidgetAdapter(widgets).also {
            it.setOnItemClickListener { position, _ ->
                this.position = position
                EventTracker.trackPageClick(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
                EventTracker.trackClick(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@SmallWidgetFrg.adapter
        }

        // 收到值为 3 的事件时，勾选最近点击的小组件
        EventBusHelper.observe(StringDecryptor.decrypt(""), viewLifecycleOwner) {
            if (it == 3) {
                // The bounds check skips the event when no item has that index; only the stored
                // item is checked and redrawn, and items checked earlier are not cleared here.
                if (position < widgets.size) {
                    widgets[position].setCheck(true)
                    adapter?.notifyItemChanged(position)
                }
            }
        }

        if (widgets.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the button's layout space.
            binding.tutorialButton.visibility = View.INVISIBLE
        }

        binding.tutorialButton.setOnClickListener {
            EventTracker.trackShow(StringDecryptor.decrypt(""))
            EventTracker.trackClick(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
            WidgetVideoTutorialDialog(requireActivity()).show()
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

    companion object {
        fun newInstance(widgets: List<ThemeBean.WidgetsBean>): SmallWidgetFrg {
            val fragment = SmallWidgetFrg()
            // Clears first so the fragment's list holds exactly the given widgets.
            fragment.widgets.clear()
            fragment.widgets.addAll(widgets)
            return fragment
        }
    }

}

package com.quavetix.wallpaper.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.base.fragment.AbstractFragment
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.FragmentFakeStaticBinding

/** The second set's static tab: a search box and the static wallpapers' home pages (HomeInnerFrg, type 2). */
@Route(path = "/fake/staticFragment")
class FakeStaticFragment : AbstractFragment<FragmentFakeStaticBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFakeStaticBinding =
        FragmentFakeStaticBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.llSearch.setOnClickListener {
            ARouter.getInstance().build("/fake/searchActivity").withString("keyword", "").navigation()
        }
        if (childFragmentManager.findFragmentById(R.id.fl_content) == null) {
            childFragmentManager.beginTransaction().replace(R.id.fl_content, HomeInnerFrg.newInstance(2, 0)).commit()
        }
    }
}

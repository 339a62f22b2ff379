package com.wk.theme.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.wk.theme.fragment.ThemeInnerFrg
import com.wk.theme.model.bean.ThemeCategoryBean

class ThemeInnerFrgAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private var themes: ArrayList<ThemeCategoryBean> = ArrayList()

    override fun createFragment(position: Int): Fragment {
        return ThemeInnerFrg.newInstance(themes[position])
    }

    override fun getItemCount(): Int {
        return themes.size
    }

    fun setThemes(themeList: List<ThemeCategoryBean>) {
        themes.clear()
        themes.addAll(themeList)
        notifyDataSetChanged()
    }
}

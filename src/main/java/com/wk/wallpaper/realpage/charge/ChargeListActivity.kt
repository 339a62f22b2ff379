/*
 * Shows the first wallpaper category of a fetched list in a fragment container, with a back button
 * and an entry view hidden by a feature flag. initView sets up the status bar and the views, then
 * loadCategories subscribes to the view model's category LiveData before it asks for categories.
 * Each non-null result replaces the categories list and swaps in a LazyHomeSecInnerFrg for the
 * first item.
 */
package com.wk.wallpaper.realpage.charge

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.databinding.ActivityChargeListBinding
import com.wk.wallpaper.realpage.home.LazyHomeSecInnerFrg
import com.wk.wallpaper.realpage.home.vm.LazyHomeViewModel
import unnamed.FeatureFlags
import unnamed.StatusBarHelper

@Route(path = "/wallpaper/ChargeListActivity")
class ChargeListActivity : AbstractActivity<ActivityChargeListBinding>(){

    /**
     * Created through the viewModels delegate, so it is scoped to this activity and is kept across
     * configuration changes.
     */
    private val viewModel by viewModels<LazyHomeViewModel>()
    var categories = ArrayList<WallPaperCategoryBean>()

    @SuppressLint("SetTextI18n")
    override fun onSetup() { }

    override fun inflateBinding(layoutInflater: LayoutInflater) =
        ActivityChargeListBinding.inflate(layoutInflater)

    override fun initView() {
        StatusBarHelper.setTransparent(this, true)

        mViewBinding.chargeEntry.visibility = if (FeatureFlags.isChargeHidden()) View.GONE else View.VISIBLE

        mViewBinding.backButton.setOnClickListener{
            finish()
        }

        loadCategories()
    }

    fun loadCategories(){
        // The observer is attached before the request so the result is not missed, and it is tied
        // to this activity's lifecycle; if getCategoryLiveData returns null, nothing is observed.
        viewModel.getCategoryLiveData()?.observe(this, Observer { list ->
            if(list != null) {
                // Clearing before addAll makes the list match only the latest emission, with no
                // entries left over from earlier ones.
                categories.clear()
                categories.addAll(list)

                showCategoryFragment()
            }
        })

        viewModel.requestCategories(1)
    }

    private fun showCategoryFragment(){
        // An empty list returns here and leaves whatever is already in the container.
        val currentItem = categories.firstOrNull() ?: return
        val cateId = currentItem.id
        val fragment = LazyHomeSecInnerFrg.newInstance(cateId, 1,  0, currentItem.name, true)
        val beginTransaction = supportFragmentManager.beginTransaction()
        // replace drops any fragment already in fl_content, so only one category page is shown at
        // a time; commitAllowingStateLoss still commits after the state is saved.
        beginTransaction.replace(R.id.fl_content, fragment).commitAllowingStateLoss()
    }

}

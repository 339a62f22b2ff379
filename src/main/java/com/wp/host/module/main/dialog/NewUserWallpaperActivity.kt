package com.wp.host.module.main.dialog

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.network.response.IResponse
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.realpage.mine.newmine.vm.MineWallPaperWatchViewModel
import com.wp.host.R
import com.wp.host.databinding.DialogNewUserBinding
import com.wp.host.module.main.adapter.NewUserListAdapter
import unnamed.AppConfig
import unnamed.RequestBuilder

/**
 * The new user's "pick a wallpaper" page (/launch/newUserWallpaperActivity): the server's hot
 * wallpapers in a grid; a tap picks one (it shows as selected), cancel or close leaves the page.
 */
class NewUserWallpaperActivity : AbstractActivity<DialogNewUserBinding>() {

    private val adapter = NewUserListAdapter()

    override fun getViewBinding(inflater: LayoutInflater): DialogNewUserBinding =
        DialogNewUserBinding.inflate(inflater)

    override fun initView() {
        binding.listView.layoutManager = GridLayoutManager(this, COLUMNS)
        binding.listView.adapter = adapter
        adapter.setOnItemClickListener(object : NewUserListAdapter.ItemClickListener {
            override fun onItemClick(position: Int) {
                adapter.getItems().forEachIndexed { index, item -> item.isSelected = index == position }
                adapter.notifyDataSetChanged()
            }
        })
        binding.cancelButton.setOnClickListener { finish() }
        binding.closeImage.setOnClickListener { finish() }
    }

    override fun initData() {
        RequestBuilder.lookup(RequestBuilder.buildUrl(AppConfig.getHotUrl()))
            .param("page", 1)
            .param("size", PAGE_SIZE)
            .execute(MineWallPaperWatchViewModel.StringResponseParser(object : IResponse<WallPaperSourceBean> {
                override fun onSuccess(page: WallPaperSourceBean?) {
                    val records = page?.records ?: return
                    adapter.setItems(records)
                    binding.numberText.text = getString(R.string.new_user_count, records.size)
                }

                override fun onFailure(code: String?, msg: String?) {
                }
            }))
    }

    companion object {
        private const val COLUMNS = 3
        private const val PAGE_SIZE = 12
    }
}

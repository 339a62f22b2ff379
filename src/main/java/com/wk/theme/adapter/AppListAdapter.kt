package com.wk.theme.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wk.theme.R
import com.wk.theme.model.bean.ThemeBean
import unnamed.ImageLoader

/** The apps whose icons a theme changes: the theme's icon and the app's name. */
class AppListAdapter : BaseQuickAdapter<ThemeBean.IconsBean, BaseViewHolder>(R.layout.adapter_app_list) {

    override fun convert(holder: BaseViewHolder, item: ThemeBean.IconsBean) {
        holder.setText(R.id.tv_name, item.name)
        ImageLoader.with(context).load(item.icon_url).into(holder.getView<ImageView>(R.id.iv_image))
    }
}

package com.quavetix.wallpaper.localwp

import com.alibaba.android.arouter.facade.template.ISyringe
import com.wk.wallpaper.bean.WallPaperSourceBean

// The local wallpaper page's extras, under the keys the album page sends them by (albumType, entity).
class `LocalWallpaperActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as LocalWallpaperActivity
        substitute.albumType = substitute.intent.getIntExtra("albumType", substitute.albumType)
        substitute.wallpaperRecord =
            substitute.intent.getSerializableExtra("entity") as WallPaperSourceBean.RecordsBean?
    }
}

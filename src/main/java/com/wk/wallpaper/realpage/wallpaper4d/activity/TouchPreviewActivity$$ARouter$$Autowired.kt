package com.wk.wallpaper.realpage.wallpaper4d.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.wk.wallpaper.bean.WallPaperSourceBean

open class `TouchPreviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: TouchPreviewActivity = target as TouchPreviewActivity
        substitute.wallpaperRecord = substitute.getIntent().getSerializableExtra("wallpaperRecord") as WallPaperSourceBean.RecordsBean?
    }
}

/*
 * Fills a LocalWallpaperActivity's fields from its launching intent when ARouter injects it:
 * inject casts the target, then reads a record extra and a source-type extra.
 */
package com.wk.wallpaper.realpage.local

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.wk.wallpaper.bean.WallPaperSourceBean
import unnamed.StringDecryptor

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `LocalWallpaperActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LocalWallpaperActivity
        // A missing record extra yields null. A missing type extra keeps sourceType's current
        // value, because that value is passed as the default.
        substitute.record =
            substitute.intent.getSerializableExtra(StringDecryptor.decrypt("")) as WallPaperSourceBean.RecordsBean?
        substitute.sourceType = substitute.intent.getIntExtra(StringDecryptor.decrypt(""), substitute.sourceType)
    }
}

/*
 * Copies three values from the launching intent's extras into an AlbumActivity when ARouter
 * injects it. Each field keeps its current value when its extra is absent.
 */
package com.quavetix.wallpaper.localwp

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AlbumActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // This cast throws if target is not an AlbumActivity.
        val substitute = target as AlbumActivity
        substitute.albumType = substitute.intent.getIntExtra("albumType", substitute.albumType)
        // uploadMode is read from the extra key selectFile.
        substitute.uploadMode = substitute.intent.getBooleanExtra("selectFile", substitute.uploadMode)
        substitute.maxFileSize = substitute.intent.getLongExtra("maxFileSize", substitute.maxFileSize)
    }
}

/*
 * Fills UnityPreviewActivity's routed fields from its launch Intent, reading two int extras under
 * decrypted keys.
 */
package com.wk.wallpaper.realpage.wallpaper4d.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecryptor

open class `UnityPreviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws ClassCastException.
        val substitute: UnityPreviewActivity = target as UnityPreviewActivity
        // The current field value is the default, so if the extra is absent, initialPosition keeps
        // whatever it held before inject; styleType works the same way.
        substitute.initialPosition = substitute.getIntent().getIntExtra(StringDecryptor.decrypt(""), substitute.initialPosition)
        substitute.styleType = substitute.getIntent().getIntExtra(StringDecryptor.decrypt(""), substitute.styleType)
    }
}

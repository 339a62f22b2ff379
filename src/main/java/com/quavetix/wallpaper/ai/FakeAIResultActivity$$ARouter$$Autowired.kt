package com.quavetix.wallpaper.ai

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Fills the AI result page's route extras (its @Autowired fields), as ARouter's compiler does. */
class `FakeAIResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FakeAIResultActivity
        val intent = substitute.intent
        substitute.originUrl = intent.getStringExtra("originUrl") ?: substitute.originUrl
        substitute.resultUrl = intent.getStringExtra("resultUrl") ?: substitute.resultUrl
        substitute.type = intent.getIntExtra("type", substitute.type)
        substitute.filePath = intent.getStringExtra("filePath") ?: substitute.filePath
        substitute.text = intent.getStringExtra("text") ?: substitute.text
        substitute.styleType = intent.getStringExtra("styleType") ?: substitute.styleType
        substitute.sizeType = intent.getStringExtra("sizeType") ?: substitute.sizeType
        substitute.ratio = intent.getFloatExtra("ratio", substitute.ratio)
        substitute.strength = intent.getFloatExtra("strength", substitute.strength)
        substitute.imageRes = intent.getIntExtra("imageRes", substitute.imageRes)
    }
}

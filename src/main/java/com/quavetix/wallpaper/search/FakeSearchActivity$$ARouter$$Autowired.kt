package com.quavetix.wallpaper.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Fills the search page's route extra (@Autowired "keyword"), as ARouter's compiler does. */
class `FakeSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FakeSearchActivity
        substitute.keyword = substitute.intent.getStringExtra("keyword") ?: substitute.keyword
    }
}

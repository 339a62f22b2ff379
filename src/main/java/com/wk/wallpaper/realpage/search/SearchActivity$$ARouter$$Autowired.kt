/*
 * Fills SearchActivity's keyword from its launch intent extras as an ARouter ISyringe. inject
 * fetches the SerializationService, casts the target, then reads the keyword string, using the
 * current keyword as the default when the key is absent.
 */
package com.wk.wallpaper.realpage.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecryptor

class `SearchActivity$$ARouter$$Autowired`: ISyringe {
  
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SearchActivity
    val intent = substitute.intent
    val bundle = intent.extras
    // With no extras at all, the activity keeps its existing keyword.
    if (bundle == null) {
      substitute.keyword = substitute.keyword
      return
    }
    substitute.keyword = bundle.getString(StringDecryptor.decrypt(""), substitute.keyword)
  }
}

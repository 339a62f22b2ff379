/*
 * An ARouter injector that copies two int extras and one boolean extra from MainActivity's
 * launching intent into its fields.
 */
package com.wp.host.module.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecryptor

class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity: MainActivity = `object` as MainActivity
        // Each field's current value is passed as the default, so a missing extra leaves that
        // field unchanged.
        activity.tabId = activity.intent.getIntExtra(StringDecryptor.decrypt(""), activity.tabId)
        activity.tabIndex = activity.intent.getIntExtra(StringDecryptor.decrypt(""), activity.tabIndex)
        activity.reloadTab = activity.intent.getBooleanExtra(StringDecryptor.decrypt(""), activity.reloadTab)
    }
}

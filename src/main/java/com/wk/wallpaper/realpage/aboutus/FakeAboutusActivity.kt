package com.wk.wallpaper.realpage.aboutus

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 关于我们
 */
@Route(path = "/main/SettingActivity")
class FakeAboutusActivity : AboutusActivity() {
}

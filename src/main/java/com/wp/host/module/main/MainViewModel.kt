/*
 * Holds the main screen's tab list and its bottom red-packet info as LiveData, both filled from
 * MainRepository callbacks through postValue. createFragments turns tab beans into fragments. It
 * sorts the caller's list by index and picks a fragment for each tab from its type, id, url and
 * the FeatureFlags edition checks. It then attaches an argument bundle and finally removes every
 * tab still marked invalid from the caller's list. Tabs that yield no fragment are skipped, so the
 * returned list can be shorter than the input.
 */
package com.wp.host.module.main

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.fragment.AbstractFragment
import com.tools.base.bean.RedPacketInfoBottom
import com.wk.wallpaper.realpage.chosen.fragment.ChosenFragment
import com.wk.wallpaper.realpage.home.HomeFragment
import com.wk.wallpaper.realpage.home.PapawHomeFragment
import com.wk.wallpaper.realpage.mine.newmine.MineFrg
import com.wp.host.module.fuli.SceneSdkWebFragment
import com.wp.host.module.main.bean.MainTabBean
import unnamed.DeviceUtils
import unnamed.FeatureFlags
import unnamed.MainRepository
import unnamed.NetworkUtil
import unnamed.StringDecryptor

class MainViewModel : ViewModel() {
    private var repository: MainRepository = MainRepository()
    private val tabs: MutableLiveData<List<MainTabBean>> = MutableLiveData<List<MainTabBean>>()
    private val redPacketInfo: MutableLiveData<RedPacketInfoBottom> = MutableLiveData<RedPacketInfoBottom>()
    fun getTabs(): MutableLiveData<List<MainTabBean>> {
        return tabs
    }

    fun getRedPacketInfo(): MutableLiveData<RedPacketInfoBottom> {
        return redPacketInfo
    }

    fun refreshConfig() {
        repository.refreshConfig()
    }

    fun loadTab() {
        ArrayList<MainTabBean>()
        // Tabs arrive through postValue, so the repository may call back on any thread; a failure
        // only shows a short toast and leaves the tabs LiveData as it was.
        repository.loadTabs({ beanList -> getTabs().postValue(beanList) },
            { ToastUtils.showShort(StringDecryptor.decrypt("")) })
    }

    fun getRedPackInfo() {
        // When the network is restricted, no request is made and the LiveData keeps its last
        // value; a failed request is ignored by the empty error lambda.
        if (!NetworkUtil.isRestricted()) {
            repository.getRedPackInfo({ redPacketInfoBottom ->
                getRedPacketInfo().postValue(
                    redPacketInfoBottom
                )
            }, { s -> })
        }
    }

    /**
     * 获取AbstractFragment列表
     */
    fun createFragments(list: MutableList<MainTabBean>, cliffId: Int, cliffType: Int): List<AbstractFragment<*>> {
        // The caller's list is changed in place: it is sorted here and filtered at the end, so
        // after return it holds only the tabs still marked valid, in index order.
        val fragmentList: MutableList<AbstractFragment<*>> = ArrayList<AbstractFragment<*>>()
        // Sorts ascending by index using compareTo, so no subtraction can overflow; the sort is
        // stable, so tabs with equal index keep their input order. Indexes 2, 0, 1 come out as 0,
        // 1, 2.
        list.sortWith(object : java.util.Comparator<MainTabBean> {
            override fun compare(p0: MainTabBean, p1: MainTabBean): Int {
                return compareByIndex(p0, p1)
            }

            private fun compareByIndex(bean: MainTabBean, bean1: MainTabBean): Int {
                return bean.index.compareTo(bean1.index)
            }
        })
        for (momentBean in list) {
            // Stays null when no branch below matches, and a null fragment later marks the tab
            // invalid.
            var fragment: AbstractFragment<*>? = null
            // Filled with branch-specific ints below, then with id, url and title, and finally set
            // as the fragment's arguments.
            val bundle = Bundle()
            val type: Int = momentBean.type
            val url = momentBean.url
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("") + JSON.toJSONString(momentBean)
            // Type 1 tabs are chosen by id alone. Other types reach the url check before the type
            // 2 and 4 checks, so a type 2 tab whose url matches that prefix is built by ARouter.
            if (type == 1) {
                // An id not listed here, for example 999, hits the empty else branch, so the tab
                // gets no fragment and is dropped.
                when (momentBean.id) {
                    // The classic edition uses HomeFragment directly; otherwise a supported device
                    // outside the basic edition gets the routed fragment, and anything else falls
                    // back to PapawHomeFragment(0, 1, 1).
                    344 -> if (FeatureFlags.isClassicEdition()) {
                        fragment = HomeFragment.newInstance(cliffId, cliffType)
                    } else if (DeviceUtils.isSupported() && !FeatureFlags.isBasicEdition()) {
                        bundle.putInt(StringDecryptor.decrypt(""), 1)
                        bundle.putInt(StringDecryptor.decrypt(""), cliffId)
                        bundle.putInt(StringDecryptor.decrypt(""), cliffType)
                        // Each routed branch casts the navigation result: a null result leaves
                        // fragment null, while a non-null result that is not an AbstractFragment
                        // throws ClassCastException.
                        fragment = ARouter.getInstance()
                            .build(StringDecryptor.decrypt(""))
                            .withInt(StringDecryptor.decrypt(""), 1)
                            .navigation() as AbstractFragment<*>?
                    } else {
                        fragment = PapawHomeFragment.newInstance(0, 1, 1)
                    }
                    // The edition checks run in this order and the first true one wins, so a build
                    // reporting two editions gets the earlier branch; the final else covers every
                    // other edition.
                    345, 357 -> if (FeatureFlags.isClassicEdition()) {
                        fragment = ChosenFragment()
                    } else if (FeatureFlags.isPortraitEdition()) {
                        fragment = ARouter.getInstance()
                            .build(StringDecryptor.decrypt(""))
                            .navigation() as AbstractFragment<*>?
                    } else if (FeatureFlags.isCommercialEdition()) {
                        fragment = ARouter.getInstance()
                            .build(StringDecryptor.decrypt(""))
                            .navigation() as AbstractFragment<*>?
                    } else if (FeatureFlags.isImmersiveEdition() || FeatureFlags.isImmersiveLiteEdition() || FeatureFlags.isImmersiveProEdition() ||
                        FeatureFlags.isImmersivePlusEdition()
                    ) {
                        fragment = ARouter.getInstance()
                            .build(StringDecryptor.decrypt(""))
                            .navigation() as AbstractFragment<*>?
                    } else if (FeatureFlags.isFlashEdition() || FeatureFlags.isFlashLiteEdition()) {
                        fragment = ARouter.getInstance()
                            .build(StringDecryptor.decrypt(""))
                            .navigation() as AbstractFragment<*>?
                    } else if (FeatureFlags.isRomEdition()) {
                        fragment = ARouter.getInstance()
                            .build(StringDecryptor.decrypt(""))
                            .navigation() as AbstractFragment<*>?
                    } else if (FeatureFlags.isLiveEdition()) {
                        fragment = ARouter.getInstance()
                            .build(StringDecryptor.decrypt(""))
                            .navigation() as AbstractFragment<*>?
                    } else {
                        fragment = ARouter.getInstance()
                            .build(StringDecryptor.decrypt(""))
                            .navigation() as AbstractFragment<*>?
                    }
                    346, 352 -> if (FeatureFlags.isRouterEdition()) {
                        fragment = ARouter.getInstance()
                            .build(StringDecryptor.decrypt(""))
                            .navigation() as AbstractFragment<*>?
                    } else {
                        fragment = ARouter.getInstance()
                            .build(StringDecryptor.decrypt(""))
                            .navigation() as AbstractFragment<*>?
                    }
                    347 -> if (FeatureFlags.isClassicEdition()) {
                        //我的
                        fragment = MineFrg()
                    } else {
                        fragment = ARouter.getInstance()
                            .build(StringDecryptor.decrypt(""))
                            .navigation() as AbstractFragment<*>?
                    }
                    // The cliff ints go into the bundle only for the router edition;
                    // HomeFragment.newInstance takes them as parameters instead.
                    351 -> {
                        if (FeatureFlags.isRouterEdition()) {
                            bundle.putInt(StringDecryptor.decrypt(""), cliffId)
                            bundle.putInt(StringDecryptor.decrypt(""), cliffType)
                            fragment = ARouter.getInstance()
                                .build(StringDecryptor.decrypt(""))
                                .navigation() as AbstractFragment<*>?
                        } else {
                            fragment = HomeFragment.newInstance(cliffId, cliffType)
                        }
                    }
                    // Id 353 gives a ChosenFragment whatever the edition.
                    353 -> fragment = ChosenFragment()
                    354 -> fragment = if (FeatureFlags.isRouterEdition()) {
                        ARouter.getInstance()
                            .build(StringDecryptor.decrypt(""))
                            .navigation() as AbstractFragment<*>?
                    } else {
                        MineFrg()
                    }
                    385, 464 ->
                        if (FeatureFlags.isEffectEdition()) {
                            fragment = ARouter.getInstance()
                                .build(StringDecryptor.decrypt(""))
                                .navigation() as AbstractFragment<*>?
                        } else {
                            fragment = ARouter.getInstance()
                                .build(StringDecryptor.decrypt(""))
                                .navigation() as AbstractFragment<*>?
                        }
                    else -> {}
                }
            } else if (!TextUtils.isEmpty(url) && url.startsWith(
                    StringDecryptor.decrypt("")
                )
            ) {
                fragment = ARouter.getInstance().build(Uri.parse(url)).navigation() as AbstractFragment<*>?
            } else if (type == 2) {
                // Types 2 and 4 both get a new SceneSdkWebFragment, which receives the tab's url
                // only through the bundle set below.
                fragment = SceneSdkWebFragment()
            } else if (type == 4) {
                fragment = SceneSdkWebFragment()
            }
            // Example: a type 3 tab with an empty url skips every branch, ends here with isValid
            // false, and is removed from the list below.
            if (fragment == null) {
                StringDecryptor.decrypt("")
                val msg =
                    StringDecryptor.decrypt("") + momentBean.title +
                        StringDecryptor.decrypt("") + momentBean.id + StringDecryptor.decrypt(
                    ""
                ) + momentBean.type
                momentBean.isValid = false
            } else {
                // Every created fragment gets the tab's id, url and title alongside any ints put
                // above.
                bundle.putInt(StringDecryptor.decrypt(""), momentBean.id)
                bundle.putString(
                    StringDecryptor.decrypt(""),
                    momentBean.url
                )
                bundle.putString(StringDecryptor.decrypt(""), momentBean.title)
                fragment.setArguments(bundle)
                // Fragments are appended in the same sorted order as their tabs, so when all tabs
                // arrive valid, fragmentList matches the kept tabs position by position.
                fragmentList.add(fragment)
            }
        }
        // Keep only the tabs that produced a fragment
        val collection: MutableList<MainTabBean> = ArrayList<MainTabBean>()
        for (objectItem in list) {
            if (objectItem.isValid) {
                collection.add(objectItem)
            }
        }
        // Clearing and refilling keeps the caller's list object, so anyone holding a reference to
        // it sees the filtered, sorted tabs.
        list.clear()
        list.addAll(collection)
        return fragmentList
    }
}

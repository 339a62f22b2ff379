/*
 * Exposes banner and collection lists to observers as LiveData and fills each one from
 * ChosenRepository when its load method is called. The two loads are independent and can be called
 * in any order.
 */
package com.wk.wallpaper.realpage.chosen.vm

import androidx.lifecycle.MutableLiveData

import com.blizzard.tool.base.viewmodel.AbstractViewModel
import com.wk.wallpaper.bean.CollectionBean
import com.wk.wallpaper.bean.HomePosterBean

import unnamed.ChosenRepository

class ChosenViewModel : AbstractViewModel() {
    private val repository = ChosenRepository()
    val banners: MutableLiveData<List<HomePosterBean>> = MutableLiveData()
    val collections: MutableLiveData<List<CollectionBean>> = MutableLiveData()

    /**
     * Both lambdas post instead of setting, so they may run off the main thread. The second lambda
     * posts an empty list, which keeps the value non-null.
     */
    fun loadBanners() {
        repository.getBanner(1,
            { banners.postValue(it) },
            { banners.postValue(emptyList()) }
        )
    }

    fun loadCollections() {
        repository.getCollection(
            3,
            4,
            { collections.postValue(it) },
            { collections.postValue(emptyList()) }
        )
    }
}

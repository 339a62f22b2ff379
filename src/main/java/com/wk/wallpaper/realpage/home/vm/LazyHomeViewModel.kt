package com.wk.wallpaper.realpage.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.wk.wallpaper.bean.WallPaperCategoryBean
import unnamed.WallPaperApi

/**
 * The wallpaper categories of a home page type, from the server.
 */
class LazyHomeViewModel : ViewModel() {

    private val categoryLiveData = MutableLiveData<List<WallPaperCategoryBean>>()

    fun getCategoryLiveData(): MutableLiveData<List<WallPaperCategoryBean>>? = categoryLiveData

    fun loadCategories(type: Int) {
        WallPaperApi().getCategories(type, { categoryLiveData.postValue(it) }, {})
    }

    fun requestCategories(type: Int) = loadCategories(type)
}

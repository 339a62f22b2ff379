package com.wk.wallpaper.realpage.wallpaper4d.fragment.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.wk.wallpaper.bean.WallPaperCategoryBean
import unnamed.WallPaperApi

/**
 * The 4D page's wallpaper categories, from the server.
 */
class Lazy4DViewModel : ViewModel() {

    private val categoryData = MutableLiveData<List<WallPaperCategoryBean>>()

    fun getCategoryData(): MutableLiveData<List<WallPaperCategoryBean>>? = categoryData

    fun loadCategories(type: Int) {
        WallPaperApi().getCategories(type, { categoryData.postValue(it) }, {})
    }
}

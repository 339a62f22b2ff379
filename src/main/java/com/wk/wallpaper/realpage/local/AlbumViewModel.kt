/*
 * Loads media groupings off the main thread and publishes them as LiveData: type 2 selects images
 * and any other value selects videos. The scanner's callback then posts the grouped result, in
 * which each element pairs a String key with its records.
 */
package com.wk.wallpaper.realpage.local

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.wk.wallpaper.bean.WallPaperSourceBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.MediaScanner

class AlbumViewModel : ViewModel() {
    private val _records =
        MutableLiveData<List<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>>()
    val records: MutableLiveData<List<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>> =
        _records

    fun loadData(type: Int) {
        // This block runs on the IO dispatcher, so results must go through postValue, which hands
        // the value to the main thread; calling setValue from here would throw.
        viewModelScope.launch(Dispatchers.IO) {
            val context = Utils.getApp()
            if (type == 2) {
                MediaScanner.loadImagesWithCallback(context) {
                    _records.postValue(MediaScanner.getImageAlbums())
                }
            } else {
                MediaScanner.loadVideosWithCallback(context) {
                    _records.postValue(MediaScanner.getVideoAlbums())
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}

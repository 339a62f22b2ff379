/*
 * Loads local media grouped into albums on the IO dispatcher and publishes the result through
 * data. An albumType of 2 scans images, and any other value scans videos. The scanner reports back
 * through a callback, and postValue hands the list to observers on the main thread.
 */
package com.quavetix.wallpaper.localwp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.wk.wallpaper.bean.WallPaperSourceBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.MediaScanner

class AlbumViewModel : ViewModel() {
    private val mutableData = MutableLiveData<List<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>>()

    /**
     * data exposes the same MutableLiveData object, so callers can also set values on it.
     */
    val data: MutableLiveData<List<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>> = mutableData

    fun loadData(albumType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            if (albumType == 2) {
                MediaScanner.loadImagesWithCallback(Utils.getApp()) {
                    mutableData.postValue(MediaScanner.getImageAlbums())
                }
            } else {
                MediaScanner.loadVideosWithCallback(Utils.getApp()) {
                    mutableData.postValue(MediaScanner.getVideoAlbums())
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}

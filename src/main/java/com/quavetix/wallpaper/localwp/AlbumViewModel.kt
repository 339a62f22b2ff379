package com.quavetix.wallpaper.localwp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.wk.wallpaper.bean.WallPaperSourceBean
import unnamed.MediaScanner
import unnamed.jd3
import unnamed.ob3

class AlbumViewModel : ViewModel() {
    private val mutableData = MutableLiveData<List<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>>()

    val data: MutableLiveData<List<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>> = mutableData

    fun loadData(albumType: Int) {
        ob3.oOooO0o(viewModelScope, jd3.OO0O0()) {
            if (albumType == 2) {
                MediaScanner.scanImages(Utils.getApp()) {
                    mutableData.postValue(MediaScanner.getImageAlbums())
                }
            } else {
                MediaScanner.scanVideos(Utils.getApp()) {
                    mutableData.postValue(MediaScanner.getVideoAlbums())
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}

/*
 * Runs paged wallpaper searches through SearchRepository and publishes the results as adapter
 * rows. searchKeyword sends the stored lastSortIds with each request. The callback then reports
 * the result count, replaces lastSortIds with the response's ids, wraps each record as view type 2
 * and posts the list to searchResults.
 */
package com.wk.wallpaper.realpage.search.vm

import com.blizzard.tool.base.live.Live
import com.blizzard.tool.base.viewmodel.AbstractViewModel
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.EventTracker3
import unnamed.SearchRepository
import unnamed.StringDecryptor

class SearchResultViewModel: AbstractViewModel() {
  
  private val repository = SearchRepository()
  val searchResults = Live<ArrayList<AdapterData<*>>>()
  /**
   * This carries over from one page request to the next and is replaced only when a response
   * brings new ids.
   */
  var lastSortIds: ArrayList<Int> = arrayListOf()
  
  fun searchKeyword(keyword: String, wallpaperType: Int, page: Int, pageSize: Int = 20) {
    repository.search(keyword, wallpaperType, page, pageSize, lastSortIds) {
      it: WallPaperSourceBean ->
      var wallpaperTypeName = ""
      // Types other than 1, 2 and 10 leave the tracked type name empty.
      when(wallpaperType){
        1 -> wallpaperTypeName = StringDecryptor.decrypt("")
        2 -> wallpaperTypeName = StringDecryptor.decrypt("")
        10 -> wallpaperTypeName = StringDecryptor.decrypt("")
      }
      it.records?.let {items ->
        EventTracker3.report(StringDecryptor.decrypt(""), keyword, items.size, wallpaperTypeName)

      }
      val collectedItems = arrayListOf<AdapterData<*>>()
      it.records?.let { _ ->
        it.lastSortIds?.let {ints ->
          lastSortIds.clear()
          lastSortIds.addAll(ints) }
         it.records?.let { items ->
         items.forEach {item ->
           collectedItems.add(AdapterData<WallPaperSourceBean.RecordsBean>().apply {
             viewType = 2
             data = item
           })
         }
       }
      }
      // The list is posted even when records is null, so observers then receive an empty list.
      searchResults.postValue(collectedItems)
    }
  }
}

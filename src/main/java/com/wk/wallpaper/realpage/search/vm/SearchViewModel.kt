/*
 * Keeps the search screen's recent-keyword history and its suggested keywords. The history is
 * persisted as one joined string through Logger. addHistory moves or inserts a keyword at the
 * front and saves it, and saveHistory reloads from storage, so history and historyLive always
 * reflect what was written. requestKeywords posts up to ten suggested names, or an empty list on
 * failure.
 */
package com.wk.wallpaper.realpage.search.vm

import android.text.TextUtils
import com.blizzard.tool.base.live.Live
import com.blizzard.tool.base.viewmodel.AbstractViewModel
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.ArrayJoiner
import unnamed.CollectionUtils
import unnamed.Logger
import unnamed.SearchRepository
import unnamed.StringDecryptor

class SearchViewModel: AbstractViewModel() {
  
  private val repository = SearchRepository()
  
  var keywords: Live<ArrayList<String>> = Live()
  var historyLive: Live<ArrayList<String>> = Live()
  
  var history: ArrayList<String> = arrayListOf()
  /**
   * This returns the same list instance as history, not a copy.
   */
  val mHistoryData: ArrayList<String> get() = history
  
  fun saveHistory(){
    if (history.size == 0) {
      // An empty history is stored as an empty string, which loadHistory reads back as an empty
      // list.
      Logger.putString(StringDecryptor.decrypt(""), "")
    } else {
      Logger.putString(StringDecryptor.decrypt(""), ArrayJoiner.join(history.toTypedArray(), StringDecryptor.decrypt("")))
    }
    loadHistory()
  }
  
  fun addHistory(keyword: String) {
    var i = 0
    for(item in history) {
      if (keyword == item) {
        // Breaking right after the removal avoids changing the list while the for loop is still
        // iterating over it.
        history.removeAt(i)
        break
      }
      i++
      }
    // For example, with ten entries and a new keyword, the last entry is dropped, leaving nine,
    // and the insert brings it back to ten.
    if (history.size > 9) {
      CollectionUtils.removeLast(history)
    }
    history.add(0, keyword)
    saveHistory()
  }
  
  fun requestKeywords(){
    repository.fetchKeywords(
      onSuccess = {
        if(it.list.isNotEmpty()){
          val list = arrayListOf<String>()
          for (item in it.list) {
            if (list.size >= 10) {
              break
            }
            list.add(item.name)
          }
          keywords.postValue(list)
        }else {
          keywords.postValue(arrayListOf())
        }
      },
      onFail = {
        keywords.postValue(arrayListOf())
      }
    )
  }
  
  fun loadHistory(){
    val s = Logger.getString(StringDecryptor.decrypt(""), "")
    // Without this check, splitting an empty string would yield a list holding one empty entry.
    val list = if (TextUtils.isEmpty(s)) ArrayList<String>() else ArrayList<String>(
      s.split(
        StringDecryptor.decrypt(
          ""
        )
      )
    )
    // The same instance is cleared and refilled, so mHistoryData and the value posted to
    // historyLive share it.
    history.clear()
    history.addAll(list)
    historyLive.postValue(history)
  }
  
  /**
   * Wraps at most the first ten strings as AdapterData rows without setting viewType.
   */
  fun toAdapterData(list: ArrayList<String>): ArrayList<AdapterData<*>> {
    val temp = arrayListOf<AdapterData<*>>()
    for (s in list) {
      if (temp.size >= 10) {
        break
      }
      temp.add(AdapterData<String>().apply {
        data = s
      })
    }
    return temp
  }
}

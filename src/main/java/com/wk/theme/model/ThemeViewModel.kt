package com.wk.theme.model

import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blizzard.tool.network.response.IResponse
import com.bumptech.glide.Glide
import com.wk.theme.model.bean.ThemeBean
import com.wk.theme.model.bean.ThemeCategoryBean
import com.wk.theme.shortcut.ShortcutNavigationActivity
import unnamed.AppConfig
import unnamed.ProviderFactory
import unnamed.RequestBuilder
import unnamed.ShortcutManager
import unnamed.StringDecryptor
import unnamed.TaskScheduler
import unnamed.setShortcutIcon
import unnamed.setShortcutIntent

/**
 * The theme store's data from the server: the categories, a category's themes a page at a time
 * (viewMode 2: a first page that replaces the list, 3: a further page that extends it), one theme
 * with the apps whose icons it changes; and applying a theme's icons as launcher shortcuts.
 */
class ThemeViewModel(application: Application) : AndroidViewModel(application) {

    var loadState = 0
    var viewMode = 2

    private val categories = MutableLiveData<List<ThemeCategoryBean>>()
    val itemsLiveData = MutableLiveData<List<ThemeBean>?>()
    private val theme = MutableLiveData<ThemeBean?>()
    private val appList = MutableLiveData<MutableList<ThemeBean.IconsBean>>()

    fun getCategories(): LiveData<List<ThemeCategoryBean>> = categories

    fun themeLiveData(): LiveData<ThemeBean?> = theme

    fun appListLiveData(): LiveData<MutableList<ThemeBean.IconsBean>> = appList

    fun loadCategories() {
        ProviderFactory.lookup(RequestBuilder.buildUrl(AppConfig.getThemeCategoryUrl()))
            .execute(object : IResponse<ArrayList<ThemeCategoryBean>> {
                override fun onSuccess(data: ArrayList<ThemeCategoryBean>?) {
                    categories.value = data ?: emptyList()
                }

                override fun onFailure(code: String?, message: String?) {
                    categories.value = emptyList()
                }
            })
    }

    /** The category's themes from offset on, at most pageSize; null when the server can't be had. */
    fun requestPage(categoryId: Int, pageSize: Int, offset: Int) {
        viewMode = if (offset == 0) 2 else 3
        ProviderFactory.lookup(RequestBuilder.buildUrl(AppConfig.getThemeListUrl()))
            .param("categoryId", categoryId)
            .param("size", pageSize)
            .param("offset", offset)
            .execute(object : IResponse<ArrayList<ThemeBean>> {
                override fun onSuccess(data: ArrayList<ThemeBean>?) {
                    loadState = 0
                    itemsLiveData.value = data ?: emptyList()
                }

                override fun onFailure(code: String?, message: String?) {
                    loadState = 0
                    itemsLiveData.value = null
                }
            })
    }

    fun loadTheme(id: Int) {
        ProviderFactory.lookup(RequestBuilder.buildUrl(AppConfig.getThemeDetailUrl()))
            .param("id", id)
            .execute(object : IResponse<ThemeBean> {
                override fun onSuccess(data: ThemeBean?) {
                    theme.value = data
                    appList.value = data?.icons?.toMutableList() ?: mutableListOf()
                }

                override fun onFailure(code: String?, message: String?) {
                    theme.value = null
                }
            })
    }

    /**
     * Pins the theme's app icons as launcher shortcuts that open the apps (through
     * ShortcutNavigationActivity): the icons are fetched first; the callback hears whether any pin
     * could be asked for.
     */
    fun applyTheme(theme: ThemeBean, callback: (Boolean) -> Unit) {
        val context = getApplication<Application>()
        TaskScheduler.execute {
            val shortcuts = theme.icons.mapNotNull { icon ->
                val bitmap = try {
                    BitmapFactory.decodeFile(Glide.with(context).downloadOnly().load(icon.icon_url).submit().get().path)
                } catch (e: Exception) {
                    null
                }
                val intent = Intent(context, ShortcutNavigationActivity::class.java)
                    .putExtra(StringDecryptor.decrypt(""), icon.package_name)
                    .putExtra(StringDecryptor.decrypt(""), icon.class_name)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ShortcutInfoCompat.Builder(context, "theme_${theme.id}_${icon.package_name}")
                    .setShortLabel(icon.name)
                    .setShortcutIcon(bitmap, context)
                    .setShortcutIntent(intent, StringDecryptor.decrypt(""))
                    .build()
            }
            TaskScheduler.runOnMainThread {
                shortcuts.forEach { ShortcutManager.getInstance().requestPin(context, it) }
                callback(shortcuts.isNotEmpty())
            }
        }
    }
}

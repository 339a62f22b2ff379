/*
 * Shows a full-screen, bottom-anchored dialog with a two-column grid of wallpapers and lets the
 * user download one. The constructor sets up the window and gets the activity-scoped
 * WallPaperCommonViewModel. onCreate wires the list, and initData picks one category and asks the
 * ViewModel for up to maxCount wallpapers. Its LiveData observer fills the adapter. A tap first
 * checks a stored count against maxCount. On Wi-Fi it downloads directly; otherwise it shows an ad
 * and downloads once the ad closes or fails. dismiss and showAdThenClose both make the same
 * o0Oo0o0O call on the previous adHandler.
 */
package com.wk.wallpaper.realpage.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.WindowManager.BadTokenException
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.braravel.room.Db
import com.tools.base.ui.GridSpaceDecoration
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.realpage.home.vm.WallPaperCommonViewModel
import com.wk.wallpaper.realpage.household.adapter.AdapterHotWallPaper
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import java.io.File
import unnamed.AdConfig2
import unnamed.AdListener2
import unnamed.BeanConverter
import unnamed.CategoryLoader
import unnamed.DialogHelper
import unnamed.DownloadCallback
import unnamed.EventTracker3
import unnamed.Logger
import unnamed.NetworkUtil
import unnamed.StringDecryptor
import unnamed.StringHelper2
import unnamed.TaskScheduler
import unnamed.WallpaperDownloader

class HotWallPaperDialog(val activity: AppCompatActivity) : AppCompatDialog(activity) {
    private var viewModel: WallPaperCommonViewModel
    private var adapter: AdapterHotWallPaper? = null
    private var adHandler: XYAdHandler? = null
    /**
     * Passed as the second argument of loadWallPapers; nothing in this class changes it from 0.
     */
    private var categoryId = 0
    private var spanCount = if (Logger.hasFlag(StringDecryptor.decrypt(""))||
        Logger.getIntValue(StringDecryptor.decrypt(""))>1) 1 else
        2

    private var downloadManager = WallpaperDownloader.getInstance()
    /**
     * Serves both as the page size requested in initData and as the cap checked on each tap.
     */
    private val maxCount = 30

    /**
     * setWindowAnim runs here, before onCreate calls setContentView, because
     * supportRequestWindowFeature must be requested before content is set.
     */
    init {
        setWindowAnim()
        val viewModelProvider = ViewModelProvider(activity)
        viewModel = viewModelProvider.get<WallPaperCommonViewModel>(WallPaperCommonViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_hot_wallpaper)
        setCancelable(false)
        // The count is read inside Db.execute, and the decision is posted through TaskScheduler.
        // For example, a count of 30 shows a toast and stops, while 29 goes on to download or to
        // the ad.
        adapter = AdapterHotWallPaper { data ->
            Db.execute { dao ->
                val count = dao.countByIds(listOf(1, 2))
                TaskScheduler.post {
                    if (count >= maxCount) {
                        ToastUtils.showShort(StringDecryptor.decrypt(""))
                        return@post
                    }
                    if(NetworkUtil.isWifi()){
                        downloadWallPaper(data)
                    }else{
                        showAdThenClose(data)
                    }
                }
            }
            // Tracked on every tap, whatever the limit check decides.
            EventTracker3.trackEvent(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""))
        }
        findViewById<RecyclerView>(R.id.rv_list)!!.layoutManager = GridLayoutManager(activity, 2)
        // The span count of 2 given here matches the GridLayoutManager's two columns.
        findViewById<RecyclerView>(R.id.rv_list)!!.addItemDecoration(GridSpaceDecoration(2,
            activity.resources.getDimension(R.dimen.base_dp_8).toInt(),activity.resources.getDimension(R.dimen.base_dp_8).toInt(),activity.resources.getDimension(R.dimen.base_dp_12).toInt()))
        findViewById<RecyclerView>(R.id.rv_list)!!.adapter = adapter
        // setCancelable(false) stops back presses and outside touches from closing the dialog, so
        // this button is its own close path; dismiss also makes the adHandler call.
        findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener {
            dismiss()
            EventTracker3.trackEvent(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""))
        }
        initData()
        EventTracker3.trackPage(StringDecryptor.decrypt(""))
    }

    /**
     * The listener is attached before ooOoO0O0 is called. The ad is only shown if the dialog is
     * still showing when onAdLoaded fires, and both onAdClosed and onAdFailed lead to the
     * download.
     */
    private fun showAdThenClose(data: WallPaperSourceBean.RecordsBean) {
        adHandler?.o0Oo0o0O()
        val handler =
            XYAdHandler(activity, XYAdRequest(StringDecryptor.decrypt("")), AdConfig2().apply {
                container = activity.findViewById<ViewGroup>(android.R.id.content)
            })
        handler.oooO0O00(object : AdListener2() {
            override fun onAdLoaded() {
                if (this@HotWallPaperDialog.isShowing) {
                    handler.oOOO0000(activity)
                }
            }

            override fun onAdClosed() {
                downloadWallPaper(data)
            }

            override fun onAdFailed(msg: String?) {
                downloadWallPaper(data)
            }
        })
        handler.ooOoO0O0()
        adHandler = handler
    }

    /**
     * The loading indicator is hidden only by the LiveData observer below.
     */
    private fun initData() {
        DialogHelper.showLoading(activity)
        CategoryLoader().load(1, {
            // Stops at the first bean whose name matches, or else at the last one, so a non-empty
            // list triggers exactly one loadWallPapers call. With three beans and a match at index
            // 1, bean 1's id is used; with no match, bean 2's id is used. A null or empty list
            // requests nothing.
            it?.forEachIndexed { index, dataBean ->
                if (StringDecryptor.decrypt("") == dataBean.name || index == it.size - 1) {
                    viewModel.loadWallPapers(dataBean.id, categoryId, maxCount, 1, StringDecryptor.decrypt(""), 1)
                    return@load
                }
            }
        },{
            ToastUtils.showShort(StringDecryptor.decrypt(""))
        })
        // Bound to the activity's lifecycle rather than the dialog's. A null value shows a toast
        // and leaves the adapter's data unchanged.
        viewModel.getWallPaperLiveData().observe(activity) {
            DialogHelper.hideLoading()
            if (it == null) {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
                return@observe
            }
            adapter?.setData(it)
        }
    }
    private  fun downloadWallPaper(data: WallPaperSourceBean.RecordsBean) {
        val sourceUrl = StringHelper2.normalizeUrl(data.sourceUrl)
        downloadManager.downloadSourceWithDialog(data, object : DownloadCallback {
            override fun fail() {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
            }

            override fun onSuccess(
                data: WallPaperSourceBean.RecordsBean,
                file: File
            ) {
                // The converted bean's sourceUrl is replaced by the local file path before
                // saveSettingInfo, so the saved settings point at the downloaded file, not the
                // remote URL.
                val wallPaperBean = BeanConverter.convert(
                    data,
                    WallPaperSourceBean.RecordsBean::class.java
                )
                wallPaperBean.sourceUrl = file.absolutePath
                downloadManager.saveSettingInfo(wallPaperBean,  1, 1)
                ToastUtils.showShort(StringDecryptor.decrypt(""))
            }
        }, true, WallpaperDownloader.MODE_LOCK, sourceUrl)
    }

    /**
     * The dialog does not show on a finishing or destroyed activity, which is dismissed instead,
     * or when the owning activity is not the top one, which returns silently. BadTokenException is
     * caught in case the window token becomes invalid between these checks and super.show.
     */
    override fun show() {
        try {
            if (null == activity || activity.isFinishing || activity.isDestroyed) {
                dismiss()
                return
            }
            val topActivity = ActivityUtils.getTopActivity()
            if (activity !== topActivity) {
                return
            }
            if (topActivity is AppCompatActivity) {
                super.show()
            }
        } catch (e: BadTokenException) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        super.dismiss()
        adHandler?.o0Oo0o0O()
    }

    /**
     * The decor padding is set to zero and MATCH_PARENT is used in both directions so the content
     * fills the screen. The attributes are reassigned to the window so the changed gravity and
     * size take effect.
     */
    private fun setWindowAnim() {
        val dialogWindow: Window? = window

        // 弹出窗口时让窗口背景变成透明
        dialogWindow!!.decorView.setPadding(0, 0, 0, 0)
        val attributes: WindowManager.LayoutParams = dialogWindow.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.setWindowAnimations(R.style.bottomShow)
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
        dialogWindow.attributes = attributes

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }
}

/*
 * Shows a theme's detail screen with a horizontal strip of preview images, a four-column grid of
 * related apps and a multi-step set-up flow. The ThemeBean arrives in the start intent and
 * ThemeViewModel reloads it; the loaded copy replaces the intent's copy for later actions. Tapping
 * set up opens SetUpThemeDialog, whose first action loads a full-screen ad. With no network, or
 * once that ad has closed or failed, the tap goes straight to SetUpStepDialog instead. Theme-apply
 * results, a registered broadcast and an OK activity result all reach onAdStateChanged, which
 * hides the loading dialog and records the outcome. Both ad handlers and the receiver are released
 * in onDestroy.
 */
package com.wk.theme.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tools.base.ui.GridSpaceDecoration
import com.wk.theme.adapter.AppListAdapter
import com.wk.theme.adapter.ThemePreviewAdapter
import com.wk.theme.databinding.FragmentThemeDetailBinding
import com.wk.theme.dialog.SetUpStepDialog
import com.wk.theme.dialog.SetUpThemeDialog
import com.wk.theme.dialog.WidgetVideoTutorialDialog
import com.wk.theme.model.ThemeViewModel
import com.wk.theme.model.bean.ThemeBean
import com.wk.wallpaper.realpage.middlepage.adapter.manager.PaperStaggeredGridLayoutManager
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.DialogHelper
import unnamed.AdConfig2
import unnamed.AdListener2
import unnamed.AppConfig
import unnamed.BrowserLauncher
import unnamed.DimenUtils
import unnamed.EventTracker2
import unnamed.EventTracker3
import unnamed.NetworkUtil
import unnamed.PermissionCallback
import unnamed.StatusBarHelper
import unnamed.StringDecryptor
import unnamed.TaskScheduler
import unnamed.WallpaperDownloader
import unnamed.WidgetSupport

/**
 * 壁纸主题详情页
 *
 * 展示主题预览图、关联应用列表等信息，
 * 支持应用主题和返回按钮
 */
class ThemeDetailAct : AbstractActivity<FragmentThemeDetailBinding>(), PermissionCallback {
    companion object {
        fun start(context: Context, theme: ThemeBean) {
            val intent = Intent(context, ThemeDetailAct::class.java)
            // The theme is passed as a Serializable extra; initView reads it back from the intent
            // with getSerializableExtra and closes the page if it is absent.
            intent.putExtra(StringDecryptor.decrypt(""), theme)
            context.startActivity(intent)
        }
    }

    val viewModel: ThemeViewModel by viewModels()
    private var theme: ThemeBean? = null
    var staggeredLayoutManager: PaperStaggeredGridLayoutManager? = null
    lateinit var previewAdapter: ThemePreviewAdapter
    lateinit var appListAdapter: AppListAdapter
    var setUpThemeDialog: SetUpThemeDialog? = null
    var setUpStepDialog: SetUpStepDialog? = null
    /**
     * Any broadcast that matches the filter built in registerThemeReceiver is handled as a
     * successful result and goes through the same path as a successful applyTheme callback.
     */
    var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            onAdStateChanged(true)
        }
    }
    private var interstitialAdHandler: XYAdHandler? = null
    private var bottomAdHandler: XYAdHandler? = null
    private var requestPending = false
    private var adClosed = false

    override fun inflateBinding(inflater: LayoutInflater): FragmentThemeDetailBinding {
        val binding = FragmentThemeDetailBinding.inflate(inflater)
        return binding
    }

    override fun initView() {
        StatusBarHelper.setStatusBarLightMode(this, false)
        // 读取主题数据
        theme = intent.getSerializableExtra(
            StringDecryptor.decrypt("")
        ) as ThemeBean?
        if (theme == null) {
            // Returning here stops the rest of the setup from running without a theme.
            finish()
            return
        }
        // The toolbar back button goes through onBackPressed, so it records the same click event
        // as the system back key.
        binding.ivBack.setOnClickListener { v -> onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(v) }
        // 设置标题：名称中含分隔符时只取分隔符之前的部分
        val name = theme?.name
        if (name != null) {
            // Only a separator after the first character shortens the title. For example, a
            // separator at index 5 makes the title the first five characters. Index 0 or -1 (not
            // found) keeps the whole name, so the title is never empty.
            val slashIndex = name.indexOf(StringDecryptor.decrypt(""))
            if (slashIndex > 0) {
                binding.tvTitle.text = name.substring(0, slashIndex)
            } else {
                binding.tvTitle.text = name
            }
        }
        // The loading dialog is set up here, before any showLoading or hideLoading call on this
        // page.
        DialogHelper.initLoading(this)
        previewAdapter = ThemePreviewAdapter()
        appListAdapter = AppListAdapter()
        // 壁纸预览列表：横向滚动（LinearLayoutManager）
        binding.rvPreview.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvPreview.adapter = previewAdapter

        // 关联应用列表：4列网格（PaperStaggeredGridLayoutManager）
        staggeredLayoutManager = PaperStaggeredGridLayoutManager(
            4,
            StaggeredGridLayoutManager.VERTICAL,
            binding.rvAppList
        )
        binding.rvAppList.layoutManager = staggeredLayoutManager
        binding.rvAppList.adapter = appListAdapter
        // The decoration's span count of 4 matches the layout manager's four columns, so spacing
        // lines up with the grid.
        binding.rvAppList.addItemDecoration(
            GridSpaceDecoration(
                4, DimenUtils.dp(8f), DimenUtils.dp(8f),
                DimenUtils.dp(12f)
            )
        )
        bindClickListeners()
        loadBannerAd()
        EventTracker3.track(
            StringDecryptor.decrypt(""),
            theme?.id ?: return
        )
        EventTracker3.trackPage(StringDecryptor.decrypt(""))
        registerThemeReceiver()
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        binding.btnSetUp.setOnClickListener { v ->
            EventTracker3.trackClick(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
            // adClosed becomes true only after the full-screen ad closes or fails. From then on,
            // taps skip the ad dialog and open the step dialog directly.
            if (NetworkUtil.isNoNetwork() || adClosed) {
                showStepDialog()
            } else {
                showBottomDialog()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.llVideoTutorial.setOnClickListener { v ->
            EventTracker3.trackClick(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
            WidgetVideoTutorialDialog(this@ThemeDetailAct).show()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 注册主题相关广播
     */
    private fun registerThemeReceiver() {
        val filter = IntentFilter()
        filter.addAction(
            getContext().packageName + StringDecryptor.decrypt("")
        )
        filter.addAction(StringDecryptor.decrypt(""))
        // Registered here and unregistered in onDestroy; the broadcast's only effect is
        // onAdStateChanged(true).
        registerReceiver(broadcastReceiver, filter)
    }

    /**
     * 监听 ViewModel 数据变化
     */
    override fun observeViewModel() {
        // Each emission hides the loading dialog. A non-null theme replaces the preview list and
        // the stored theme, so widget reporting, applyTheme and the wallpaper download all use the
        // loaded data. A null emission only shows a toast.
        viewModel.themeLiveData().observe(this, { theme ->
            DialogHelper.hideLoading()
            if (theme != null) {
                previewAdapter.setList(theme.preview_imgs)
                this@ThemeDetailAct.theme = theme
            } else {
                ToastUtils.showShort(
                    StringDecryptor.decrypt(
                        ""
                    )
                )
            }
            // When the start intent carries this boolean as true, the step dialog opens right
            // after the theme loads, without the user tapping set up.
            if (intent.getBooleanExtra(StringDecryptor.decrypt(""), false)) {
                showStepDialog()
                EventTracker2.track(
                    StringDecryptor.decrypt(""),
                    1
                )
                if (intent.hasExtra(
                        StringDecryptor.decrypt(
                            ""
                        )
                    )
                ) {
                    EventTracker2.track(
                        StringDecryptor.decrypt(
                            ""
                        ), 2
                    )
                }
                if (intent.hasExtra(
                        StringDecryptor.decrypt(
                            ""
                        )
                    )
                ) {
                    EventTracker2.track(
                        StringDecryptor.decrypt(
                            ""
                        ), 3
                    )
                }
                // These puts change the intent this page was started with, the same object the
                // check above reads, so the written values remain for later emissions of this
                // observer.
                intent.putExtra(
                    StringDecryptor.decrypt(""),
                    false
                )
                // bundle is the same Intent object, not a copy, so the puts below also change the
                // page's own intent.
                val bundle = intent
                bundle.putExtra(
                    StringDecryptor.decrypt(
                        ""
                    ), false
                )
                bundle.putExtra(
                    StringDecryptor.decrypt(
                        ""
                    ), false
                )
            }
        })

        viewModel.appListLiveData().observe(this, {
            // The count text is set only for a non-empty list; an empty list leaves the existing
            // text as it is.
            if (it.size > 0) {
                binding.tvAppCount.text =
                    StringDecryptor.decrypt("") +
                            it.size + StringDecryptor.decrypt("")
            }
            appListAdapter.setNewInstance(it)
        })
        // The theme id from the intent starts the load that feeds the two observers above.
        viewModel.loadTheme(theme?.id ?: return)
        EventTracker2.observe(
            StringDecryptor.decrypt(""),
            this,
            Observer<Int> { position ->
                var widgetsBean: ThemeBean.WidgetsBean? = null
                // position indexes the current theme's widgets list. Nothing happens if the theme
                // or its widgets list is null.
                if (theme != null && theme!!.widgets != null) {
                    widgetsBean = theme!!.widgets[position!!]
                }
                if (widgetsBean != null) {
                    val params =
                        LinkedHashMap<String, String>()
                    params[StringDecryptor.decrypt(
                        ""
                    )] =
                        StringDecryptor.decrypt(
                            when (widgetsBean.size_type) {
                                // size_type 1 and 2 each select their own value, and any other
                                // value, including 0, uses the third. The decrypted result is
                                // stored as a string parameter.
                                1 -> "YP6gxpIlKUAvpElFUZQOPA=="
                                2 -> "HigRXpY6l9GkDCo2bd+q0A=="
                                else -> "DoNlej6AYfObCociw5txSg=="
                            }
                        )
                    params[StringDecryptor.decrypt(
                        ""
                    )] =
                        widgetsBean.client_style_id
                    params[StringDecryptor.decrypt(
                        ""
                    )] =
                        widgetsBean.name
                    params[StringDecryptor.decrypt(
                        ""
                    )] =
                        widgetsBean.composite_data
                    // The four parameters are serialized to JSON in insertion order, which
                    // LinkedHashMap keeps.
                    val params2: String = Gson().toJson(params)
                    StringDecryptor.decrypt("")
                    // When WidgetSupport.check passes, the widget is reported with one parameter
                    // value, the full JSON and the widget id. Otherwise the video tutorial dialog
                    // is shown instead.
                    if (WidgetSupport.check(this@ThemeDetailAct)) {
                        WidgetSupport.Companion.report(
                            this@ThemeDetailAct,
                            params[StringDecryptor.decrypt(
                                ""
                            )],
                            params2, widgetsBean.id.toString(), true
                        )
                    } else {
                        WidgetVideoTutorialDialog(this@ThemeDetailAct).show()
                    }
                }
            })
    }


    /**
     * Returns this Activity. registerThemeReceiver uses it to prefix one filter action with the
     * package name.
     */
    override fun getContext(): Activity {
        return this
    }

    /**
     * 设置结果回调
     */
    override fun onAdStateChanged(isSuccess: Boolean) {
        // Results from applyTheme, the broadcast receiver and onActivityResult all arrive here.
        // The report runs through TaskScheduler rather than inline.
        requestPending = true
        TaskScheduler.execute { reportAdResult(isSuccess) }
    }

    /**
     * 关闭加载框并上报设置结果
     */
    private fun reportAdResult(isSuccess: Boolean) {
        DialogHelper.hideLoading()
        // The first event is recorded only on success. The second event's name is chosen by
        // isSuccess and is skipped when the theme has no id.
        if (isSuccess) {
            EventTracker2.track(
                StringDecryptor.decrypt(""),
                1
            )
        }
        EventTracker3.track(
            StringDecryptor.decrypt(
                if (isSuccess) ""
                else ""
            ), theme?.id ?: return
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Calls AbstractActivity's implementation explicitly before handling the result.
        super<AbstractActivity>.onActivityResult(requestCode, resultCode, data)
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("") + requestCode + StringDecryptor.decrypt(
            ""
        ) + resultCode
        // -1 is Activity.RESULT_OK and is handled as success. 0 (RESULT_CANCELED) and 1
        // (RESULT_FIRST_USER) hide the loading dialog, show a toast and record an event. Any other
        // code is ignored.
        if (resultCode == -1) {
            onAdStateChanged(true)
        } else if (resultCode == 0 || resultCode == 1) {
            TaskScheduler.execute {
                DialogHelper.hideLoading()
                ToastUtils.showShort(
                    StringDecryptor.decrypt("")
                )
                EventTracker3.track(
                    StringDecryptor.decrypt(""),
                    theme?.id ?: return@execute
                )
            }
        }
    }

    override fun onBackPressed() {
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")
        EventTracker3.trackClick(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        )
        super.onBackPressed()
    }

    /**
     * 加载页面内嵌广告
     */
    private fun loadBannerAd() {
        // With no network no banner is requested and the container stays empty.
        if (NetworkUtil.isNoNetwork()) {
            return
        }
        // The previous handler is destroyed before a new one is created, so only one banner
        // handler exists at a time.
        bottomAdHandler?.destroy()
        val request =
            XYAdRequest(StringDecryptor.decrypt(""))
        val bannerConfig = AdConfig2()
        bannerConfig.setAdContainer(binding.adContainer)
        bottomAdHandler = XYAdHandler(this, request, bannerConfig)
        bottomAdHandler?.setAdListener(object : AdListener2() {
            override fun onAdLoaded() {
                // The banner is shown only after it loads, inside binding.adContainer.
                bottomAdHandler?.show(this@ThemeDetailAct)
            }
        })
        bottomAdHandler?.load()
    }

    /**
     * 显示设置主题的底部弹窗
     */
    fun showBottomDialog() {
        // The dialog is created once and reused on later taps. The finishing or destroyed check
        // applies only when it is first created.
        if (null == setUpThemeDialog) {
            if (isFinishing || isDestroyed) {
                return
            }
            setUpThemeDialog = SetUpThemeDialog(
                this@ThemeDetailAct,
                { loadInterstitialAd() },
                {
                    // The dialog's second action opens a page whose URL is built by
                    // AppConfig.buildUrl with no extra parameters.
                    BrowserLauncher.open(
                        this,
                        AppConfig.buildUrl(
                            StringDecryptor.decrypt(
                                ""
                            ), null
                        ),
                        true
                    )
                })
        }
        setUpThemeDialog?.show()
    }

    /**
     * 加载全屏广告，关闭或加载失败后显示设置步骤弹窗
     */
    private fun loadInterstitialAd() {
        // Any earlier interstitial handler is destroyed first, so repeated taps do not leave
        // several handlers loading.
        interstitialAdHandler?.destroy()
        val request =
            XYAdRequest(StringDecryptor.decrypt(""))
        val interstitialConfig = AdConfig2()
        val findViewById =
            findViewById<ViewGroup>(android.R.id.content)
        // The full-screen ad is attached to the window's content root rather than to the page's
        // banner container.
        interstitialConfig.setAdContainer(findViewById)
        interstitialAdHandler = XYAdHandler(this, request, interstitialConfig)
        interstitialAdHandler?.setAdListener(object : AdListener2() {
            override fun onAdLoaded() {
                interstitialAdHandler?.show(this@ThemeDetailAct)
            }

            override fun onAdClosed() {
                // Both closing and load failure set adClosed and open the step dialog, so the
                // set-up flow continues either way.
                adClosed = true
                showStepDialog()
            }

            override fun onAdFailed(msg: String) {
                adClosed = true
                showStepDialog()
            }
        })
        interstitialAdHandler?.load()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both handlers may still be null if their ads were never requested; the safe calls cover
        // that.
        bottomAdHandler?.destroy()
        interstitialAdHandler?.destroy()
        try {
            // unregisterReceiver throws if the receiver was never registered, for example when
            // initView stopped early; the exception is caught here.
            unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            StringDecryptor.decrypt("") + e.message
        }
        // Writes a boolean extra into this page's intent as the last step of teardown.
        intent.putExtra(StringDecryptor.decrypt(""), true)
    }

    /**
     * 关闭已显示的设置步骤弹窗并重新显示
     */
    private fun showStepDialog() {
        // An open step dialog is dismissed before a new one is built. Each call creates a fresh
        // SetUpStepDialog instead of reusing the old one.
        if (setUpStepDialog != null && setUpStepDialog!!.isShowing) {
            try {
                setUpStepDialog?.dismiss()
            } catch (e: Exception) {
                StringDecryptor.decrypt("") + e.message
            }
        }
        if (isFinishing || isDestroyed) {
            return
        }
        setUpStepDialog =
            SetUpStepDialog(this) stepClick@{ type ->
                when (type) {
                    // Types 2 and 3 both show the loading dialog and call applyTheme. They differ
                    // only in the event recorded and in the order of tracking and loading. The
                    // callback's isSuccess goes to onAdStateChanged, which hides the loading
                    // dialog.
                    2 -> {
                        EventTracker3.trackAction(
                            StringDecryptor.decrypt(
                                ""
                            ), StringDecryptor.decrypt("")
                        )
                        DialogHelper.showLoading(
                            this,
                            StringDecryptor.decrypt("")
                        )
                        viewModel.applyTheme(theme ?: return@stepClick) { isSuccess ->
                            onAdStateChanged(isSuccess)
                        }
                    }

                    3 -> {
                        DialogHelper.showLoading(
                            this,
                            StringDecryptor.decrypt("")
                        )
                        EventTracker3.trackAction(
                            StringDecryptor.decrypt(
                                ""
                            ), StringDecryptor.decrypt("")
                        )
                        viewModel.applyTheme(theme ?: return@stepClick) { isSuccess ->
                            onAdStateChanged(isSuccess)
                        }
                    }

                    else -> {
                        EventTracker3.trackAction(
                            StringDecryptor.decrypt(
                                ""
                            ), StringDecryptor.decrypt("")
                        )
                        // Any other step type records an event and downloads a wallpaper. It stops
                        // early if the theme has no id.
                        val downloadPath =
                            StringDecryptor.decrypt(
                                ""
                            )
                        EventTracker3.track(
                            downloadPath,
                            theme?.id ?: return@stepClick
                        )
                        // 优先使用背景壁纸，没有时取第一张预览图
                        WallpaperDownloader.getInstance().downloadFromUrl(
                            this,
                            theme?.background_wallpaper?.jpg_url ?: theme?.preview_imgs?.takeIf {
                                // The background wallpaper's jpg_url is used first. If it is null,
                                // the first preview image is used. If the preview list is null or
                                // empty, no download starts.
                                it.isNotEmpty()
                            }?.get(0) ?: return@stepClick
                        )
                    }
                }
            }
        setUpStepDialog?.show()
    }


}

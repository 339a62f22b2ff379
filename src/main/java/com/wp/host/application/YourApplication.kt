/*
 * Sets up the app process: attachBaseContext stores the application context and fixed flags, and
 * onCreate then installs a default pull-to-refresh header, initializes the SDK, picks a delegate
 * according to which process is running, and posts heavier setup to run 2000 ms later. The
 * instance and the chosen delegate live in companion lateinit fields, so requireInstance works
 * only after onCreate has run.
 */
package com.wp.host.application

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import androidx.multidex.MultiDexApplication
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import unnamed.AppContextHolder
import unnamed.AppDelegate
import unnamed.DefaultAppDelegate
import unnamed.DeferredInitializer
import unnamed.DeferredTasks
import unnamed.FeatureFlags
import unnamed.MainProcessDelegate
import unnamed.NetworkModeHelper
import unnamed.PackageChecker
import unnamed.SdkInitializer
import unnamed.TaskScheduler

class YourApplication : MultiDexApplication() {
    /**
     * Android calls this before onCreate, so AppContextHolder already holds the application when
     * onCreate and the delegate run.
     */
    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        NetworkModeHelper.setDebugMode(false)
        AppContextHolder.init(this)
        FeatureFlags.editionName = ""
    }

    /**
     * Only a non-empty process name equal to the package name selects MainProcessDelegate; any
     * other name, or an empty one, falls through to DefaultAppDelegate.
     */
    private fun createDelegate(application: Application): AppDelegate {
        val s = PackageChecker.getProcessName(applicationContext)
        if (!TextUtils.isEmpty(s)) {
            if (s == application.packageName) {
                return MainProcessDelegate(application)
            }
            // Other processes need their own WebView data directory
            if (Build.VERSION.SDK_INT >= 28) {
                // The platform requires this call before the process first uses a WebView, which
                // is why it happens during application startup.
                WebView.setDataDirectorySuffix(s)
            }
        }
        return DefaultAppDelegate(application)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        initSmartRefresh()
        SdkInitializer.init(this)
        delegate = createDelegate(this)
        delegate.onCreate()
        val application: YourApplication = this
        TaskScheduler.postDelayed({ initDeferred(application) }, 2000L)
    }


    private fun initDeferred(application: YourApplication) {
        DeferredInitializer().init()
        DeferredTasks.start()
    }

    private fun initSmartRefresh() {
        // This is registered before the other setup, so every SmartRefreshLayout created
        // afterwards gets a ClassicsHeader with load-more disabled.
        SmartRefreshLayout.setDefaultRefreshInitializer(DefaultRefreshInitializer { context: Context, w: RefreshLayout ->
            initRefreshLayout(context, w)
        })
    }

    companion object {
        private lateinit var instance: YourApplication
        private lateinit var delegate: AppDelegate


        private fun initRefreshLayout(context: Context, w: RefreshLayout) {
            w.setRefreshHeader(ClassicsHeader(context))
            w.setEnableLoadMore(false)
        }


        /**
         * Reading the lateinit field before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun requireInstance(): YourApplication {
            return instance
        }
    }
}

package unnamed

import android.app.Activity
import android.app.Application
import com.wk.ai.R
import com.wp.host.module.launch.LaunchActivity
import com.wp.host.module.main.MainActivity

object SdkInitializer {
    private fun buildConfig(application: Application?): AnalyticsConfig {
        val ignoredClasses = mutableListOf<Class<*>>().apply {
            add(LaunchActivity::class.java)
            add(MainActivity::class.java)
        }
        return AnalyticsConfig.Builder()
            .setDefaultEvent(StringDecryptor.decrypt(""))
            .setLogEnabled(false)
            .setRetryCount(1)
            .setMaxDataSize("${HostConstants.MAX_DATA_SIZE}")
            .setEventAction(StringDecryptor.decrypt(""))
            .setChannel(StringDecryptor.decrypt(""))
            .setPrimaryKey(StringDecryptor.decrypt(""))
            .setProductIdPrefix(StringDecryptor.decrypt(""))
            .setProductionUrl(StringDecryptor.decrypt(""))
            .setTestUrl(StringDecryptor.decrypt(""))
            .setScreenName("")
            .setEventSource("")
            .setBatchSize(R.mipmap.ic_launcher)
            .setEventPrefix(StringDecryptor.decrypt(""))
            .setEventName(StringDecryptor.decrypt(""))
            .setElementId("")
            .setElementPath("")
            .setEventCategory("")
            .setEventTitle("")
            .setEventType("")
            .setUserId(StringDecryptor.decrypt(""))
            .setIgnoredClasses(ignoredClasses)
            .setReceiverClass(LaunchActivity::class.java)
            .setTrackClass(LaunchActivity::class.java)
            .setAppId(StringDecryptor.decrypt(""))
            .setAutoTrack(
                ChannelHelper.getChannel(application)
                        == StringDecryptor.decrypt("")
                        || ChannelHelper.getChannel(application)
                        == StringDecryptor.decrypt("")
            )
            .setAnonymousEnabled(true)
            .setSchemaVersion(StringDecryptor.decrypt(""))
            .build()
    }

    fun init(application: Application?) {
        val config = buildConfig(application)
        VersionProvider.init(application, config)
    }
}

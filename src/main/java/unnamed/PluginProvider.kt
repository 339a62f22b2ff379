package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface PluginProvider : IProvider {
    fun isSupported(): Boolean

    fun enable(context: Context)

    fun disable(context: Context)

    fun turnOn()

    fun isOn(): Boolean
}

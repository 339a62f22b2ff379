package unnamed

import android.content.Context

open class ContextHolderWorker(
    val context: Context
) : Worker {
    override fun doWork() {
        AppStarter(context).start()
    }
}

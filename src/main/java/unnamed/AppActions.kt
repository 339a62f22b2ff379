package unnamed

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.realpage.charge.ChargeAnimationActivity

/**
 * What the charging animation does: show a saved wallpaper full screen while the phone charges,
 * and close it again (its close and open buttons, its switch turned off, the charger's end).
 */
object AppActions {

    /** Shows the wallpaper as the charging animation. */
    fun showRecordDetail(context: Context, record: WallPaperSourceBean.RecordsBean) {
        context.startActivity(
            Intent(context, ChargeAnimationActivity::class.java)
                .putExtra(ChargeAnimationActivity.EXTRA_RECORD, record)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** Closes the charging animation. */
    fun performAction() {
        ActivityUtils.finishActivity(ChargeAnimationActivity::class.java)
    }

    fun launch() = performAction()

    fun onChargeAction() = performAction()
}

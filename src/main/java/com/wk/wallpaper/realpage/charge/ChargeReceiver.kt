/*
 * Reacts to three broadcast actions and registers itself through the companion's register, which a
 * process-wide flag guards. One action looks up a saved record: if a saved id exists and the
 * device is charging, a background task normalizes the id, reads a setting row, converts it to a
 * RecordsBean and shows it on the main thread. A second action passes an int extra to
 * ActionDispatcher, and the third calls AppActions.onChargeAction.
 */
package com.wk.wallpaper.realpage.charge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.braravel.room.Db
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.wk.wallpaper.bean.WallPaperSourceBean
import unnamed.AppActions
import unnamed.ActionDispatcher
import unnamed.EventTracker3
import unnamed.MuteSettings
import unnamed.StringDecryptor
import unnamed.StringHelper2
import unnamed.TaskScheduler

class ChargeReceiver : BroadcastReceiver() {

    private val tag = ChargeReceiver::class.java.simpleName

    override fun onReceive(context: Context, intent: Intent?) {
        // The tracking hook runs before the null check, so it sees every delivery, including one
        // with a null intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent == null) return
        when (intent.action) {
            StringDecryptor.decrypt("") -> tryShowSavedRecord(context)
            StringDecryptor.decrypt("") -> {
                val isStateTwo = intent.getIntExtra(StringDecryptor.decrypt(""), -1) == 2

                // A missing extra is dispatched as 0.
                ActionDispatcher.dispatch(intent.getIntExtra(StringDecryptor.decrypt(""), 0))
            }
            StringDecryptor.decrypt("") -> {
                AppActions.onChargeAction()
            }
            else -> { }
        }
    }

    private fun tryShowSavedRecord(context: Context) {
        EventTracker3.track(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        )
        val id = MuteSettings.getSavedRecordId(context)
        val isCharging = MuteSettings.isCharging(context)

        // Both conditions are needed: an empty or null id, or a device that is not charging, skips
        // the lookup.
        if (!TextUtils.isEmpty(id) && isCharging) {
            // The database read runs off the main thread, and the receiver instance is passed
            // along with the context.
            TaskScheduler.runBackground { queryAndShowRecord(id, this, context) }
        }
    }

    companion object {
        /**
         * 注册充电广播
         */
        private var sRegistered = false

        fun isRegistered(): Boolean {
            return sRegistered
        }

        fun setRegistered(register: Boolean) {
            sRegistered = register
        }

        private fun showRecord(context: Context, record: WallPaperSourceBean.RecordsBean) {
            AppActions.showRecordDetail(context, record)
        }

        private fun queryAndShowRecord(originId: String, receiver: ChargeReceiver, context: Context) {
            val id = StringHelper2.normalize(originId)
            // A null result means no matching row, and nothing is shown.
            val dao = Db.getDao().getSetting(id, 2)
            if (dao != null) {
                // Serializing to a JSON string and parsing it back copies the DAO object's fields
                // into a RecordsBean with matching field names.
                val record = JSON.parseObject(JSON.toJSONString(dao), WallPaperSourceBean.RecordsBean::class.java)
                // The result is posted back to the main thread before the record is shown.
                TaskScheduler.runOnMain { showRecord(context, record) }
            }
        }

        /**
         * 注册充电监听
         */
        fun register(context: Context) {
            // This guard stops a second registration, which would deliver each broadcast twice.
            if (isRegistered()) {
                return
            }
            val filter = IntentFilter()
            filter.addAction(StringDecryptor.decrypt(""))
            filter.addAction(StringDecryptor.decrypt(""))
            filter.addAction(StringDecryptor.decrypt(""))
            // A new instance is registered on the given context and no reference to it is kept
            // here.
            context.registerReceiver(ChargeReceiver(), filter)
            setRegistered(true)
        }
    }
}

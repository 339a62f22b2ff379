/*
 * Handles the broadcast sent after a shortcut is created: onReceive compares the intent action
 * with the shared action string and, when both extras are present, reports the shortcut id and
 * label to ShortcutResultNotifier.
 */
package com.wk.theme.shortcut.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.Utils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.StringDecryptor
import unnamed.ShortcutResultNotifier

/**
 * 快捷方式创建成功后跳转广播
 */
class NormalCreateBroadcastReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Computed once from the app's package name plus a suffix, so the action is specific to
         * the installed package; a sender must use this exact value for onReceive to act.
         */
        var action: String = Utils.getApp().packageName + StringDecryptor.decrypt(
            ""
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        val realAction = intent.action
        StringDecryptor.decrypt(
            ""
        )
        StringDecryptor.decrypt(
            ""
        ) + realAction
        if (action == realAction) {
            val shortcutId = intent.getStringExtra(StringDecryptor.decrypt(""))
            val shortcutLabel = intent.getStringExtra(StringDecryptor.decrypt(""))
            StringDecryptor.decrypt(
                ""
            )
            StringDecryptor.decrypt(
                ""
            ) +
                    shortcutId +
                    StringDecryptor.decrypt("") +
                    shortcutLabel
            // If either extra is missing, the event is dropped without any report.
            if (shortcutId != null && shortcutLabel != null) {
                ShortcutResultNotifier.getInstance().onShortcutCreated(shortcutId, shortcutLabel)
            }
        }
    }
}

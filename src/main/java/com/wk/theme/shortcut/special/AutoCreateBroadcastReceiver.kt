/*
 * Handles the broadcast sent after a shortcut is created, but rewrites the stored shortcut's label
 * before reporting it. onReceive matches the action, finds the shortcut by id through
 * ShortcutHelper, sets a declared field of that ShortcutInfo to the received label by reflection,
 * and pushes the changed object back with updateShortcut. ShortcutResultNotifier is told only when
 * that update returns true.
 */
package com.wk.theme.shortcut.special

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.Utils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.StringDecryptor
import unnamed.ShortcutResultNotifier
import unnamed.ShortcutHelper

/**
 * 快捷方式创建成功后跳转广播
 */
class AutoCreateBroadcastReceiver : BroadcastReceiver() {
    val label: String = StringDecryptor.decrypt("")

    companion object {
        var action: String = Utils.getApp().packageName + StringDecryptor.decrypt(
            ""
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        val realAction = intent.action
        StringDecryptor.decrypt(
            ""
        ) + realAction
        if (action == realAction) {
            val shortcutId = intent.getStringExtra(StringDecryptor.decrypt(""))
            val shortcutLabel = intent.getStringExtra(StringDecryptor.decrypt(""))
            StringDecryptor.decrypt(
                ""
            ) +
                    shortcutId +
                    StringDecryptor.decrypt("") +
                    shortcutLabel
            if (shortcutId != null && shortcutLabel != null) {
                // A null result means no shortcut with that id exists, so nothing is updated or
                // reported.
                val shortcutInfo = ShortcutHelper().findShortcut(context, shortcutId)
                if (shortcutInfo != null) {
                    try {
                        // 通过反射写入 ShortcutInfo 的字段
                        val declaredField =
                            shortcutInfo.javaClass.getDeclaredField(StringDecryptor.decrypt(""))
                        // The field is not public, so access checks are turned off before the
                        // write; getDeclaredField sees only fields declared on the runtime class
                        // itself, not inherited ones.
                        declaredField.isAccessible = true
                        declaredField[shortcutInfo] = shortcutLabel
                        if (ShortcutHelper().updateShortcut(context, shortcutInfo)) {
                            ShortcutResultNotifier.getInstance()
                                .onShortcutCreated(shortcutId, shortcutLabel)
                        }
                    } catch (e: Exception) {
                        label
                        StringDecryptor.decrypt("")
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}

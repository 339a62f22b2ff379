/*
 * Saves one snapshot string per widget id in a multi-process MMKV store, so other processes can
 * read it; each call fetches the store again through the provider.
 */
package com.calderio.balalaper.widget.presister

import com.tencent.mmkv.MMKV
import unnamed.ActionCallback

object SnapshotManager {

    private val mmkvProvider: ActionCallback<MMKV> = ActionCallback {
        MMKV.mmkvWithID("com.cf.balalaper.widget.snapshot_binding", MMKV.MULTI_PROCESS_MODE)
    }

    private val mmkv: MMKV
        get() = mmkvProvider()

    fun getSnapshot(id: String): String? {
        return mmkv.decodeString(id, null)
    }

    fun removeSnapshot(id: String) {
        mmkv.remove(id)
    }

    fun saveSnapshot(id: String, data: String) {
        mmkv.encode(id, data)
    }
}

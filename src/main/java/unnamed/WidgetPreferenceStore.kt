package unnamed

import com.tencent.mmkv.MMKV

/** The home-screen widgets' records, one JSON string per widget id. */
object WidgetPreferenceStore : PreferenceStore {

    private val mmkv: MMKV
        get() = MMKV.mmkvWithID("com.cf.balalaper.widget.binding", MMKV.MULTI_PROCESS_MODE)

    override fun putString(tag: String, id: String) {
        mmkv.encode(tag, id)
    }

    override fun getString(tag: String): String? = mmkv.decodeString(tag, null)

    override fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }

    override fun size(): Int = mmkv.allKeys().size

    override fun getKeys(): List<String> = mmkv.allKeys().toList()
}

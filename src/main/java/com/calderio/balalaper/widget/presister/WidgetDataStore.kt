/*
 * Keeps each widget's JSON config in a preference store keyed by widget id and makes new ids for
 * created or re-created widgets. createWidget normalises the config and chooses a free id, and
 * updateSnapshot moves a widget to a new id and copies its snapshot to that id.
 */
package com.calderio.balalaper.widget.presister

import com.google.gson.Gson
import unnamed.ActionCallback
import unnamed.ConfigJsonParser
import unnamed.PreferenceStore
import unnamed.WidgetPreferenceStore

object WidgetDataStore {
    private val storeProvider: ActionCallback<WidgetPreferenceStore> = ActionCallback {
        WidgetPreferenceStore
    }
    
    private val widgetCount: Int
        get() = store.size()
    
    private val store: PreferenceStore
        get() = storeProvider()
    
    fun saveWidget(widgetId: String, widgetConfig: String) {
        store.putString(widgetId, widgetConfig)
    }
    
    fun getWidgetIds(): List<String> {
        return store.getKeys()
    }
    
    fun getWidgetData(widgetId: String): String? {
        return store.getString(widgetId)
    }
    
    /**
     * The id search counts down from size-1 and skips taken ids; with stored ids "0", "1" and "2",
     * it tries "2", "1" and "0" and then returns "-1", so ids can be negative.
     */
    fun createWidget(jsonConfig: String): String? {
        var rawNextId = widgetCount

        val oldMap = ConfigJsonParser.parseMap(jsonConfig) ?: return null
        val newMap = mutableMapOf<String, Any>().apply {
            putAll(oldMap)
            // A numeric service_type parsed as Double, such as 2.0, is stored as Int 2, and a
            // missing or non-Double value becomes 0.
            put("service_type", (oldMap["service_type"] as? Double)?.toInt() ?: 0)
        }

        var nextId = (--rawNextId).toString()
        val existingIds = getWidgetIds()
        while (existingIds.contains(nextId)) {
            nextId = (--rawNextId).toString()
        }
        newMap["id"] = nextId
        val fixedConfig = Gson().toJson(newMap)
        saveWidget(nextId, fixedConfig)
        return nextId
    }

    /**
     * Parses every stored config and matches by substring, so a type of "a" matches any stored
     * type that contains "a".
     */
    fun hasWidgetOfType(type: String): Boolean {
        return getWidgetIds().firstOrNull {
            var widgetType = getWidgetData(it)?.let { config -> ConfigJsonParser.parse<WidgetBindingManager>(config, WidgetBindingManager::class.java) }?.type ?: ""
            widgetType.contains(type)
        } != null
    }

    fun removeWidget(widgetId: String) {
        store.remove(widgetId)
    }

    /**
     * The entry is removed before createWidget runs, so the count drops; with ids "0", "1" and
     * "2", updating "1" gives count 2, and the candidate "1" is free again.
     */
    fun updateSnapshot(id: String) {
        val oldConfig = store.getString(id) ?: return
        removeWidget(id)
        val oldMap = ConfigJsonParser.parseMap(oldConfig)

        // Non-editable widgets whose name contains "#" are not re-created
        if (oldMap != null && oldMap["canEdit"] == false) {
            // The old entry is already gone here, so returning drops the widget's config and
            // copies no snapshot.
            val fontId = oldMap["name"] as? String
            if (fontId != null && fontId.contains("#")) {

                return
            }
        }

        val newId = createWidget(oldConfig)
        if (newId != null) {
            // The snapshot is copied to the new id, and the old id's snapshot key is left in
            // place.
            val data = SnapshotManager.getSnapshot(id) ?: return
            SnapshotManager.saveSnapshot(newId, data)
        }

    }
}

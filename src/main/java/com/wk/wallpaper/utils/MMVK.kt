package com.wk.wallpaper.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * The app's key-value store (it stands where MMKV stood), kept in SharedPreferences. Like MMKV, a
 * key that holds a value of another type reads as the default.
 */
class MMVK private constructor() {

    private val prefs: SharedPreferences
        get() = Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun put(key: String, value: String?) = putString(key, value)

    fun get(key: String): String? = getString(key)

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getString(key: String): String? = prefs.all[key] as? String

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String): Boolean = prefs.all[key] as? Boolean ?: false

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getInt(key: String, defaultValue: Int): Int = prefs.all[key] as? Int ?: defaultValue

    fun put(key: String, value: Boolean) = putBoolean(key, value)

    fun hasKey(key: String): Boolean = prefs.contains(key)

    fun contains(key: String): Boolean = hasKey(key)

    fun getFlag(key: String): Boolean = getBoolean(key)

    fun setFlag(key: String, value: Boolean) = putBoolean(key, value)

    companion object {
        private const val NAME = "mmvk"

        @JvmField
        val instance = MMVK()

        @JvmField
        val INSTANCE = instance

        fun putBoolean(key: String, value: Boolean) = instance.putBoolean(key, value)
    }
}

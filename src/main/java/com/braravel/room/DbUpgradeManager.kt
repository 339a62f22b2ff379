/*
 * Defines the schema version that Db declares, plus one Room Migration for each step from version
 * 1 to 5. Each migration adds NOT NULL columns with defaults, so existing rows stay valid. Room
 * chains the steps registered in the builder to reach VERSION. Raising VERSION therefore needs a
 * new Migration, exposed through a getter and added to the builder.
 */
package com.braravel.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * des：数据库升级
 */
object DbUpgradeManager {

    const val VERSION: Int = 5

    /**
     * 1到2的转换
     */
    private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The default '' fills the new tag column on every existing row. SQLite requires that
            // default when ALTER TABLE adds a NOT NULL column.
            database.execSQL("alter table download_info add column tag TEXT NOT NULL default ''")
            database.execSQL("alter table favorite_info add column tag TEXT NOT NULL default ''")
            database.execSQL("alter table setting_info add column tag TEXT NOT NULL default ''")
            database.execSQL("alter table watch_video_info add column tag TEXT NOT NULL default ''")
        }
    }

    /**
     * 2到3的转换
     */
    private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("alter table setting_info add column scene INTEGER NOT NULL default 1")
            database.execSQL("alter table setting_info add column sourceId INTEGER NOT NULL default 0")
        }
    }

    /**
     * 3到4的转换
     */
    private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("alter table favorite_info add column sourceId INTEGER NOT NULL default 0")

        }
    }

    /**
     * 4到5的转换
     */
    private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("alter table setting_info add column wheelState INTEGER NOT NULL default 0")
        }
    }

    val migration3To4: Migration
        get() = MIGRATION_3_4

    val migration1To2: Migration
        get() = MIGRATION_1_2

    val migration2To3: Migration
        get() = MIGRATION_2_3

    val migration4To5: Migration
        get() = MIGRATION_4_5
}

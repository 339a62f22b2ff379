/*
 * Keeps one lazily built Room database over four entity tables and lets callers reach its dao
 * either directly through getDao or through a lambda that receives the dao. sync runs the lambda
 * on the caller's thread and is synchronized on the companion, so blocks passed to it run one at a
 * time. toObservable wraps sync in fromCallable, so the same lock applies on whatever thread the
 * Observable runs on; execute drops the result, while executeWithCallback passes the result, or
 * null on error, to a callback. The instance is created on first use by getOrCreateDatabase and is
 * cleared only when closeDatabase finds it open.
 */
package com.braravel.room

import android.annotation.SuppressLint
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.braravel.room.data.DownloadInfo
import com.braravel.room.data.FavoriteInfo
import com.braravel.room.data.SettingInfo
import com.braravel.room.data.WatchVideoInfo
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.RxTransformers
import unnamed.SettingDao

@Database(
    entities = [FavoriteInfo::class, DownloadInfo::class, WatchVideoInfo::class, SettingInfo::class],
    exportSchema = false,
    version = DbUpgradeManager.VERSION
)
abstract class Db : RoomDatabase() {

    abstract val dao: SettingDao

    companion object {

        private var INSTANCE: Db? = null

        /**
         * 创建数据库
         *
         * @return Db
         */
        private fun buildDatabase(): Db {
            // Room applies the registered migrations in sequence when the stored version is older
            // than DbUpgradeManager.VERSION. For example, a version 2 file runs 2→3, then 3→4,
            // then 4→5. If no path of migrations exists, the tables are dropped and recreated.
            // allowMainThreadQueries lets sync run on the main thread without Room rejecting the
            // query.
            return Room.databaseBuilder(Utils.getApp(), Db::class.java, dbName)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .addMigrations(DbUpgradeManager.migration1To2)
                    .addMigrations(DbUpgradeManager.migration2To3)
                    .addMigrations(DbUpgradeManager.migration3To4)
                    .addMigrations(DbUpgradeManager.migration4To5)
                    .build()
        }

        private val dbName: String
            get() = "db_wallpaper"


        /**
         * 关闭数据库
         */
        @Synchronized
        private fun closeDatabase() {
            getOrCreateDatabase()?.let {
                if (it.isOpen) {
                    it.close()
                    // Clearing the field makes the next call to getOrCreateDatabase build a fresh
                    // database.
                    INSTANCE = null
                }
            }
        }

        /**
         * 获取数据库实例
         */
        @Synchronized
        private fun getOrCreateDatabase(): Db? {
            if (INSTANCE == null) {
                INSTANCE = buildDatabase()
            }
            return INSTANCE
        }

        fun getDao(): SettingDao = getOrCreateDatabase()?.dao ?: buildDatabase().dao

        /**
         * 统一的 Observable 转换逻辑
         */
        private fun <R> toObservable(block: (SettingDao) -> R): Observable<R> {
            return Observable.fromCallable { sync(block) }
                    .let { RxTransformers.applySchedulers(it) }
        }


        /**
         * 异步执行
         * @param block 数据库操作lambda
         */
        fun <R> execute(block: (SettingDao) -> R) {
            // Errors are only printed, and a successful result is discarded.
            toObservable(block).subscribe({ }, { it.printStackTrace() })
        }

        /**
         * 同步执行
         * @param block 数据库操作lambda
         */
        @Synchronized
        fun <R> sync(block: (SettingDao) -> R): R {
            val db = getOrCreateDatabase() ?: buildDatabase()
            return block (db.dao)
        }

        fun <R> sync2(block: (SettingDao) -> R): R = sync(block)

        /**
         * 关闭数据库
         */
        fun closeAsync() {
            Observable.fromCallable { closeDatabase() }
                    .subscribeOn(Schedulers.io())
                    .subscribe()
        }

        /**
         * 带返回结果
         * @param block 数据库操作lambda
         */
        @SuppressLint("CheckResult")
        fun <R> executeWithCallback(block: (SettingDao) -> R, callback: (R?) -> Unit) {
            // onError maps any failure to callback(null), so a block that returns null looks the
            // same to the callback as a failure.
            toObservable(block).subscribe(CallbackObserver(callback))
        }

        private class CallbackObserver<T>(
                private val callback: (T?) -> Unit
        ) : Observer<T> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: T) = callback(t)
            override fun onError(e: Throwable) = callback(null)

            override fun onComplete() {}
        }
    }
}

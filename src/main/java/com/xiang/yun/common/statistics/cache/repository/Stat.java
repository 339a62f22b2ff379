package com.xiang.yun.common.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A statistics event kept until it is uploaded: is_upload marks it taken for an upload, uploaded
 * that the upload went through.
 */
@Entity(tableName = "table_stat_event")
public class Stat {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "session_id")
    public String sessionId = "";

    @ColumnInfo(name = "is_upload")
    public int isUpload;

    @ColumnInfo(name = "uploaded")
    public int uploaded;
}

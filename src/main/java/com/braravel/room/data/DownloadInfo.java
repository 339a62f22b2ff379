package com.braravel.room.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A wallpaper the user downloaded, keyed by its file's key (genId); its fields are the wallpaper
 * record's, so that records convert to and from it.
 */
@Entity(tableName = "download_info")
public class DownloadInfo extends WallpaperRecordColumns {

    @PrimaryKey
    @NonNull
    private String genId = "";

    @NonNull
    public String getGenId() {
        return genId;
    }

    public void setGenId(@NonNull String genId) {
        this.genId = genId;
    }
}

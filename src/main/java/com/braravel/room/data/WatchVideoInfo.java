package com.braravel.room.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A wallpaper video the user has watched, by its id.
 */
@Entity(tableName = "watch_video_info")
public class WatchVideoInfo {

    @PrimaryKey
    private long id;

    @NonNull
    private String tag = "";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @NonNull
    public String getTag() {
        return tag;
    }

    public void setTag(@NonNull String tag) {
        this.tag = tag;
    }
}

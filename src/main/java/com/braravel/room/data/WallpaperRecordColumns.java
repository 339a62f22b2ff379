package com.braravel.room.data;

import androidx.annotation.NonNull;

/**
 * The wallpaper record's columns that the download and setting tables share, so that records
 * convert to and from their rows.
 */
public abstract class WallpaperRecordColumns {

    private long id;

    private int type;

    private String title;

    private String sourceUrl;

    private String sourceUrlSmall;

    @NonNull
    private String tag = "";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getSourceUrlSmall() {
        return sourceUrlSmall;
    }

    public void setSourceUrlSmall(String sourceUrlSmall) {
        this.sourceUrlSmall = sourceUrlSmall;
    }

    @NonNull
    public String getTag() {
        return tag;
    }

    public void setTag(@NonNull String tag) {
        this.tag = tag;
    }
}

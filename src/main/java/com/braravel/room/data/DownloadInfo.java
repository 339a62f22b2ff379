package com.braravel.room.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A wallpaper the user downloaded, keyed by its file's key (genId); its fields are the wallpaper
 * record's, so that records convert to and from it.
 */
@Entity(tableName = "download_info")
public class DownloadInfo {

    @PrimaryKey
    @NonNull
    private String genId = "";

    private long id;

    private int type;

    private String title;

    private String sourceUrl;

    private String sourceUrlSmall;

    @NonNull
    private String tag = "";

    @NonNull
    public String getGenId() {
        return genId;
    }

    public void setGenId(@NonNull String genId) {
        this.genId = genId;
    }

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

package com.braravel.room.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A wallpaper the user set, for one scene (what it was set for); wheelState says whether it takes
 * part in the wallpaper rotation. Its other fields are the wallpaper record's, so that records
 * convert to and from it.
 */
@Entity(tableName = "setting_info")
public class SettingInfo {

    @PrimaryKey(autoGenerate = true)
    private long eid;

    private String genId;

    private long id;

    private int type;

    private String title;

    private String sourceUrl;

    private String sourceUrlSmall;

    @NonNull
    private String tag = "";

    private int scene = 1;

    private long sourceId;

    private int wheelState;

    public long getEid() {
        return eid;
    }

    public void setEid(long eid) {
        this.eid = eid;
    }

    public String getGenId() {
        return genId;
    }

    public void setGenId(String genId) {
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

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public long getSourceId() {
        return sourceId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public int getWheelState() {
        return wheelState;
    }

    public void setWheelState(int wheelState) {
        this.wheelState = wheelState;
    }
}

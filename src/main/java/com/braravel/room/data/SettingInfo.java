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
public class SettingInfo extends WallpaperRecordColumns {

    @PrimaryKey(autoGenerate = true)
    private long eid;

    private String genId;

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

package com.elravo.pushactivity;

/**
 * A local push the server schedules: its text, the daily time range it may show in ("HH:mm"), its
 * kind, how often a day it may show and the minutes to wait after the last one.
 */
public class PushBean {

    private int id;
    private String title;
    private String content;
    private String type;
    private String startTime;
    private String endTime;
    private int showTimes;
    private int newProtectTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getShowTimes() {
        return showTimes;
    }

    public void setShowTimes(int showTimes) {
        this.showTimes = showTimes;
    }

    public int getNewProtectTime() {
        return newProtectTime;
    }

    public void setNewProtectTime(int newProtectTime) {
        this.newProtectTime = newProtectTime;
    }

    @Override
    public String toString() {
        return "PushBean{id=" + id + ", title=" + title + ", type=" + type + ", " + startTime + "-" + endTime + "}";
    }
}

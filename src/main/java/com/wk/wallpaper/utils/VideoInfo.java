package com.wk.wallpaper.utils;

/**
 * One image or video of the phone's media store, as MediaScanner reads it (its columns, and for a
 * video its thumbnail).
 */
public class VideoInfo {
    public int id;
    public String data;
    public long size;
    public String displayName;
    public String title;
    public long dateAdded;
    public long dateModified;
    public String mimeType;
    public long duration;
    public String artist;
    public String album;
    public String resolution;
    public String description;
    public int isPrivate;
    public String tags;
    public String category;
    public double latitude;
    public double longitude;
    public int dateTaken;
    public int miniThumbMagic;
    public String bucketId;
    public String bucketDisplayName;
    public int bookmark;
    public String thumbnailData;
    public int kind;
    public long width;
    public long height;
}

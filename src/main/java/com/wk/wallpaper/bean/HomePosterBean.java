package com.wk.wallpaper.bean;

/**
 * A poster (banner) of the home feed, as the server sends it: its image and the route url its click
 * opens; the list is cached by ListCache.
 */
public class HomePosterBean {

    private long id;
    private String backGround;
    private String protocol;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBackGround() {
        return backGround;
    }

    public void setBackGround(String backGround) {
        this.backGround = backGround;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }
}

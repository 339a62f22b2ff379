package com.wk.wallpaper.bean;

/**
 * A poster (banner) of the home feed, as the server sends it; the list is cached by ListCache.
 */
public class HomePosterBean {
}

package com.wk.wallpaper.bean;

/**
 * The summary of a chosen (hand-picked) collection, as the server sends it; callers only pass it on.
 */
public class ChosenSummaryBean {
}

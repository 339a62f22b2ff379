package com.wk.wallpaper.bean;

import java.util.List;

/**
 * A page of hand-picked wallpapers from the server.
 */
public class HandpickBean {

    private List<WallPaperSourceBean.RecordsBean> records;
    private int pages;

    public List<WallPaperSourceBean.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<WallPaperSourceBean.RecordsBean> records) {
        this.records = records;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}

package com.wk.wallpaper.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of wallpapers from the server (records plus the paging counts), and the wallpaper record.
 */
public class WallPaperSourceBean {

    private List<RecordsBean> records;
    private int total;
    private int size;
    private int current;
    private int pages;
    private List<InfoListItemBean> infoList;
    /** A search page's wallpaper ids, which the next page's request sends back. */
    private List<Integer> lastSortIds;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<Integer> getLastSortIds() {
        return lastSortIds;
    }

    public void setLastSortIds(List<Integer> lastSortIds) {
        this.lastSortIds = lastSortIds;
    }

    public List<InfoListItemBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<InfoListItemBean> infoList) {
        this.infoList = infoList;
    }

    /** An entry of a curated page's info list: a collection that the page links to. */
    public static class InfoListItemBean {

        private int id;
        private String title;
        private String cover;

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }

    /**
     * A wallpaper: what the server sends (id, source, title, type 1 video / 2 picture / 10 4D,
     * images, category, paid) and the marks the app sets on it (selected, local, new user, charge,
     * ad slot, banner).
     */
    public static class RecordsBean implements Serializable {

        private long id;
        private String sourceId;
        private String title;
        private int type;
        private String sourceUrl;
        private String sourceUrlSmall;
        private String categoryId;
        private String categoryName;
        private String protocol;
        private long duration;
        private boolean payEnable;
        private boolean selected;
        private boolean localData;
        private boolean locationType;
        private boolean newUser;
        private boolean charge;
        private boolean adType;
        private boolean adFail;
        private WallPaperVipBannerBean mBannerBean;
        private String wpEntry;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getProtocol() {
            return protocol;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public boolean isPayEnable() {
            return payEnable;
        }

        public void setPayEnable(boolean payEnable) {
            this.payEnable = payEnable;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isLocalData() {
            return localData;
        }

        public void setLocalData(boolean localData) {
            this.localData = localData;
        }

        public boolean isLocationType() {
            return locationType;
        }

        public void setLocationType(boolean locationType) {
            this.locationType = locationType;
        }

        public boolean isNewUser() {
            return newUser;
        }

        public void setNewUser(boolean newUser) {
            this.newUser = newUser;
        }

        public boolean isCharge() {
            return charge;
        }

        public void setCharge(boolean charge) {
            this.charge = charge;
        }

        public boolean isAdType() {
            return adType;
        }

        public void setAdType(boolean adType) {
            this.adType = adType;
        }

        public boolean isAdFail() {
            return adFail;
        }

        public void setAdFail(boolean adFail) {
            this.adFail = adFail;
        }

        public WallPaperVipBannerBean getmBannerBean() {
            return mBannerBean;
        }

        public void setmBannerBean(WallPaperVipBannerBean mBannerBean) {
            this.mBannerBean = mBannerBean;
        }

        /** The list page the wallpaper was opened from (set by the detail page). */
        public String getWpEntry() {
            return wpEntry;
        }

        public void setWpEntry(String wpEntry) {
            this.wpEntry = wpEntry;
        }
    }
}

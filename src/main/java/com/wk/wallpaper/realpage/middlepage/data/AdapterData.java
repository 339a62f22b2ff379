package com.wk.wallpaper.realpage.middlepage.data;

/**
 * One item of a wallpaper list: its data (a wallpaper, a poster list, an ad slot's id...), the view
 * type that shows it, and for an ad slot its ad position.
 */
public class AdapterData<T> {

    private T data;
    private int viewType;
    private String adPosition;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }
}

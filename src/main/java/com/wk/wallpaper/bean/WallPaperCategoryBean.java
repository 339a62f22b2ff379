package com.wk.wallpaper.bean;

/**
 * A wallpaper category of a home page, as the server sends it; the label strip marks the selected one.
 */
public class WallPaperCategoryBean {

    private int id;
    private String name;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

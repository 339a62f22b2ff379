package com.wp.host.module.main.bean;

import android.graphics.Color;

/**
 * One tab of the main screen, as the server's tab list gives it: type 1 tabs are chosen by id, the
 * others by their route url. {@code valid} is cleared when no page could be made for the tab.
 */
public class MainTabBean {

    private int id;
    private int type;
    private String title;
    private String url;
    private int index;
    private String iconSelected;
    private String iconUnSelect;
    private int iconIdSelected;
    private int iconIdUnSelect;
    private String textColor;
    private String bgImage;
    private int aroundStyle;
    private boolean center;
    private boolean showRedPoint;
    private boolean showDefault;
    private boolean valid = true;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
    }

    public String getIconUnSelect() {
        return iconUnSelect;
    }

    public void setIconUnSelect(String iconUnSelect) {
        this.iconUnSelect = iconUnSelect;
    }

    public int getIconIdSelected() {
        return iconIdSelected;
    }

    public void setIconIdSelected(int iconIdSelected) {
        this.iconIdSelected = iconIdSelected;
    }

    public int getIconIdUnSelect() {
        return iconIdUnSelect;
    }

    public void setIconIdUnSelect(int iconIdUnSelect) {
        this.iconIdUnSelect = iconIdUnSelect;
    }

    /** The selected-text colour; the server gives it as "#RRGGBB". */
    public int getTextColor() {
        return Color.parseColor(textColor);
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public int getAroundStyle() {
        return aroundStyle;
    }

    public void setAroundStyle(int aroundStyle) {
        this.aroundStyle = aroundStyle;
    }

    public boolean isCenter() {
        return center;
    }

    public void setCenter(boolean center) {
        this.center = center;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

    public void clearRedPoint() {
        showRedPoint = false;
    }

    public boolean isShowDefault() {
        return showDefault;
    }

    public void setShowDefault(boolean showDefault) {
        this.showDefault = showDefault;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}

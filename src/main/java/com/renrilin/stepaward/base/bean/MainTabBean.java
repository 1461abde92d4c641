/*
 * Holds the settings for one main tab as a plain bean with getters and setters: its title, icons
 * both as strings and as int resource ids, link, text color, flags and numeric codes. Only
 * getTextColor does more than return a field, turning the stored color string into a color int
 * with a fallback. The red-point flag can be turned off by clearRedPoint or setShowRedPoint.
 */
package com.renrilin.stepaward.base.bean;

import android.graphics.Color;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.ColorUtils;
import com.renrilin.stepaward.base.R;

@Keep
public class MainTabBean {
    private String style;
    private String title;
    private String iconSelected;
    private String iconUnSelect;
    /**
     * These two int icons start at 0 until a setter gives them a value, apart from the string icon
     * fields above.
     */
    private int iconSelInt = 0;
    private int iconUnSelInt = 0;
    private String url;
    private boolean center;
    /**
     * Kept as the raw string; it is parsed only when getTextColor is called.
     */
    private String textColor;
    private int type;
    private int showType;
    private boolean showRedPoint;
    private int index;
    private int id;
    private int aroundStyle;
    private String bgImage;

    /**
     * Same effect as setShowRedPoint(false).
     */
    public void clearRedPoint() {
        setShowRedPoint(false);
    }

    public int getAroundStyle() {
        return aroundStyle;
    }

    public String getBgImage() {
        return bgImage;
    }

    public int getIconSelInt() {
        return iconSelInt;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public int getIconUnSelInt() {
        return iconUnSelInt;
    }

    public String getIconUnSelect() {
        return iconUnSelect;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getShowType() {
        return showType;
    }

    public String getStyle() {
        return style;
    }

    /**
     * Parses the stored string again on every call and returns a color int, so a bad value never
     * reaches the caller. A null string or one Color.parseColor rejects gives the
     * main_tab_color_selected resource color. For example, "#FF0000" gives 0xFFFF0000, while "abc"
     * throws IllegalArgumentException and falls back.
     */
    public int getTextColor() {
        if (textColor == null) {
            return ColorUtils.getColor(R.color.main_tab_color_selected);
        }
        try {
            return Color.parseColor(textColor);
        } catch (IllegalArgumentException e) {
            return ColorUtils.getColor(R.color.main_tab_color_selected);
        }

    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCenter() {
        return center;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setAroundStyle(int aroundStyle) {
        this.aroundStyle = aroundStyle;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public void setCenter(boolean center) {
        this.center = center;
    }

    public void setIconSelInt(int iconSelInt) {
        this.iconSelInt = iconSelInt;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
    }

    public void setIconUnSelInt(int iconUnSelInt) {
        this.iconUnSelInt = iconUnSelInt;
    }

    public void setIconUnSelect(String iconUnSelect) {
        this.iconUnSelect = iconUnSelect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setStyle(String style) {
        this.style = style;

    }

    /**
     * No check is made here; an invalid string is accepted and handled later by getTextColor.
     */
    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}

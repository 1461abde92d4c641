package com.renrilin.stepaward.base.bean;

import android.graphics.Color;
import android.os.Build;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.ColorUtils;
import com.renrilin.stepaward.base.R;

import unnamed.StringDecoder;

@Keep
public class MainTabBean {
    private String style;
    private String title;
    private String iconSelected;
    private String iconUnSelect;
    private int iconSelInt = 0;
    private int iconUnSelInt = 0;
    private String url;
    private boolean center;
    private String textColor;
    private int type;
    private int showType;
    private boolean showRedPoint;
    private int index;
    private int id;
    private int aroundStyle;
    private String bgImage;

    public void clearRedPoint() {
        setShowRedPoint(false);
        if (Build.BRAND.equals(StringDecoder.decode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public int getAroundStyle() {
        int value = aroundStyle;
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
        return value;
    }

    public String getBgImage() {
        String value = bgImage;
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
        return value;
    }

    public int getIconSelInt() {
        int value = iconSelInt;
        if (Build.BRAND.equals(StringDecoder.decode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
        return value;
    }

    public String getIconSelected() {
        String value = iconSelected;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
        return value;
    }

    public int getIconUnSelInt() {
        int value = iconUnSelInt;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
        return value;
    }

    public String getIconUnSelect() {
        String value = iconUnSelect;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
        return value;
    }

    public int getId() {
        int value = id;
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
        return value;
    }

    public int getIndex() {
        int value = index;
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
        return value;
    }

    public int getShowType() {
        int value = showType;
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print(StringDecoder.decode(""));
        }
        return value;
    }

    public String getStyle() {
        String value = style;
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print(StringDecoder.decode(""));
        }
        return value;
    }

    public int getTextColor() {
        if (textColor == null) {
            int color = ColorUtils.getColor(R.color.main_tab_color_selected);
            if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
                System.out.print(StringDecoder.decode(""));
            }
            return color;
        }
        try {
            int color = Color.parseColor(textColor);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringDecoder.decode(""));
            }
            return color;
        } catch (IllegalArgumentException e) {
            int color = ColorUtils.getColor(R.color.main_tab_color_selected);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(StringDecoder.decode(""));
            }
            return color;
        }

    }

    public String getTitle() {
        String value = title;
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
        return value;
    }

    public int getType() {
        int value = type;
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print(StringDecoder.decode(""));
        }
        return value;
    }

    public String getUrl() {
        String value = url;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
        return value;
    }

    public boolean isCenter() {
        boolean value = center;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
        return value;
    }

    public boolean isShowRedPoint() {
        boolean value = showRedPoint;
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
        return value;
    }

    public void setAroundStyle(int aroundStyle) {
        this.aroundStyle = aroundStyle;
        if (Build.BRAND.equals(StringDecoder.decode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void setCenter(boolean center) {
        this.center = center;
        if (Build.BRAND.equals(StringDecoder.decode(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void setIconSelInt(int iconSelInt) {
        this.iconSelInt = iconSelInt;
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void setIconUnSelInt(int iconUnSelInt) {
        this.iconUnSelInt = iconUnSelInt;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void setIconUnSelect(String iconUnSelect) {
        this.iconUnSelect = iconUnSelect;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void setId(int id) {
        this.id = id;
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void setIndex(int index) {
        this.index = index;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
        if (64L * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void setShowType(int showType) {
        this.showType = showType;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void setStyle(String style) {
        this.style = style;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }

    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void setType(int type) {
        this.type = type;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void setUrl(String url) {
        this.url = url;
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            System.out.print(StringDecoder.decode(""));
        }
    }


}

/*
 * Holds the value map, color and title used to configure a floating property tip. Each setter
 * returns this so calls can be chained. Fields that are never set stay null, or 0 for the color.
 */
package com.welvotra.charge.ui.view;

import java.util.Map;

/**
 * 属性浮窗配置类
 */
public class FloatTipConfig {
    private Map<String, Integer> valueMap;
    private int color;
    private String floatTitle;

    public FloatTipConfig setValueMap(Map<String, Integer> valueMap) {
        this.valueMap = valueMap;
        return this;
    }

    public FloatTipConfig setColor(int color) {
        this.color = color;
        return this;
    }

    public FloatTipConfig setFloatTitle(String floatTitle) {
        this.floatTitle = floatTitle;
        return this;
    }

    public Map<String, Integer> getValueMap() {
        return valueMap;
    }

    public int getColor() {
        return color;
    }

    public String getFloatTitle() {
        return floatTitle;
    }
}

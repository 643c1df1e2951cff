/*
 * Pairs an id with a display name; toString returns the name alone, so any widget that shows items
 * through toString displays just the name.
 */
package com.syletro.ttv.bean;

/**
 * 县市, 在选择器里显示名称
 */
public class CityInfo {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

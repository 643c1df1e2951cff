/*
 * Immutable tab descriptor: the constructor fixes name, childType and type, and only getters
 * follow. Implementing Serializable lets an instance go into a Bundle or Intent as a Serializable
 * extra.
 */
package com.syletro.ttv.bean;

import java.io.Serializable;

/**
 * 常春 分类页签: childType 为 "0" 是总览, 否则为分类 id
 */
public class BuyThemeType implements Serializable {
    private String name;
    private String childType;
    private String type;

    public BuyThemeType(String name, String childType, String type) {
        this.name = name;
        this.childType = childType;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getChildType() {
        return childType;
    }

    public String getType() {
        return type;
    }
}

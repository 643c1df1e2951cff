/*
 * Wraps either a header or an article for a sectioned list; the first constructor makes headers
 * with their extra flags, the second makes article rows.
 */
package com.syletro.ttv.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 常春 总览列表的分组: 标题行(isEmpty 表示该组没有文章, type 为 status: "1" 最新, "2" 热门)或文章行
 */
public class ChangChunSection extends SectionEntity<ChangChunInfo> {
    private boolean isEmpty;
    private String type;

    public ChangChunSection(boolean isHeader, String header, boolean isEmpty, String type) {
        super(isHeader, header);
        this.isEmpty = isEmpty;
        this.type = type;
    }

    /**
     * Leaves isEmpty false and type null, fields that only header rows fill.
     */
    public ChangChunSection(ChangChunInfo t) {
        super(t);
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public String getType() {
        return type;
    }
}

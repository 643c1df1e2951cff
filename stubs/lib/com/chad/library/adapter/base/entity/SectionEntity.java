// Stand-in for BaseRecyclerViewAdapterHelper 2.x's SectionEntity: a small replacement written for this
// app from its callers (not from the library's source); only the members the app uses.
package com.chad.library.adapter.base.entity;

/**
 * A row of a sectioned list: either a section header (isHeader, header) or a content row (t).
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }
}

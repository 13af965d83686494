// Small working replacement for BaseRecyclerViewAdapterHelper (not served by any registry); only the members this app calls.
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/**
 * An item of a {@link com.chad.library.adapter.base.BaseSectionQuickAdapter}: either a section
 * header with its title, or a content row carrying t.
 */
public abstract class SectionEntity<T> implements Serializable {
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

/*
 * Pairs a title with a selected flag; the one constructor sets both.
 */
package com.lt.jbbx.entity;

public class MonitorSelectBean {
    private boolean isSelect;
    private String title;

    /**
     * Named setSelect to match the isSelect() getter under the JavaBeans boolean convention.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MonitorSelectBean(boolean isSelect, String title) {
        this.isSelect = isSelect;
        this.title = title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getTitle() {
        return title;
    }
}

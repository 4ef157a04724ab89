package com.lt.jbbx.entity;

/**
 * Reply of item_pdf / company_pdf: data.pdf_url (relative or absolute).
 */
public class Item_pdfBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pdf_url;

        public String getPdf_url() {
            return pdf_url;
        }
    }
}

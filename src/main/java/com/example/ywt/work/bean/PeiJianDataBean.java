/*
 * The nested DataBean exposes a company id, a category and a goods id for reading.
 */
package com.example.ywt.work.bean;

public class PeiJianDataBean {
    public static class DataBean {
        private String companyId;
        private String toweLeveCategory;
        private String goodsId;
        /**
         * num can be set but has no getter in this class, so nothing shown here reads it back.
         */
        private int num;
        public String getCompanyId() { return companyId; }
        public String getToweLeveCategory() { return toweLeveCategory; }
        public String getGoodsId() { return goodsId; }
        public void setNum(int num) { this.num = num; }
    }
}

/*
 * The nested DataBean exposes a company id, a car brand and a car series for reading.
 */
package com.example.ywt.work.bean;

public class ZuCheDataBean {
    public static class DataBean {
        private String companyId;
        private String carBrand;
        private String carSeries;
        /**
         * num is write-only in this class: setNum stores it, but no getter is shown.
         */
        private int num;
        public String getCompanyId() { return companyId; }
        public String getCarBrand() { return carBrand; }
        public String getCarSeries() { return carSeries; }
        public void setNum(int num) { this.num = num; }
    }
}

/*
 * The nested DataBean carries one record of nineteen read-only Strings covering a car, its mileage
 * before and after, a repair cost, the people involved, times, and file references. It is the only
 * part of this file that can be serialized.
 */
package com.example.ywt.work.bean;

import java.io.Serializable;

public class QingKuangLuRuWeiBaoBean {
    /**
     * Implementing Serializable lets a whole record be put into an Intent or a Bundle as a
     * serializable extra.
     */
    public static class DataBean implements Serializable {
        private String carPlateNum;
        private String carPlateColor;
        private String carType;
        private String fuel;
        private String disPlaceMent;
        /**
         * curMile and afterCurMile are both Strings. Any mileage difference must be parsed out of
         * them by the code that reads the bean.
         */
        private String curMile;
        private String afterCurMile;
        /**
         * The repair money is kept as text, so no sum or rounding happens in this class.
         */
        private String repairMoney;
        private String carPeople;
        private String carPeoplePhone;
        private String outCarTime;
        private String estBackCarTime;
        private String name;
        private String applyTime;
        private String checkTime;
        /**
         * afterMileFile and invoiceFile hold file references as Strings. Nothing here loads or
         * checks the files they name.
         */
        private String afterMileFile;
        private String repairInfo;
        private String invoiceFile;
        private String remark;
        public String getCarPlateNum() { return carPlateNum; }
        public String getCarPlateColor() { return carPlateColor; }
        public String getCarType() { return carType; }
        public String getFuel() { return fuel; }
        public String getDisPlaceMent() { return disPlaceMent; }
        public String getCurMile() { return curMile; }
        public String getAfterCurMile() { return afterCurMile; }
        public String getRepairMoney() { return repairMoney; }
        public String getCarPeople() { return carPeople; }
        public String getCarPeoplePhone() { return carPeoplePhone; }
        public String getOutCarTime() { return outCarTime; }
        public String getEstBackCarTime() { return estBackCarTime; }
        public String getName() { return name; }
        public String getApplyTime() { return applyTime; }
        public String getCheckTime() { return checkTime; }
        public String getAfterMileFile() { return afterMileFile; }
        public String getRepairInfo() { return repairInfo; }
        public String getInvoiceFile() { return invoiceFile; }
        public String getRemark() { return remark; }
    }
}

/*
 * Carries one dispatch record in the nested DataBean: ids, names, people and their phones, a plate
 * number, times and a status. Every field is a String except the status, which is an int. The
 * outer class has no members of its own.
 */
package com.example.ywt.work.bean;

import java.io.Serializable;

public class DiaoDuBean2 {
    /**
     * Only this nested class is Serializable, so a DataBean can be passed as a serializable extra
     * in an Intent or a Bundle. The outer DiaoDuBean2 cannot be passed that way.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String carDepName;
        private String carPeople;
        private String carPeoplePhone;
        private String createTime;
        private String carPlateNum;
        /**
         * This is the only int field and the only field with a setter. It is therefore the one
         * value code can change after the bean is filled.
         */
        private int newDispatchStatus;
        private String carId;
        private String driverCardId;
        private String driverName;
        private String driverPhone;
        /**
         * The out and back times are kept as plain Strings. Any comparison or formatting of them
         * is left to the reader of the bean.
         */
        private String outCarTime;
        private String backCarTime;
        public String getId() { return id; }
        public String getName() { return name; }
        public String getCarDepName() { return carDepName; }
        public String getCarPeople() { return carPeople; }
        public String getCarPeoplePhone() { return carPeoplePhone; }
        public String getCreateTime() { return createTime; }
        public String getCarPlateNum() { return carPlateNum; }
        public int getNewDispatchStatus() { return newDispatchStatus; }
        public String getCarId() { return carId; }
        public String getDriverCardId() { return driverCardId; }
        public String getDriverName() { return driverName; }
        public String getDriverPhone() { return driverPhone; }
        public String getOutCarTime() { return outCarTime; }
        public String getBackCarTime() { return backCarTime; }
        public void setNewDispatchStatus(int newDispatchStatus) { this.newDispatchStatus = newDispatchStatus; }
    }
}

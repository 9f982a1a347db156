/*
 * The nested DataBean pairs a car's id with its plate number, both read-only here.
 */
package com.example.ywt.work.bean;

public class NewCarListBean {
    public static class DataBean {
        private String id;
        private String carPlateNum;
        public String getId() { return id; }
        public String getCarPlateNum() { return carPlateNum; }
    }
}

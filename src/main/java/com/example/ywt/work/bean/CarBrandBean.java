/*
 * The nested DataBean holds only a name, which this class reads but never sets.
 */
package com.example.ywt.work.bean;

public class CarBrandBean {
    public static class DataBean {
        private String name;
        public String getName() { return name; }
    }
}

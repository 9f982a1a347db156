/*
 * The nested DataBean pairs an id with a name, both read-only in this class.
 */
package com.example.ywt.work.bean;

public class DriverSelectBean2 {
    public static class DataBean {
        private String id;
        private String name;
        public String getId() { return id; }
        public String getName() { return name; }
    }
}

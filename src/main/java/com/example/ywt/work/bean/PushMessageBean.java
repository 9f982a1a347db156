/*
 * Pairs a registration id with a type. Both are set in the constructor, and there are no setters.
 */
package com.example.ywt.work.bean;

public class PushMessageBean {
    private String regid;
    private String type;
    public PushMessageBean(String regid, String type) { this.regid = regid; this.type = type; }
    public String getRegid() { return regid; }
    public String getType() { return type; }
}

/*
 * Holds one mutable title String, with a plain getter and setter.
 */
package com.example.ywt.work.bean;

public class PingTaiSelectBean {
    private String title;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}

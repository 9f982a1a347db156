/*
 * Holds a version reply: an int versionCode and an int type, a url and content text, all
 * read-only.
 */
package com.example.ywt.work.bean;

public class VersonMessageBean {
    private int versionCode;
    private String url;
    private int type;
    private String content;
    public int getVersionCode() { return versionCode; }
    public String getUrl() { return url; }
    public int getType() { return type; }
    public String getContent() { return content; }
}

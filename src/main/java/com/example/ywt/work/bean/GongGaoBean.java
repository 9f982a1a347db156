/*
 * Holds an int id, a name and a boolean add flag, all read-only here.
 */
package com.example.ywt.work.bean;

public class GongGaoBean {
    private int id;
    private String name;
    private boolean add;
    public int getId() { return id; }
    public String getName() { return name; }
    public boolean isAdd() { return add; }
}

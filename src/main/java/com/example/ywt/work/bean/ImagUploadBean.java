package com.example.ywt.work.bean;

import java.util.List;

public class ImagUploadBean {
    private int code;
    private String msg;
    private List<String> data;
    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<String> getData() { return data; }
}

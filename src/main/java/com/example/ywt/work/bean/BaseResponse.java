/*
 * Holds a reply's int code, its msg and a payload of type T, exposed only through getters.
 */
package com.example.ywt.work.bean;

public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;
    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public T getData() { return data; }
}

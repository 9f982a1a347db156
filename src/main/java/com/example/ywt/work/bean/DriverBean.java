/*
 * Declares an empty class whose only member is an empty nested DataBean.
 */
package com.example.ywt.work.bean;

public class DriverBean { public static class DataBean {} }

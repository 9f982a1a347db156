package com.example.ywt.work.bean;

public class DriverSelectBean2 { public static class DataBean {} }

package com.example.ywt.work.bean;

public class NewCarListBean { public static class DataBean {} }

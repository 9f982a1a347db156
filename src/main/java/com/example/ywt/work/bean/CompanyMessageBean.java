/*
 * Declares an empty class whose only member is an empty nested DataBean.
 */
package com.example.ywt.work.bean;

public class CompanyMessageBean { public static class DataBean {} }

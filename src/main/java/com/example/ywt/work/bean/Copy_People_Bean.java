/*
 * Declares an empty class whose only member is an empty nested RespInfoBean.
 */
package com.example.ywt.work.bean;

public class Copy_People_Bean { public static class RespInfoBean {} }

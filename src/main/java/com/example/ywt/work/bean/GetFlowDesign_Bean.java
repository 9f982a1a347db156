/*
 * Declares an empty class whose only member is an empty nested RespInfoBean.
 */
package com.example.ywt.work.bean;

public class GetFlowDesign_Bean { public static class RespInfoBean {} }

package com.example.ywt.work.bean;

import java.util.List;

/** 图片上传的结果: data 为图片地址; 是 BaseResponse, 所以 HttpCallback 把非 200 交给 showError */
public class ImagUploadBean extends BaseResponse<List<String>> {
}

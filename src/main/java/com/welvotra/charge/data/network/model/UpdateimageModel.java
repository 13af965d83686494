/*
 * Holds the file url returned after an avatar image is uploaded.
 */
package com.welvotra.charge.data.network.model;

/**
 * 更新头像返回的参数
 */

public class UpdateimageModel extends BaseData {
    private static final long serialVersionUID = 1L;
    public String url; //文件路径
}

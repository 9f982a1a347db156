/*
 * Immutable holder for one selected image's file path, fixed at construction and read through
 * getPath.
 */
package com.example.flycotablayout_lib.album.entity;

/**
 * 相册里选中的一张图片。
 */
public class LocalMedia {

    public final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

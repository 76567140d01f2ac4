/*
 * Single load type; getImageKeyName(ImageLoadType) returns the WIFI suffix for any value.
 */
package com.nortanex.loveman.util;

/**
 * 图片加载类型
 */
public enum ImageLoadType {
    ImageLoadTypeBigImage
}

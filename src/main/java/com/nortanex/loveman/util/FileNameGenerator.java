/*
 * Names are millis, underscore, a shared counter and ".jpg", for example "5000_3.jpg"; the atomic
 * counter keeps calls within the same millisecond distinct.
 */
package com.nortanex.loveman.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 生成不重复的图片文件名
 */
public class FileNameGenerator {

    private static final AtomicInteger sequence = new AtomicInteger();

    public static String generateFileName() {
        return System.currentTimeMillis() + "_" + sequence.incrementAndGet() + ".jpg";
    }
}

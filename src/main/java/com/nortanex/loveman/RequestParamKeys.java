/*
 * Key names for the common parameters attached to network requests: user id, device id, IMSI,
 * network type, version code, channel, device model, OS version and OS.
 */
package com.nortanex.loveman;

/**
 * 网络请求的公共参数键
 */
public class RequestParamKeys {

    /**
     * The values are the literal keys used in requests, so renaming a value changes the parameter
     * name sent.
     */
    public static final String USER_ID = "userId";
    public static final String DEVICE_ID = "deviceId";
    /**
     * 用户IMSI
     */
    public static final String IMSI = "imsi";
    /**
     * 当前网络类型
     */
    public static final String NET_TYPE = "netType";
    /**
     * 当前软件版本号
     */
    public static final String VER_CODE = "verCode";
    /**
     * 软件所属渠道
     */
    public static final String CHANNEL = "channel";
    /**
     * 手机型号
     */
    public static final String MACHINE = "machine";

    /**
     * 系统版本
     */
    public static final String OS_VERSION = "osVersion";

    /**
     * 操作系统
     */

    public static final String OS = "os";


}

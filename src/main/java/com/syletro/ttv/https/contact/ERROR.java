/*
 * Integer codes for request failures: unknown, parse, network and protocol errors.
 */
package com.syletro.ttv.https.contact;

public class ERROR {

    /** 请求解析异常 */
    public static final int PARSE_ERROR = 11;
    /** 网络异常 */
    public static final int NETWORD_ERROR = 12;
    /** 协议异常 */
    public static final int HTTP_ERROR = 13;
    /** 未知错误 */
    public static final int UNKNOWN = 10;

}

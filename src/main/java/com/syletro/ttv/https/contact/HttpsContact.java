/*
 * Holds mutable static result codes, and ACallback.onFail checks failures against OUT_ERRO.
 */
package com.syletro.ttv.https.contact;

public class HttpsContact {
    public static   int SUCCESS_CODE = 200 ;
    public static   int TOKEN_ERRO = 201;
    public static   int OUT_ERRO = 202;

    public static   int SUCCESS_CH_CODE = 100 ;
}

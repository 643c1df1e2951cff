/*
 * Holds only access_token, named to match the JSON key that Gson fills.
 */
package com.syletro.ttv.https.bean;

/**
 * token失效时 data 里返回的新token
 */
public class TokenBean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}

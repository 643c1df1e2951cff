/*
 * Checked exception carrying the string passed along when a response reports TOKEN_ERRO.
 */
package com.syletro.ttv.https.exception;

public class ApiTokenException extends Exception {
    private String token;
    public ApiTokenException(String token){
        this.token=token;
    }
    public String getToken() {
        return token;
    }
}

/*
 * Stand-in for the Facebook SDK's AccessToken: the Facebook SDK is not served as a usable package here and its
 * login can't be reached. The token that a Facebook login would hand the app.
 */
package com.facebook;

public final class AccessToken {

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}

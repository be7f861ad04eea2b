/*
 * Declares a matching setter and getter for a stored token string.
 */
package com.ixvotix.DDAL.libraries;

public interface TokenStorable {
    void setStoreToken(String token);

    String getStoreToken();
}

/*
 * A PlaylistException subclass built only with a message string.
 */
package com.obletix.custom.exceptions;

public final class AuthException extends PlaylistException {
    public AuthException(String message) {
        super(message);
    }
}

/*
 * Abstract base of the playlist exceptions; subclasses choose between the no-message and message
 * constructors.
 */
package com.obletix.custom.exceptions;

public abstract class PlaylistException extends Exception {
    public PlaylistException() {
        super((String) null);
    }

    @Override
    public final String getMessage() {
        return null;
    }

    public PlaylistException(String message) {
        super(message);
    }
}

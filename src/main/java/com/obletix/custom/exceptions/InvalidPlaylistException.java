/*
 * A PlaylistException subclass whose only constructor passes no message.
 */
package com.obletix.custom.exceptions;

public final class InvalidPlaylistException extends PlaylistException {
    public InvalidPlaylistException() {
        super(null);
    }
}

/*
 * Holds one notification's title, body, id, receive time and read flag. Each field has a plain
 * getter and setter with no checks, and each starts at Java's default of null, zero or false until
 * it is set.
 */
package com.obletix.data.models;

public final class Notification {
    private String body;
    private long id;
    private boolean read;
    /**
     * A long with no unit enforced here; it stays 0 until setReceiveTime is called.
     */
    private long receiveTime;
    private String title;

    public final String getBody() {
        return this.body;
    }

    public final long getId() {
        return this.id;
    }

    public final boolean getRead() {
        return this.read;
    }

    public final long getReceiveTime() {
        return this.receiveTime;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setRead(boolean read) {
        this.read = read;
    }

    public final void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}

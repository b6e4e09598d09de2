/*
 * Holds the single constant AUTH_ACCEPTED, fixed at the value 1.
 */
package com.obletix.data.models;

public final class UserAuthKt {
    public static final int AUTH_ACCEPTED = 1;
}

/*
 * Holds integer codes for ad lifecycle states, from started at 0 through closed at 3, plus one
 * shared instance.
 */
package com.jalralio.domain.entities;

public final class AdStatus {
    public static final int AD_CLOSED = 3;
    public static final int AD_FAILED = 2;
    public static final AdStatus INSTANCE = new AdStatus();
    public static final int AD_STARTED = 0;
    public static final int AD_SUCCESSFULLY_LOADED = 1;
}

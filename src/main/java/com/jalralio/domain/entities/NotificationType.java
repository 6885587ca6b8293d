/*
 * Holds string codes named for notification kinds, from single letters such as "C" up to "CLR".
 * The class has no instance state, so INSTANCE gives only an object handle next to the static
 * constants.
 */
package com.jalralio.domain.entities;

public final class NotificationType {

    public static final NotificationType INSTANCE = new NotificationType();
    public static final String CHANNEL = "C";
    public static final String DEBATE = "D";
    public static final String CLEAR = "CLR";
    public static final String POLL = "P";
    public static final String REGULAR = "R";
    public static final String STORY = "S";
    public static final String LIVETV = "L";
    public static final String SHOW = "SH";
    public static final String BREAKING_NEWS = "BR";

}

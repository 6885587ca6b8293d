/*
 * Holds the theme codes as int constants: dark is 1 and light is 0.
 */
package com.jalralio.domain.entities;

public final class ThemeType {
    public static final int DARK_THEME = 1;
    public static final int LIGHT_THEME = 0;
    public static final ThemeType INSTANCE = new ThemeType();
}

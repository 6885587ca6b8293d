package com.jalralio.domain.entities;

/**
 * Int codes for languages: English 0, Bangla 1, Hindi 2.
 */
public final class Language {
    public static final int BANGLA = 1;
    public static final int ENGLISH = 0;
    public static final int HINDI = 2;
    public static final Language INSTANCE = new Language();
}

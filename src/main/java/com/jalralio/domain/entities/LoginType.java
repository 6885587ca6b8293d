package com.jalralio.domain.entities;

/**
 * Int codes for the sign-in provider: Google 0, Facebook 1.
 */
public final class LoginType {
    public static final int FACEBOOK = 1;
    public static final int GOOGLE = 0;
    public static final LoginType INSTANCE = new LoginType();
}

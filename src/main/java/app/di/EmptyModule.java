/*
 * Holds no state; AppComponent only passes it on to ViewUtils.provide.
 */
package app.di;

public final class EmptyModule {
}

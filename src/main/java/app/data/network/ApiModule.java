/*
 * Declares an empty final class with no members or behaviour.
 */
package app.data.network;

public final class ApiModule {
}

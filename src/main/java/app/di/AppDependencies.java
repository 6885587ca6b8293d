package app.di;

/**
 * The module of the network, cache and Gson providers; it holds no state and is only checked for null.
 */
public final class AppDependencies {
}

/*
 * Empty module class with no bindings or state of its own.
 */
package app.cache.di;

public class CacheModule {}

/*
 * Builds a string key from a type and a timestamp value.
 */
package app.support;

public interface KeyFactory {

  String buildKey(String type, long timestamp);
}

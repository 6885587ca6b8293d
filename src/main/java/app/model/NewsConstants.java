/*
 * Declares an empty final class with no fields or methods, so nothing can extend it.
 */
package app.model;

public final class NewsConstants {
}

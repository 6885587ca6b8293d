/*
 * Declares a supplier whose get returns a value of type T.
 */
package u.a;

public interface a_2<T> {
    T get();
}

package app.rx.transform;

/***
 * <pre>
 * provides a deferred reactive source
 *
 *</pre>
 */
public interface Transformer<T> {

  /**
   * returns the reactive source.
   */
  T provide();
}

package app.remote.firebase;

/**
 * Removes the breaking news listener from its reference on cancellation
 * */
public final class ListenerRemover implements t.c.x.b {
  public final a.f.d.n.e reference;
  public final BreakingNewsListener listener;

  @Override
  public final void cancel() {
    // Must receive the same instance that was attached, or the listener stays registered.
    reference.b(listener);
  }

  public  ListenerRemover(a.f.d.n.e reference, BreakingNewsListener listener) {
    this.reference = reference;
    this.listener = listener;
  }
}

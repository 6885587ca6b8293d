package app.remote.firebase;

/**
 * Feedback submission success listener
 * */
public final class FeedbackSuccessListener<TResult> implements a.f.b.d.n.e {
  public final t.c.c emitter;

  @Override
  public void a(Object result) {
    // Throws ClassCastException if the task ever yields anything other than a document reference.
    a.f.d.r.e documentReference = (a.f.d.r.e) result;
    ((t.c.y.e.a.a_2.a_3) emitter).a();
  }

  public FeedbackSuccessListener(t.c.c emitter) {
    this.emitter = emitter;
  }
}

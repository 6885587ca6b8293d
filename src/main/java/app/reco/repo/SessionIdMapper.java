package app.reco.repo;

import com.jalralio.data.retrofit.models.RecoSessionResponse;

/**
 * Converts {@link RecoSessionResponse} to {@link String} session id
 */
public final class SessionIdMapper<T, R> implements io.reactivex.functions.Function {
  /**
   * Stateless shared instance that reduces a session response to its id string.
   */
  public static final SessionIdMapper SESSION_ID = new SessionIdMapper();

  @Override public final R apply(Object it) {
   return (R) ((RecoSessionResponse) it).getSessionId();
  }

}

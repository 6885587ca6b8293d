/*
 * Completes the emitter at once when the store is enabled and ready, otherwise runs network steps
 * first. Not enabled: authenticates, saves token and expiry, then fetches a session unless the
 * store is now ready. Enabled but not ready: fetches a session only. Both network paths hand the
 * session id to removeKey, then forward completion, or any request error, to the emitter.
 */
package app.reco.repo;

import com.jalralio.data.retrofit.models.RecoAuthResponse;
import com.jalralio.data.retrofit.models.RecoSessionResponse;
import com.jalralio.data.retrofit.recotap.RetrofitRecoApiService;
import com.jalralio.domain.entities.RecoAuthRequest;

import app.support.KeyValueStore;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;

import kotlin.Unit;

/**
 * Authenticates when needed and gets/renews the session id.
 * Errors if the auth or the session id request fails.
 */
public final class SessionAuthenticator implements CompletableOnSubscribe {

  public final RecoRepository repository;

  public SessionAuthenticator(RecoRepository repository) {
    this.repository = repository;
  }

  /**
   * The service is fetched once per subscription and shared by both requests on the not-enabled
   * path.
   */
  @Override public final void subscribe(final CompletableEmitter emit) {
    RetrofitRecoApiService service = repository.apiProvider.getRecoApi();
    if (repository.infoProvider.isEnabled()) {
      //reco enabled
      if (repository.infoProvider.isReady()) {
        //no need to renew session
        emit.onComplete();
      } else {
        //renew session
        Single<RecoSessionResponse> sessionRequest = service.getSession(RecoRepository.buildAuthHeader(
            repository));
        // The returned session id is passed to removeKey before completion; a failed getSession
        // reaches the emitter as onError.
        sessionRequest.map(s -> {
          repository.infoProvider.removeKey(s.getSessionId());
          return Unit.INSTANCE;
        }).subscribe(new CompletionForwarder<>(emit), new ErrorForwarder<>(emit));
      }
    } else {
      //enable reco
      Single<RecoAuthResponse> authRequest = service.auth(
          repository.configProvider.getRecotapApplicationKey(),
          new RecoAuthRequest(repository.configProvider.getRecotapClientId(),
              repository.configProvider.getRecotapClientSecret()));
      authRequest.flatMap(r /*RecoAuthResponse*/ -> {
        KeyValueStore store = repository.infoProvider;
        store.setToken(r.getToken());
        long timestamp = System.currentTimeMillis();
        // Expiry is now plus expires times 1000; e.g. expires 3600 stored at time t gives t +
        // 3,600,000.
        store.setTimestamp(timestamp
            + (1000 * r.getExpires()));
        // Readiness is checked after the token is saved; if ready, the last stored key is reused
        // instead of requesting a new session.
        if (store.isReady()) {
          return Single.just(store.getLastKey());
        } else {
          return service.getSession(RecoRepository.buildAuthHeader(repository))
              .map(SessionIdMapper.SESSION_ID);
        }
      }).map(sessionId -> {
        // Whichever source supplied the session id, it goes through removeKey here, so both
        // branches finish the same way.
        repository.infoProvider.removeKey((String) sessionId);
        return Unit.INSTANCE;
      }).subscribe(new CompletionForwarder<>(emit), new ErrorForwarder<>(emit));
    }
  }



}

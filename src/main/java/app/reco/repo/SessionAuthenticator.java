package app.reco.repo;

import com.jalralio.data.retrofit.models.RecoAuthResponse;
import com.jalralio.data.retrofit.models.RecoSessionResponse;
import com.jalralio.data.retrofit.recotap.RetrofitRecoApiService;
import com.jalralio.domain.entities.RecoAuthRequest;

import app.support.KeyValueStore;

import t.c.p;

import v.k;

/**
 * Authenticates when needed and gets/renews the session id.
 * Errors if the auth or the session id request fails.
 */
public final class SessionAuthenticator implements t.c.e {

  public final RecoRepository repository;

  public SessionAuthenticator(RecoRepository repository) {
    this.repository = repository;
  }

  /**
   * Three paths: enabled and ready completes at once; enabled but not ready fetches a new session
   * id; not enabled authenticates first, then gets a session id unless the store is already ready.
   */
  @Override public final void a(final t.c.c emit) {
    RetrofitRecoApiService service = repository.apiProvider.api();
    if (repository.infoProvider.isEnabled()) {
      //reco enabled
      if (repository.infoProvider.isReady()) {
        //no need to renew session
        ((t.c.y.e.a.a_2.a_3) emit).a();
      } else {
        //renew session
        p<RecoSessionResponse> sessionRequest = service.getSession(RecoRepository.buildAuthHeader(
            repository));
        // The new session id is stored before completion is forwarded, so the emitter only
        // completes after the store is updated.
        sessionRequest.b(s -> {
          repository.infoProvider.setToken(s.getSessionId());
          return k.a;
        }).a(new CompletionForwarder<>(emit), new ErrorForwarder<>(emit));
      }
    } else {
      //enable reco
      p<RecoAuthResponse> authRequest = service.auth(
          repository.configProvider.getRecoApiKey(),
          new RecoAuthRequest(repository.configProvider.getRecoAuthId(),
              repository.configProvider.getRecoAuthKey()));
      authRequest.a(r /*RecoAuthResponse*/ -> {
        KeyValueStore store = repository.infoProvider;
        store.removeKey(r.getToken());
        long timestamp = System.currentTimeMillis();
        // Expiry is stored as an absolute time: now + 1000 × getExpires(); e.g. 3600 gives now +
        // 3,600,000.
        store.setTimestamp(timestamp
            + (1000 * r.getExpires()));
        // If the store is ready right after the auth update, the last stored key is reused and no
        // session request is made.
        if (store.isReady()) {
          return p.a(store.getLastKey());
        } else {
          return service.getSession(RecoRepository.buildAuthHeader(repository))
              .b(SessionIdMapper.SESSION_ID);
        }
      }).b(sessionId -> {
        // Both branches above deliver a String session id here.
        repository.infoProvider.setToken((String) sessionId);
        return k.a;
      }).a(new CompletionForwarder<>(emit), new ErrorForwarder<>(emit));
    }
  }



}

package app.usecases;

import app.data.network.DeviceInfoRepository;
import app.support.RxSchedulers;
import app.rx.transform.CompletableTransformer;

/**
 * Sends one video event; every field is fixed at construction and none may be null.
 */
public final class SendVideoEventUseCase extends CompletableTransformer {

  public final DeviceInfoRepository gateway;
  public final String event;
  public final String accountId;
  public final String videoId;
  public final String videoName;

  public SendVideoEventUseCase(
      RxSchedulers rxTransformerProvider,
      DeviceInfoRepository gateway,
      String event,
      String accountId,
      String videoId,
      String videoName) {
    super(rxTransformerProvider);
    if (rxTransformerProvider == null) {
      v.m.b.g.a("rxTransformerProvider");
      throw null;
    } else if (gateway == null) {
      v.m.b.g.a("entityGateway");
      throw null;
    } else if (event == null) {
      v.m.b.g.a("event");
      throw null;
    } else if (accountId == null) {
      v.m.b.g.a("accountId");
      throw null;
    } else if (videoId == null) {
      v.m.b.g.a("videoId");
      throw null;
    } else if (videoName == null) {
      v.m.b.g.a("videoName");
      throw null;
    } else {
      this.gateway = gateway;
      this.event = event;
      this.accountId = accountId;
      this.videoId = videoId;
      this.videoName = videoName;
    }
  }

  @Override
  public t.c.b createCompletable() {
    DeviceInfoRepository gateway = this.gateway;
    // The user id is read when the completable is built, not at construction, so it matches the
    // session at that moment.
    return gateway.retrofitApiService.getService().sendEvent(
        gateway.userSessionStore.getUserId(),
        this.event,
        this.accountId,
        this.videoId,
        this.videoName);
  }
}

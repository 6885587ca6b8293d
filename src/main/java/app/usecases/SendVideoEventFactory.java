package app.usecases;

import app.data.network.DeviceInfoRepository;
import app.support.RxSchedulers;
import app.rx.transform.Transformer;

/**
 * Builds SendVideoEventUseCase instances that share one scheduler pair and one repository.
 */
public final class SendVideoEventFactory {

  public final RxSchedulers rxTransformerProvider;
  public final DeviceInfoRepository authEntityGateway;

  public SendVideoEventFactory(
      RxSchedulers rxTransformerProvider, DeviceInfoRepository authEntityGateway) {
    super();
    if (rxTransformerProvider == null) {
      v.m.b.g.a("rxTransformerProvider");
      throw null;
    } else if (authEntityGateway == null) {
      v.m.b.g.a("authEntityGateway");
      throw null;
    } else {
      this.rxTransformerProvider = rxTransformerProvider;
      this.authEntityGateway = authEntityGateway;
    }
  }

  /**
   * Each call returns a new use case; null arguments are rejected here, before any use case is
   * constructed.
   */
  public final Transformer<t.c.b> sendVideoEvent(
      String event, String accountId, String videoId, String videoName) {
    if (event == null) {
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
      return new SendVideoEventUseCase(
          this.rxTransformerProvider,
          this.authEntityGateway,
          event,
          accountId,
          videoId,
          videoName);
    }
  }
}

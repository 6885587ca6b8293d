/*
 * Creates a fresh SendVideoEventUseCase for each event, sharing the schedulers and the device info
 * repository given at construction. Arguments are validated here before they reach the use case.
 */
package app.usecases;

import app.data.network.DeviceInfoRepository;
import app.support.RxSchedulers;
import app.rx.transform.Transformer;

import io.reactivex.Completable;

public final class SendVideoEventFactory {

  public final RxSchedulers rxTransformerProvider;
  public final DeviceInfoRepository authEntityGateway;

  public SendVideoEventFactory(
      RxSchedulers rxTransformerProvider, DeviceInfoRepository authEntityGateway) {
    super();
    // Both dependencies are required; the first null one throws, naming its parameter.
    if (rxTransformerProvider == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rxTransformerProvider, "rxTransformerProvider");
      throw null;
    } else if (authEntityGateway == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authEntityGateway, "authEntityGateway");
      throw null;
    } else {
      this.rxTransformerProvider = rxTransformerProvider;
      this.authEntityGateway = authEntityGateway;
    }
  }

  public final Transformer<Completable> sendVideoEvent(
      String event, String accountId, String videoId, String videoName) {
    // All four strings must be non-null, checked in parameter order.
    if (event == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
      throw null;
    } else if (accountId == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountId, "accountId");
      throw null;
    } else if (videoId == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoId, "videoId");
      throw null;
    } else if (videoName == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoName, "videoName");
      throw null;
    } else {
      // A new instance per call, so use cases never share event data; the use case repeats these
      // checks.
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

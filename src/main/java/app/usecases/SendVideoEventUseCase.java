/*
 * Completable use case that posts one video analytics event through the repository's analytics API
 * service, putting the device OS version ahead of the stored event, account, video id and video
 * name.
 */
package app.usecases;

import app.data.network.DeviceInfoRepository;
import app.support.RxSchedulers;
import app.rx.transform.CompletableTransformer;

import io.reactivex.Completable;

public final class SendVideoEventUseCase extends CompletableTransformer {

  /**
   * Supplies both the analytics API service and the device info read in createCompletable.
   */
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
    // Every argument is required; the first null throws, naming its parameter.
    if (rxTransformerProvider == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rxTransformerProvider, "rxTransformerProvider");
      throw null;
    } else if (gateway == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gateway, "entityGateway");
      throw null;
    } else if (event == null) {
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
      this.gateway = gateway;
      this.event = event;
      this.accountId = accountId;
      this.videoId = videoId;
      this.videoName = videoName;
    }
  }

  /**
   * Fields are final, so repeated calls send the same event data with a freshly read OS version.
   */
  @Override
  public Completable createCompletable() {
    // Argument order must match sendEvent: OS version, event, account id, video id, video name.
    DeviceInfoRepository gateway = this.gateway;
    // The OS version is read when the completable is built, not at construction.
    return gateway.apiService.getAnalyticsApiService().sendEvent(
        gateway.deviceInfoProvider.getOsVersion(),
        this.event,
        this.accountId,
        this.videoId,
        this.videoName);
  }
}

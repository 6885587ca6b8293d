/*
 * Builds the Facebook sign-up Single: the stored request is stamped with device details from the
 * repository, handed to the notification-token fetch, sent through facebookConnect, then mapped
 * into PreferencesAndUserData and passed to a success consumer. The gateway must be an
 * AuthRepository, and the request object is mutated in place each time createSingle runs.
 */
package app.usecases;

import app.data.network.AuthRepository;
import app.data.network.HeaderRecordingMapper;
import app.data.network.LambdaAdapter;
import app.data.network.NotificationTokenUpdater;
import app.data.network.PreferencesConsumer;
import app.data.network.PreferencesMapper;
import app.gateways.AuthEntityGateway;
import app.support.RxSchedulers;
import app.rx.transform.SingleTransformer;

import com.jalralio.domain.entities.FacebookSignUpRequest;
import com.jalralio.domain.entities.PreferencesAndUserData;

import io.reactivex.Single;

public final class FacebookSignUpUseCase extends SingleTransformer<PreferencesAndUserData> {

  public final AuthEntityGateway entityGateway;
  public final FacebookSignUpRequest signUpUserInfo;

  public FacebookSignUpUseCase(
      RxSchedulers rxTransformerProvider,
      AuthEntityGateway entityGateway,
      FacebookSignUpRequest signUpRequest) {
    super(rxTransformerProvider);
    // Checked in parameter order; the first null argument throws, naming its parameter.
    if (rxTransformerProvider == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rxTransformerProvider, "rxTransformerProvider");
      throw null;
    } else if (entityGateway == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entityGateway, "entityGateway");
      throw null;
    } else if (signUpRequest == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signUpRequest, "signUpUserInfo");
      throw null;
    } else {
      this.entityGateway = entityGateway;
      this.signUpUserInfo = signUpRequest;
    }
  }

  @Override
  public Single<PreferencesAndUserData> createSingle() {
    // Cast fails with ClassCastException for any other gateway implementation.
    AuthRepository repository = (AuthRepository) this.entityGateway;
    FacebookSignUpRequest signUpInfo = this.signUpUserInfo;
    // Fill the request with this device's details before connecting
    signUpInfo.setIdentifier(repository.deviceInfoProvider.getIdentifier());
    signUpInfo.setDeviceType(repository.deviceInfoProvider.getDeviceType());
    signUpInfo.setDeviceOsVersion(repository.deviceInfoProvider.getOsVersion());
    signUpInfo.setDeviceMake(repository.deviceInfoProvider.getMake());
    signUpInfo.setDeviceModel(repository.deviceInfoProvider.getModel());
    // The same request instance goes to the token fetch before the connect call is built.
    repository.fetchNotificationToken(new NotificationTokenUpdater(signUpInfo));
    Single response =
        repository.retrofitApiService.getApiService()
            .facebookConnect(signUpInfo)
            .flatMap(new HeaderRecordingMapper(repository));
    // LambdaAdapter wraps the PreferencesMapper singleton as the map function over the flatMapped
    // response, producing the emitted type.
    Single mapped = response.map(new LambdaAdapter(PreferencesMapper.INSTANCE));
    PreferencesConsumer onSuccess = new PreferencesConsumer<>(repository);
    // doOnSuccess runs the consumer with each mapped value without changing what subscribers
    // receive; errors skip it.
    Single result = mapped.doOnSuccess(onSuccess);
    return result;
  }
}

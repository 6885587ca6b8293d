/*
 * Builds the Google sign-up Single: the held request gets this device's details from the
 * repository, is passed to the notification-token fetch, then sent through googleConnect, whose
 * response is flatMapped with TokenSavingMapper, mapped into PreferencesAndUserData and handed to
 * a success consumer. The gateway must be an AuthRepository, and the request is mutated in place
 * on every createSingle call.
 */
package app.usecases;

import app.data.network.AuthRepository;
import app.data.network.LambdaAdapter;
import app.data.network.NotificationTokenSetter;
import app.data.network.PreferencesConsumer2;
import app.data.network.PreferencesMapper2;
import app.data.network.TokenSavingMapper;
import app.gateways.AuthEntityGateway;
import app.support.RxSchedulers;
import app.rx.transform.SingleTransformer;

import com.jalralio.domain.entities.GoogleSignUpRequest;
import com.jalralio.domain.entities.PreferencesAndUserData;

import io.reactivex.Single;

public final class GoogleSignUpUseCase extends SingleTransformer<PreferencesAndUserData> {

  public final AuthEntityGateway entityGateway;
  public final GoogleSignUpRequest signUpUserInfo;

  public GoogleSignUpUseCase(
      RxSchedulers rxTransformerProvider,
      AuthEntityGateway entityGateway,
      GoogleSignUpRequest signUpUserInfo) {
    super(rxTransformerProvider);
    // Checked in parameter order; the first null throws, naming its parameter.
    if (rxTransformerProvider == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rxTransformerProvider, "rxTransformerProvider");
      throw null;
    } else if (entityGateway == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entityGateway, "entityGateway");
      throw null;
    } else if (signUpUserInfo == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signUpUserInfo, "signUpUserInfo");
      throw null;
    } else {
      this.entityGateway = entityGateway;
      this.signUpUserInfo = signUpUserInfo;
    }
  }

  @Override
  public Single<PreferencesAndUserData> createSingle() {
    // Any other AuthEntityGateway implementation makes this cast throw ClassCastException.
    AuthRepository repository = (AuthRepository) this.entityGateway;
    GoogleSignUpRequest signUpInfo = this.signUpUserInfo;
    // Fill the request with this device's details before connecting
    signUpInfo.setIdentifier(repository.deviceInfoProvider.getIdentifier());
    signUpInfo.setDeviceType(repository.deviceInfoProvider.getDeviceType());
    signUpInfo.setDeviceOsVersion(repository.deviceInfoProvider.getOsVersion());
    signUpInfo.setDeviceMake(repository.deviceInfoProvider.getMake());
    signUpInfo.setDeviceModel(repository.deviceInfoProvider.getModel());
    // The request is given to the token fetch before the connect call is built from it.
    repository.fetchNotificationToken(new NotificationTokenSetter(signUpInfo));
    Single response =
        repository.retrofitApiService.getApiService()
            .googleConnect(signUpInfo)
            .flatMap(new TokenSavingMapper(repository));
    // LambdaAdapter exposes the PreferencesMapper2 singleton as the map function over the
    // flatMapped response.
    Single mapped = response.map(new LambdaAdapter(PreferencesMapper2.INSTANCE));
    PreferencesConsumer2 onSuccess = new PreferencesConsumer2<>(repository);
    // The consumer sees each mapped value as a side effect; the emitted value is unchanged and
    // errors bypass it.
    Single result = mapped.doOnSuccess(onSuccess);
    return result;
  }
}

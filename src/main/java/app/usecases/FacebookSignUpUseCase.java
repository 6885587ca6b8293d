package app.usecases;

import app.data.network.AuthRepository;
import app.data.network.HeaderRecordingMapper;
import app.data.network.LambdaAdapter;
import app.data.network.NotificationTokenUpdater;
import app.data.network.PreferencesConsumer;
import app.data.network.PreferencesMapper;
import app.core.domain.gateways.AuthEntityGateway;
import app.support.RxSchedulers;
import app.rx.transform.SingleTransformer;

import com.jalralio.domain.entities.FacebookSignUpRequest;
import com.jalralio.domain.entities.PreferencesAndUserData;

import t.c.p;

/**
 * Signs up through Facebook connect and emits the user's preferences and data.
 */
public final class FacebookSignUpUseCase extends SingleTransformer<PreferencesAndUserData> {

  public final AuthEntityGateway entityGateway;
  public final FacebookSignUpRequest signUpUserInfo;

  public FacebookSignUpUseCase(
      RxSchedulers rxTransformerProvider,
      AuthEntityGateway entityGateway,
      FacebookSignUpRequest signUpRequest) {
    super(rxTransformerProvider);
    if (rxTransformerProvider == null) {
      v.m.b.g.a("rxTransformerProvider");
      throw null;
    } else if (entityGateway == null) {
      v.m.b.g.a("entityGateway");
      throw null;
    } else if (signUpRequest == null) {
      v.m.b.g.a("signUpUserInfo");
      throw null;
    } else {
      this.entityGateway = entityGateway;
      this.signUpUserInfo = signUpRequest;
    }
  }

  @Override
  public p<PreferencesAndUserData> createSingle() {
    // The gateway must be an AuthRepository; any other implementation fails this cast with
    // ClassCastException.
    AuthRepository repository = (AuthRepository) this.entityGateway;
    // The stored request is changed in place, so each call overwrites the same device fields.
    FacebookSignUpRequest signUpInfo = this.signUpUserInfo;
    // Fill the request with this device's details before connecting
    signUpInfo.setIdentifier(repository.deviceInfo.getIdentifier());
    signUpInfo.setDeviceType(repository.deviceInfo.getDeviceType());
    signUpInfo.setDeviceOsVersion(repository.deviceInfo.getOsVersion());
    signUpInfo.setDeviceMake(repository.deviceInfo.getMake());
    signUpInfo.setDeviceModel(repository.deviceInfo.getModel());
    // The token fetch is started with the same request object before the connect call is built.
    repository.fetchNotificationToken(new NotificationTokenUpdater(signUpInfo));
    // The response goes through HeaderRecordingMapper, with the repository, before
    // PreferencesMapper.
    p response =
        repository.retrofitApiService.getService()
            .facebookConnect(signUpInfo)
            .a(new HeaderRecordingMapper(repository));
    p mapped = response.b((t.c.x.d) new LambdaAdapter(PreferencesMapper.INSTANCE));
    PreferencesConsumer onSuccess = new PreferencesConsumer<>(repository);
    t.c.y.b.b.a(onSuccess, "onSuccess is null");
    t.c.y.e.d.f result = new t.c.y.e.d.f<>(mapped, onSuccess);
    return result;
  }
}

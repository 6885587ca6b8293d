package app.usecases;

import app.data.network.AuthRepository;
import app.data.network.LambdaAdapter;
import app.data.network.NotificationTokenSetter;
import app.data.network.PreferencesConsumer2;
import app.data.network.PreferencesMapper2;
import app.data.network.TokenSavingMapper;
import app.core.domain.gateways.AuthEntityGateway;
import app.support.RxSchedulers;
import app.rx.transform.SingleTransformer;

import com.jalralio.domain.entities.GoogleSignUpRequest;
import com.jalralio.domain.entities.PreferencesAndUserData;

import t.c.p;

/**
 * Signs up through Google connect and emits the user's preferences and data.
 */
public final class GoogleSignUpUseCase extends SingleTransformer<PreferencesAndUserData> {

  public final AuthEntityGateway entityGateway;
  public final GoogleSignUpRequest signUpUserInfo;

  public GoogleSignUpUseCase(
      RxSchedulers rxTransformerProvider,
      AuthEntityGateway entityGateway,
      GoogleSignUpRequest signUpUserInfo) {
    super(rxTransformerProvider);
    if (rxTransformerProvider == null) {
      v.m.b.g.a("rxTransformerProvider");
      throw null;
    } else if (entityGateway == null) {
      v.m.b.g.a("entityGateway");
      throw null;
    } else if (signUpUserInfo == null) {
      v.m.b.g.a("signUpUserInfo");
      throw null;
    } else {
      this.entityGateway = entityGateway;
      this.signUpUserInfo = signUpUserInfo;
    }
  }

  @Override
  public p<PreferencesAndUserData> createSingle() {
    // The gateway must be an AuthRepository; any other implementation fails this cast with
    // ClassCastException.
    AuthRepository repository = (AuthRepository) this.entityGateway;
    // The stored request is changed in place, so each call overwrites the same device fields.
    GoogleSignUpRequest signUpInfo = this.signUpUserInfo;
    // Fill the request with this device's details before connecting
    signUpInfo.setIdentifier(repository.deviceInfo.getIdentifier());
    signUpInfo.setDeviceType(repository.deviceInfo.getDeviceType());
    signUpInfo.setDeviceOsVersion(repository.deviceInfo.getOsVersion());
    signUpInfo.setDeviceMake(repository.deviceInfo.getMake());
    signUpInfo.setDeviceModel(repository.deviceInfo.getModel());
    // The token fetch is started with the same request object before the connect call is built.
    repository.fetchNotificationToken(new NotificationTokenSetter(signUpInfo));
    // The response goes through TokenSavingMapper, with the repository, before PreferencesMapper2.
    p response =
        repository.retrofitApiService.getService()
            .googleConnect(signUpInfo)
            .a(new TokenSavingMapper(repository));
    p mapped = response.b((t.c.x.d) new LambdaAdapter(PreferencesMapper2.INSTANCE));
    PreferencesConsumer2 onSuccess = new PreferencesConsumer2<>(repository);
    t.c.y.b.b.a(onSuccess, "onSuccess is null");
    t.c.y.e.d.f result = new t.c.y.e.d.f<>(mapped, onSuccess);
    return result;
  }
}

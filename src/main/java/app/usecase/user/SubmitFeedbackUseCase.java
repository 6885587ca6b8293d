/*
 * Sends user feedback through the app data source. createCompletable casts the gateway to
 * AppDataSource and wraps a FeedbackSubmitter in Completable.create. The submitter holds the
 * feedback text and the user's name, email and social id, and its logic runs on each subscription,
 * completing or signalling an error. All four strings must be non-null, both at construction and
 * again when the Completable is built.
 */
package app.usecase.user;

import app.gateways.DatabaseEntityGateway;
import app.remote.firebase.AppDataSource;
import app.remote.firebase.FeedbackSubmitter;
import app.rx.transform.CompletableTransformer;
import app.support.RxSchedulers;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitFeedbackUseCase extends CompletableTransformer {
  public final DatabaseEntityGateway gateway;
  public final String feedback;
  public final String userName;
  public final String email;
  public final String socialId;

  public SubmitFeedbackUseCase(RxSchedulers rxSchedulers, DatabaseEntityGateway entityGateway,
      String feedback, String userName, String email, String socialId) {
    super(rxSchedulers);
    if (rxSchedulers == null) {
      Intrinsics.checkNotNullParameter(rxSchedulers, "rxTransformerProvider");
      throw null;
    }
    if (entityGateway == null) {
      Intrinsics.checkNotNullParameter(entityGateway, "entityGateway");
      throw null;
    }
    // Only null is rejected; empty strings pass these checks and reach the submitter unchanged.
    if (feedback == null) {
      Intrinsics.checkNotNullParameter(feedback, "feedback");
      throw null;
    }
    if (userName == null) {
      Intrinsics.checkNotNullParameter(userName, "userName");
      throw null;
    }
    if (email == null) {
      Intrinsics.checkNotNullParameter(email, "email");
      throw null;
    }
    if (socialId == null) {
      Intrinsics.checkNotNullParameter(socialId, "socialId");
      throw null;
    }
    this.gateway = entityGateway;
    this.feedback = feedback;
    this.userName = userName;
    this.email = email;
    this.socialId = socialId;
  }

  @Override
  public Completable createCompletable() {
    DatabaseEntityGateway databaseEntityGateway = this.gateway;
    String feedback = this.feedback;
    String str = this.userName;
    String str2 = this.email;
    String str3 = this.socialId;
    AppDataSource dataSource = (AppDataSource) databaseEntityGateway;
    if (dataSource == null) {
      throw null;
    }
    // These checks repeat the constructor's on the local copies, and each failure names its
    // parameter.
    if (feedback == null) {
      Intrinsics.checkNotNullParameter(feedback, "feedback");
      throw null;
    }
    if (str == null) {
      Intrinsics.checkNotNullParameter(str, "userName");
      throw null;
    }
    if (str2 == null) {
      Intrinsics.checkNotNullParameter(str2, "email");
      throw null;
    }
    if (str3 == null) {
      Intrinsics.checkNotNullParameter(str3, "socialId");
      throw null;
    }
    // The submitter takes email second and feedback third, not in field order. All four are
    // Strings, so if either constructor changes, these positions must stay matched or values are
    // swapped with no compile error.
    final FeedbackSubmitter onSubscribe = new FeedbackSubmitter(dataSource, str2, feedback, str, str3);
    Completable create = Completable.create(onSubscribe);
    Intrinsics.checkNotNullExpressionValue(create, "Completable.create { emi…r(getError()) }\n        }");
    return create;
  }
}

/*
 * Handles a fetched BreakingNews item for a BreakingNewsPresenter. It stores the item in
 * BreakingNewsState and checks the item's start and end times against the current time. A valid
 * item is shown on the banner, and a countdown is started until its end; an invalid item hides the
 * banner and is cleared. Date parsing and the clock come from BreakingNewsState. The countdown's
 * Disposable is kept in the presenter's pendingSubscription, which every successful fetch shares.
 */
package app.presenter.story;

import app.support.Logger;
import app.model.news.BreakingNewsState;
import app.view.story.BreakingNewsView;
import com.jalralio.domain.entities.BreakingNews;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class BreakingNewsSuccessFunction extends FunctionReference implements Function1 {

	@Override
	public Unit invoke(Object o1) {
		BreakingNews breakingNews = (BreakingNews) o1;
		BreakingNewsPresenter presenter = (BreakingNewsPresenter) this.receiver;
		// The item is stored in the model before validation because the checks below read it back
		// from there.
		Logger.INSTANCE.log("Breaking===> Api call success");
		((BreakingNewsState) presenter.getPresentationModel()).breakingNews = breakingNews;
		Logger logger = Logger.INSTANCE;
		StringBuilder builder = new StringBuilder("Breaking===> Inside Valid News");
		String message = builder
				.append(((BreakingNewsState) presenter.getPresentationModel()).breakingNews.getStartDateTime())
				.append(',')
				.append(((BreakingNewsState) presenter.getPresentationModel()).breakingNews.getEndDateTime())
				.toString();
		logger.log(message, "");

		// The news is shown only while the current time lies within [start, end).
		BreakingNewsState state = (BreakingNewsState) presenter.getPresentationModel();
		boolean valid;
		// A missing or empty start or end string makes the item invalid without any parsing.
		if (state.breakingNews != null && state.breakingNews.getStartDateTime().length() != 0
				&& state.breakingNews.getEndDateTime().length() != 0) {
			Date start = state.parseDate(state.breakingNews.getStartDateTime());
			Date end = state.parseDate(state.breakingNews.getEndDateTime());
			Date now = state.currentDate();
			valid = (now.after(start) || now.compareTo(start) == 0) && now.before(end);
		} else {
			valid = false;
		}

		if (valid) {
			Logger.INSTANCE.log(new StringBuilder("Breaking===>  Valid News")
					.append(breakingNews.getStartDateTime()).append(',')
					.append(breakingNews.getEndDateTime()).toString(), "");
			BreakingNewsView view = (BreakingNewsView) presenter.mvpView;
			if (view != null) {
				BreakingNews current = ((BreakingNewsState) presenter.getPresentationModel()).breakingNews;
				String title;
				// Title and tag fall back to empty strings when the item or the field is null.
				if (current == null || (title = current.getTitle()) == null) {
					title = "";
				}
				BreakingNews currentForTag = ((BreakingNewsState) presenter.getPresentationModel()).breakingNews;
				String tag;
				if (currentForTag == null || (tag = currentForTag.getTag()) == null) {
					tag = "";
				}
				view.showNews(title, tag);
			}
			BreakingNewsView bannerView = (BreakingNewsView) presenter.mvpView;
			if (bannerView != null) {
				bannerView.showWithAnimation();
			}
			// A countdown left from an earlier item is disposed first, so at most one expiry timer
			// per presenter is active after this step.
			io.reactivex.disposables.Disposable timer = presenter.pendingSubscription;
			if (timer != null) {
				timer.dispose();
			}
			BreakingNewsState expiryState = (BreakingNewsState) presenter.getPresentationModel();
			String expiry = "";
			BreakingNews expiring = expiryState.breakingNews;
			if (expiring != null) {
				String endDateTime = expiring.getEndDateTime();
				if (endDateTime != null) {
					expiry = endDateTime;
				}
			}
			// Whole seconds left until the end time, truncated by integer division. For example,
			// an end 30000 ms after now gives 30, and 29600 ms gives 29. The validity check
			// ensures the end is still ahead, so the value is not negative.
			long secondsLeft = (expiryState.parseDate(expiry).getTime() - expiryState.currentDate().getTime()) / 1000;
			// Ticks every second until the predicate reports that the news has expired.
			TimeUnit unit = TimeUnit.SECONDS;
			// Ticks are emitted on RxJava's computation scheduler, starting one second after
			// subscription.
			Observable<Long> interval = Observable.interval(1L, 1L, unit, Schedulers.computation());
			VideoIdPredicate predicate = new VideoIdPredicate<>(secondsLeft);
			// The Disposable is stored so the next valid item can cancel this countdown. When it
			// completes, BreakingCompleteAction receives the presenter.
			presenter.pendingSubscription = interval.takeUntil(predicate).subscribe(NonNullLongConsumer.INSTANCE,
					NonNullThrowableConsumer.INSTANCE, new BreakingCompleteAction(presenter));
		} else {
			Logger.INSTANCE.log(new StringBuilder("Breaking===> Invalid News")
					.append(breakingNews.getStartDateTime()).append(',')
					.append(breakingNews.getEndDateTime()).toString(), "");
			// An invalid item is hidden if a view exists and then set to null in the state, so
			// later reads see no current news.
			BreakingNewsView view = (BreakingNewsView) presenter.mvpView;
			if (view != null) {
				view.hideWithAnimation();
			}
			((BreakingNewsState) presenter.getPresentationModel()).breakingNews = null;
		}
		return Unit.INSTANCE;
	}

	public BreakingNewsSuccessFunction(BreakingNewsPresenter presenter) {
		super(1, presenter);
	}

	@Override
	public final String getName() {
		return "onFetchBreakingNewsSuccess";
	}

	@Override
	public final KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinClass(BreakingNewsPresenter.class);
	}

	@Override
	public final String getSignature() {
		return "onFetchBreakingNewsSuccess(Lcom/jalralio/domain/entities/BreakingNews;)V";
	}
}

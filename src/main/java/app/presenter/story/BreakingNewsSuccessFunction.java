package app.presenter.story;

import app.common.text.format.LayoutInflaterUtil;
import app.support.Logger;
import app.model.news.BreakingNewsState;
import app.core.ui.view.home.BreakingNewsView;
import com.jalralio.domain.entities.BreakingNews;
import v.k;
import v.m.a.l;
import app.util.jvm.f;
import app.util.jvm.j;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Success callback for BreakingNewsPresenter's fetch: it stores the news, shows it only within its
 * time window, and starts a per-second timer toward its end.
 */
public final class BreakingNewsSuccessFunction extends f implements l<BreakingNews, k> {

	@Override
	public Object a(Object o1) {
		BreakingNews breakingNews = (BreakingNews) o1;
		// The news is stored before validation, and the invalid branch clears it again.
		BreakingNewsPresenter presenter = (BreakingNewsPresenter) this.b_3;
		Logger.INSTANCE.log("Breaking===> Api call success");
		((BreakingNewsState) presenter.getPresentationModel()).breakingNews = breakingNews;
		Logger logger = Logger.INSTANCE;
		StringBuilder builder = LayoutInflaterUtil.builderOf("Breaking===> Inside Valid News");
		String message = builder
				.append(((BreakingNewsState) presenter.getPresentationModel()).breakingNews.getStartDateTime())
				.append(',')
				.append(((BreakingNewsState) presenter.getPresentationModel()).breakingNews.getEndDateTime())
				.toString();
		logger.logFormat(message, "");

		// The news is shown only while the current time lies within [start, end).
		BreakingNewsState state = (BreakingNewsState) presenter.getPresentationModel();
		boolean valid;
		// A missing news item or an empty start or end counts as invalid. With start 10:00 and end
		// 11:00, the news shows at 10:00 but not at 11:00.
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
			Logger.INSTANCE.logFormat(LayoutInflaterUtil.builderOf("Breaking===>  Valid News")
					.append(breakingNews.getStartDateTime()).append(',')
					.append(breakingNews.getEndDateTime()).toString(), "");
			BreakingNewsView view = (BreakingNewsView) presenter.mvpView;
			if (view != null) {
				BreakingNews current = ((BreakingNewsState) presenter.getPresentationModel()).breakingNews;
				String title;
				// A missing title or tag is sent to the view as an empty string.
				if (current == null || (title = current.getTitle()) == null) {
					title = "";
				}
				BreakingNews currentForTag = ((BreakingNewsState) presenter.getPresentationModel()).breakingNews;
				String tag;
				if (currentForTag == null || (tag = currentForTag.getTag()) == null) {
					tag = "";
				}
				view.setBreakingNews(title, tag);
			}
			BreakingNewsView bannerView = (BreakingNewsView) presenter.mvpView;
			if (bannerView != null) {
				bannerView.showBreakingNews();
			}
			// A timer kept from an earlier response is reached here before the field is replaced
			// below.
			t.c.v.b timer = presenter.breakingNewsTimer;
			if (timer != null) {
				timer.b();
			}
			BreakingNewsState expiryState = (BreakingNewsState) presenter.getPresentationModel();
			// In this branch the end date has already been checked non-empty, so the empty
			// fallback is not reached.
			String expiry = "";
			BreakingNews expiring = expiryState.breakingNews;
			if (expiring != null) {
				String endDateTime = expiring.getEndDateTime();
				if (endDateTime != null) {
					expiry = endDateTime;
				}
			}
			// With end 11:00:00 and now 10:59:30, this is 30000 ms / 1000 = 30; integer division
			// turns 30.9 s into 30.
			long secondsLeft = (expiryState.parseDate(expiry).getTime() - expiryState.currentDate().getTime()) / 1000;
			// Ticks every second until the predicate reports that the news has expired.
			TimeUnit unit = TimeUnit.SECONDS;
			t.c.o scheduler = t.c.z.a_2.a_6;
			t.c.y.b.b.a(unit, "unit is null");
			t.c.y.b.b.a(scheduler, "scheduler is null");
			// Both timing arguments evaluate to 1, in seconds.
			t.c.y.e.c.d interval = new t.c.y.e.c.d(Math.max(0L, 1L), Math.max(0L, 1L), unit, scheduler);
			TimeoutPredicate predicate = new TimeoutPredicate<>(secondsLeft);
			t.c.y.b.b.a(predicate, "predicate is null");
			// The new subscription is kept in breakingNewsTimer so that a later response can reach
			// it.
			presenter.breakingNewsTimer = new t.c.y.e.c.j<>(interval, predicate).a(TickConsumer.INSTANCE,
					TickErrorConsumer.INSTANCE, new BreakingNewsExpiredAction(presenter), t.c.y.b.a_2.c);
		} else {
			// On invalid news the view is hidden and the stored news is cleared, so stale news is
			// not kept.
			Logger.INSTANCE.logFormat(LayoutInflaterUtil.builderOf("Breaking===> Invalid News")
					.append(breakingNews.getStartDateTime()).append(',')
					.append(breakingNews.getEndDateTime()).toString(), "");
			BreakingNewsView view = (BreakingNewsView) presenter.mvpView;
			if (view != null) {
				view.hideBreakingNews();
			}
			((BreakingNewsState) presenter.getPresentationModel()).breakingNews = null;
		}
		return k.a;
	}

	public BreakingNewsSuccessFunction(BreakingNewsPresenter presenter) {
		super(1, presenter);
	}

	@Override
	public final String c() {
		return "onFetchBreakingNewsSuccess";
	}

	@Override
	public final v.o.c d() {
		return j.a(BreakingNewsPresenter.class);
	}

	@Override
	public final String e() {
		return "onFetchBreakingNewsSuccess(Lcom/jalralio/domain/entities/BreakingNews;)V";
	}
}

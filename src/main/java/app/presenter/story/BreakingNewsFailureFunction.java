package app.presenter.story;

import app.support.Logger;
import v.k;
import v.m.a.l;
import app.util.jvm.f;
import app.util.jvm.j;

public final class BreakingNewsFailureFunction extends f implements l<Throwable, k> {

	@Override
	public Object a(Object o) {
		// Failure only logs; the view, the stored news and any timer are left as they were.
		Logger.INSTANCE.log("Breaking===> Api call failed");
		return k.a;
	}

	public BreakingNewsFailureFunction(BreakingNewsPresenter presenter) {
		super(1, presenter);
	}

	@Override
	public final String c() {
		return "onFetchBreakingNewsFailure";
	}

	@Override
	public final v.o.c d() {
		return j.a(BreakingNewsPresenter.class);
	}

	@Override
	public final String e() {
		return "onFetchBreakingNewsFailure(Ljava/lang/Throwable;)V";
	}
}

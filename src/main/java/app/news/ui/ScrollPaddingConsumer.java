/*
 * Sets the bottom padding of the host's scroll view from a string flag. "true", in any letter
 * case, gives 80 dp converted to pixels; any other text gives 0. A null item makes Kotlin's
 * parameter check throw.
 */
package app.news.ui;

import app.util.ViewUtils;

import androidx.core.widget.NestedScrollView;

import app.res.ViewIds;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollPaddingConsumer<T> implements Consumer {
  @Override
  public void accept(Object obj) {
    String str = (String) obj;
    if (str == null) {
      Intrinsics.checkNotNullParameter(str, "it");
      throw null;
    }
    ((NestedScrollView)host.findCachedView(ViewIds.scrollView)).setPadding(0, 0, 0,
            (int) ViewUtils.dpToPx(Boolean.parseBoolean(str) ? 80.0f : 0.0f));
  }

  public ScrollPaddingConsumer(final StoryListingFragment host) {
    this.host = host;
  }

  public final StoryListingFragment host;

}

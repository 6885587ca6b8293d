/*
 * Shared stateless function that turns a trending response into its stories; any other input fails
 * with ClassCastException.
 */
package app.reco.repo;

import com.jalralio.data.retrofit.models.RecoTrendingResponse;

/**
 * Maps {@link RecoTrendingResponse} to its stories
 */
public final class TrendingStoriesMapper<T, R> implements io.reactivex.functions.Function {

  public static final TrendingStoriesMapper TO_STORIES = new TrendingStoriesMapper();

  @Override public final R apply(Object it) {
    return (R) ((RecoTrendingResponse) it).toStories();
  }

}

/*
 * Builds a request for one page of trending videos, mapped to stories.
 */
package app.reco.repo;

import java.util.concurrent.Callable;

public final class TrendingVideosCallable<V> implements Callable {

  public final RecoRepository repository;
  public final int page;

  public TrendingVideosCallable(RecoRepository repository, int page) {
    this.repository = repository;
    this.page = page;
  }

  /**
   * Header and last key are read when call runs, not at construction, so each call uses the
   * current stored values.
   */
  @Override public final io.reactivex.Single call() {
    return repository.apiProvider.getRecoApi()
        .getTrendingVideos(RecoRepository.buildAuthHeader(repository), page, repository.infoProvider.getLastKey())
        .map(TrendingStoriesMapper.TO_STORIES);
  }

}

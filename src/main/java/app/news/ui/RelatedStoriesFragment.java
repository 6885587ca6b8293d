/*
 * Shows a two-column grid of related stories for a category and subcategory, passed as the "id"
 * and "slug" arguments. The hosting context must implement LoungeView; openStory calls are
 * forwarded to it while the fragment is attached. injectComponent must run before onViewCreated,
 * because it creates the presenter and the image provider that the adapter needs. Child views are
 * found through a per-fragment cache keyed by id, which is emptied when the view is destroyed.
 */
package app.news.ui;

import app.util.ViewUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import app.ui.base.ResultFragment;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.model.news.CategoryStories;
import app.presenter.story.CategoryStoriesPresenter;
import app.view.story.CategoryStoriesView;
import app.story.detail.adapter.RelatedAdapter;
import app.view.BaseView;
import app.view.LoungeView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class RelatedStoriesFragment extends ResultFragment implements CategoryStoriesView {

  @Override
  public void openStory(final long j, final String str, final String str2, final String str3) {
    if (str == null) {
      Intrinsics.checkNotNullParameter(str, "type");
      throw null;
    }
    if (str2 == null) {
      Intrinsics.checkNotNullParameter(str2, "headline");
      throw null;
    }
    if (str3 == null) {
      Intrinsics.checkNotNullParameter(str3, "url");
      throw null;
    }
    // After onDetach the listener is null, and the request is dropped without error.
    LoungeView loungeView = listener;
    if (loungeView != null) {
      loungeView.openStory(j, str, str2, str3);
    }
  }

  public RelatedStoriesFragment() {
  }

  @Override
  public void onAttach(final android.content.Context context) {
    if (context != null) {
      super.onAttach(context);
      // The cast throws a ClassCastException if the host context does not implement LoungeView.
      listener = (LoungeView) context;
    } else {
      Intrinsics.checkNotNullParameter(context, "context");
      throw null;
    }
  }

  @Override
  public void onDetach() {
    listener = null;
    super.onDetach();
  }

  @Override
  public void resetStories() {
    RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.rvStories);
    Intrinsics.checkNotNullExpressionValue(recyclerView, "rvStories");
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if (adapter != null) {
      // notifyDataSetChanged rebinds every row. The heading is then shown, and nothing in this
      // class hides it again.
      adapter.notifyDataSetChanged();
    }
    AppCompatTextView tvMustRead = (AppCompatTextView) findViewCached(ViewIds.tvMustRead);
    if (tvMustRead != null) {
      ViewUtils.show(tvMustRead);
    }
  }

  @Override
  public Object getModel() {
    // A missing bundle or key becomes an empty string, so a fragment built without newInstance
    // yields CategoryStories("", "").
    Bundle bundle = this.getArguments();
    String string = bundle != null ? bundle.getString("id") : null;
    if (string == null) {
      string = "";
    }
    Bundle bundle2 = this.getArguments();
    String string2 = bundle2 != null ? bundle2.getString("slug") : null;
    if (string2 == null) {
      string2 = "";
    }
    return new CategoryStories(string, string2);
  }

  @Override
  public void injectComponent(final ApplicationComponent applicationComponent) {
    if (applicationComponent != null) {
      // The cast requires the component to be an AppComponent. Each call builds a new presenter
      // and a new image provider.
      AppComponent appComponent = (AppComponent) applicationComponent;
      presenter = new CategoryStoriesPresenter(appComponent.createRepositoryGraph());
      imageProvider = appComponent.createLoungeSubcomponent();
    } else {
      Intrinsics.checkNotNullParameter(applicationComponent, "applicationComponent");
      throw null;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The cache still holds views of the destroyed layout. Clearing it here keeps findViewCached
    // from returning them after the view is recreated.
    onPresenterReady();
  }

  /**
   * Only empties the view cache; onDestroyView calls it for that purpose.
   */
  @Override
  public void onPresenterReady() {
    HashMap hashMap = viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    if (view == null) {
      Intrinsics.checkNotNullParameter(view, "view");
      throw null;
    }
    RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.rvStories);
    Intrinsics.checkNotNullExpressionValue(recyclerView, "rvStories");
    // Two columns per row.
    recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
    RecyclerView recyclerView2 = (RecyclerView) findViewCached(ViewIds.rvStories);
    Intrinsics.checkNotNullExpressionValue(recyclerView2, "rvStories");
    CategoryStoriesPresenter presenter = (CategoryStoriesPresenter) getPresenter();
    // Throws the uninitialized-property error if injectComponent has not yet set the provider.
    BaseView baseView = imageProvider;
    if (baseView != null) {
      recyclerView2.setAdapter(new RelatedAdapter(presenter, baseView));
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("imageProvider");
      throw null;
    }
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    if (layoutInflater != null) {
      return layoutInflater.inflate(com.jalralio.R.layout.fragment_related_stories, viewGroup, false);
    }
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    throw null;
  }

  /**
   * Checks the cache first. On a miss it calls findViewById on the fragment's root and stores the
   * result, even when null, under the id. Because a null entry counts as a miss, an absent id is
   * searched again on every call. While the fragment has no view, it returns null and caches
   * nothing.
   */
  public View findViewCached(final int i) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(Integer.valueOf(i));
    if (view == null) {
      View view2 = getView();
      if (view2 == null) {
        return null;
      }
      view = view2.findViewById(i);
      viewCache.put(Integer.valueOf(i), view);
    }
    return view;
  }

  /**
   * The keys written here must match the ones getModel reads: categorySlug is stored under "id"
   * and subCategorySlug under "slug".
   */
  public static final RelatedStoriesFragment newInstance(final String groupId, final String key) {
    if (groupId == null) {
      Intrinsics.checkNotNullParameter(groupId, "categorySlug");
      throw null;
    }
    if (key == null) {
      Intrinsics.checkNotNullParameter(key, "subCategorySlug");
      throw null;
    }
    final RelatedStoriesFragment relatedStoriesFragment = new RelatedStoriesFragment();
    final Bundle bundle = new Bundle();
    bundle.putString("id", groupId);
    bundle.putString("slug", key);
    relatedStoriesFragment.setArguments(bundle);

    return relatedStoriesFragment;
  }

  public HashMap viewCache;
  public LoungeView listener;
  public BaseView imageProvider;

}

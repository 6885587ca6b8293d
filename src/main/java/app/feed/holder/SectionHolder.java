/*
 * Binds one titled section of the home feed. bindSection shows the upper-cased title as the
 * header. It then gives the section's nested vertical RecyclerView a fresh layout manager and a
 * BigCardAdapter built from the stored presenter, the image provider and the section's position.
 * Two further methods toggle the whole listing block and the view-more link. Each bind builds a
 * new adapter, so rebinding a recycled holder replaces its inner list rather than reusing it.
 */
package app.feed.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import app.util.ViewUtils;
import app.res.ViewIds;
import app.core.mvp.contract.feed.SectionViewHolder;
import app.home.presenter.HomeFeedPresenter;
import app.feed.adapter.BigCardAdapter;
import app.view.BaseView;
import kotlin.jvm.internal.Intrinsics;

/**
 * View Holder for a titled section with its list of items
 */
public final class SectionHolder extends RecyclerView.ViewHolder implements SectionViewHolder {
    /**
     * Kept for bindSection, which passes it to every new BigCardAdapter.
     */
    public final HomeFeedPresenter presenter;
    public final BaseView imageProvider;

    /**
     *
     * @param itemView layout for a single section listing
     * @param presenter presenter for the feed list
     * @param imageProvider image loading callback
     */
    public SectionHolder(View itemView, HomeFeedPresenter presenter, BaseView imageProvider) {
        super(itemView);
        if (itemView == null) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            throw null;
        }
        if (presenter == null) {
            Intrinsics.checkNotNullParameter(presenter, "presenter");
            throw null;
        }
        if (imageProvider == null) {
            Intrinsics.checkNotNullParameter(imageProvider, "imageProvider");
            throw null;
        }
        this.presenter = presenter;
        this.imageProvider = imageProvider;
    }

    @Override
    public void bindSection(String title, int position) {
        if (title == null) {
            Intrinsics.checkNotNullParameter(title, "title");
            throw null;
        }
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        TextView itemView1 = (AppCompatTextView) itemView.findViewById(ViewIds.header);
        Intrinsics.checkNotNullExpressionValue(itemView1, "itemView.header");
        // Locale.ROOT makes the upper-casing independent of the device language, so "top picks"
        // always becomes "TOP PICKS" and a Turkish locale cannot turn i into a dotted capital I.
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.ROOT");
        String upperTitle = title.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue((Object) upperTitle, "(this as java.lang.String).toUpperCase(locale)");
        // The upper-cased title then passes through ViewUtils.toHtml before being set on the
        // header.
        itemView1.setText(ViewUtils.toHtml(upperTitle));
        Context context = itemView.getContext();
        // A new manager is made on every bind; passing only the context gives the default
        // vertical, non-reversed layout.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // When this list is nested inside the feed's RecyclerView, two of its items are prefetched
        // before the row scrolls into view, so the inner list is not empty on first appearance.
        manager.setInitialPrefetchItemCount(2);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        RecyclerView sectionList = (RecyclerView) itemView.findViewById(ViewIds.rvSection);
        Intrinsics.checkNotNullExpressionValue(sectionList, "itemView.rvSection");
        sectionList.setLayoutManager(manager);
        RecyclerView sectionListAdapter = (RecyclerView) itemView.findViewById(ViewIds.rvSection);
        Intrinsics.checkNotNullExpressionValue(sectionListAdapter, "itemView.rvSection");
        HomeFeedPresenter presenter = this.presenter;
        BaseView imageProvider = this.imageProvider;
        // setAdapter replaces any adapter left from an earlier bind of this recycled holder.
        sectionListAdapter.setAdapter(new BigCardAdapter(presenter, imageProvider, position));
    }

    @Override
    public void setListingVisible(boolean isVisible) {
        // Unlike setViewMoreVisible, a missing llSectionListingParent is tolerated: a null lookup
        // simply leaves visibility unchanged.
        if (isVisible) {
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            LinearLayout itemView1 = (LinearLayout) itemView.findViewById(ViewIds.llSectionListingParent);
            if (itemView1 != null) {
                ViewUtils.show(itemView1);
                return;
            }
            return;
        }
        View itemView2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
        LinearLayout itemView3 = (LinearLayout) itemView2.findViewById(ViewIds.llSectionListingParent);
        if (itemView3 != null) {
            ViewUtils.hide(itemView3);
        }
    }

    @Override
    public void setViewMoreVisible(boolean isVisible) {
        // tvViewMore must exist in the layout; a null lookup fails the not-null check with a
        // NullPointerException.
        if (isVisible) {
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            AppCompatTextView itemView1 = (AppCompatTextView) itemView.findViewById(ViewIds.tvViewMore);
            Intrinsics.checkNotNullExpressionValue(itemView1, "itemView.tvViewMore");
            ViewUtils.show(itemView1);
            return;
        }
        View itemView2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
        AppCompatTextView itemView3 = (AppCompatTextView) itemView2.findViewById(ViewIds.tvViewMore);
        Intrinsics.checkNotNullExpressionValue(itemView3, "itemView.tvViewMore");
        ViewUtils.hide(itemView3);
    }
}

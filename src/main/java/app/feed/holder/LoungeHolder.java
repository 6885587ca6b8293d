/*
 * Sets up a feed row that holds a horizontal strip of lounges. The constructor gives a nested
 * RecyclerView a horizontal layout manager and a StoriesAdapter built from the feed presenter and
 * image provider. The two bind methods fill the header text and show or hide the whole listing
 * block. The presenter and provider are handed only to the adapter, not kept by the holder, and
 * because the adapter is created once per holder, a recycled holder keeps the same adapter across
 * binds.
 */
package app.feed.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;
import app.res.ViewIds;
import app.core.mvp.contract.feed.LoungeHeaderViewHolder;
import app.home.presenter.HomeFeedPresenter;
import app.feed.adapter.StoriesAdapter;
import app.view.BaseView;
import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for listing lounges.
 */
public final class LoungeHolder extends RecyclerView.ViewHolder implements LoungeHeaderViewHolder {

    /**
     *
     * @param itemView listing lounge layout
     * @param presenter presenter for the feed list
     * @param imageProvider image loading callback
     */
    public LoungeHolder(View itemView, HomeFeedPresenter presenter, BaseView imageProvider) {
        super(itemView);
        if (itemView == null) {
            // Null arguments throw a NullPointerException naming the parameter before any view is
            // touched.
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
        RecyclerView loungeList = (RecyclerView) itemView.findViewById(ViewIds.rvLounge);
        Intrinsics.checkNotNullExpressionValue(loungeList, "itemView.rvLounge");
        itemView.getContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps items in normal,
        // non-reversed order.
        loungeList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), 0, false));
        RecyclerView loungeAdapterList = (RecyclerView) itemView.findViewById(ViewIds.rvLounge);
        Intrinsics.checkNotNullExpressionValue(loungeAdapterList, "itemView.rvLounge");
        loungeAdapterList.setAdapter(
                new StoriesAdapter(presenter, imageProvider)
        );
    }

    @Override
    public void setHeader(String header) {
        if (header == null) {
            Intrinsics.checkNotNullParameter(header, "header");
            throw null;
        }
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        TextView itemView1 = (AppCompatTextView) itemView.findViewById(ViewIds.header);
        Intrinsics.checkNotNullExpressionValue(itemView1, "itemView.header");
        // The header is passed through ViewUtils.toHtml before display rather than set as plain
        // text.
        itemView1.setText(ViewUtils.toHtml(header));
    }

    @Override
    public void setListingVisible(boolean isVisible) {
        // Both branches look up llLoungeListingParent the same way; the view must exist in the
        // layout, since a null lookup fails the not-null check with a NullPointerException.
        if (isVisible) {
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            LinearLayout itemView1 = (LinearLayout) itemView.findViewById(ViewIds.llLoungeListingParent);
            Intrinsics.checkNotNullExpressionValue(itemView1, "itemView.llLoungeListingParent");
            ViewUtils.show(itemView1);
            return;
        }
        View itemView2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
        LinearLayout itemView3 = (LinearLayout) itemView2.findViewById(ViewIds.llLoungeListingParent);
        Intrinsics.checkNotNullExpressionValue(itemView3, "itemView.llLoungeListingParent");
        ViewUtils.hide(itemView3);
    }
}

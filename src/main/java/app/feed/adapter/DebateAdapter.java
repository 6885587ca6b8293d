/*
 * Lists older debates for DebatePresenter as rows with an image and a date, plus one loader row at
 * the end while more pages remain. The row count, row types and binding all read the presenter's
 * overflow count, last-page flag and DebateState items. They stay in step only while those values
 * do not change between calls.
 */
package app.feed.adapter;

import app.feed.holder.ImageDateHolder;
import app.core.mvp.contract.image.ImageViewHolder;
import app.home.presenter.DebatePresenter;
import app.state.channel.DebateState;
import app.ui.story.ItemViewHolder;
import android.view.LayoutInflater;
import app.view.BaseView;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalralio.R;

public final class DebateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final DebatePresenter presenter;
    public final BaseView imageProvider;

    @Override
    public int getItemCount() {
        // With an overflow count of 5 and more pages to come there are 6 rows. On the last page,
        // or with no overflow, the count is the overflow alone.
        return (!presenter.isLastPage() && presenter.getOverflowCount() > 0)
                ? presenter.getOverflowCount() + 1
                : presenter.getOverflowCount();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Loader rows are left unbound; only image-and-date rows get data.
        if (holder instanceof ImageDateHolder) {
            // The first two debates are shown elsewhere, so this list starts at the third one
            int index = position + 2;
            DebatePresenter debatePresenter = this.presenter;
            ImageViewHolder imageDateView = (ImageViewHolder) holder;
            // Row 0 binds items[2]. The versioned and plain small-promo URLs are both built from
            // the same promoSmall name and passed along with the item's color code.
            imageDateView.loadImage(debatePresenter.configProvider.getDebatesPromoSmallVersionedUrl() + ((DebateState) debatePresenter.getPresentationModel()).items.get(index).getPromoSmall(), debatePresenter.configProvider.getDebatesPromoSmallUrl() + ((DebateState) debatePresenter.getPresentationModel()).items.get(index).getPromoSmall(), ((DebateState) debatePresenter.getPresentationModel()).items.get(index).getColorCode());
            imageDateView.setDate(((DebateState) debatePresenter.getPresentationModel()).items.get(index).getPubDatetime());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Adds the same +2 offset again, so the debate that opens is the one this row
                    // shows.
                    DebateAdapter.this.presenter.openDebate(position + 2);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 6 marks the loader row at index overflowCount, which exists only when getItemCount
        // added it; every other row is type 2.
        return position == presenter.getOverflowCount() && !presenter.isLastPage() ? 6 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Any view type other than 2 gets the horizontal loader layout.
        return viewType != 2 ? (RecyclerView.ViewHolder) (new ItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_horizontal_loader, parent, false)
        )) : (RecyclerView.ViewHolder) (new ImageDateHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_previous_debate_item_row, parent, false), imageProvider
        ));
    }

    public DebateAdapter(DebatePresenter presenter, BaseView imageProvider) {
        this.presenter = presenter;
        this.imageProvider = imageProvider;
    }
}

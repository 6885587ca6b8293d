/*
 * Shows one image card per entry in the presenter's presentationModel.storyCards and hands each
 * click to a PresenterClickListener built for that row.
 */
package app.feed.adapter

import app.feed.holder.LoungeImageHolder
import app.home.presenter.HomeFeedPresenter
import app.view.BaseView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalralio.R

class StoriesAdapter(val presenter: HomeFeedPresenter, val imageProvider: BaseView) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = presenter.presentationModel.storyCards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LoungeImageHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_lounge_listing_row, parent, false),
            imageProvider)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with (holder as LoungeImageHolder) {
            with (presenter) {
                // The small promo URL is the config base URL followed by the trimmed promoSmall
                // name; the thumb and colour code are also trimmed before loadImages.
                val imageUrl = configProvider.getStoriesPromoSmallUrl() + presentationModel.storyCards[position].promoSmall.trim().toString()
                loadImages(
                    imageUrl,
                    presentationModel.storyCards[position].thumb.trim().toString(),
                    presentationModel.storyCards[position].colorCode.trim().toString()
                )
                // A new listener is set on every bind, so a recycled view reports its current
                // position.
                itemView.setOnClickListener(PresenterClickListener(presenter, position, holder))
            }
        }
    }

}

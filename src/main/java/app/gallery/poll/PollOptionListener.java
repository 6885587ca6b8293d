/*
 * Handles a tap on one of four poll options in a poll card. A signed-out user is routed to
 * authentication, with "Gallery", the option index and the row's current adapter position. A
 * signed-in user with network access has the vote submitted through the holder's presenter. A
 * signed-in user without network gets the no-internet message. The four switch cases differ only
 * in the index they pass on.
 */
package app.gallery.poll;

import app.util.ViewUtils;

import android.content.Context;
import android.view.View;

import com.jalralio.R;

public final class PollOptionListener implements View.OnClickListener {
   /**
    * Only 0 to 3 are handled, matching tvPollOption1 to tvPollOption4; any other index makes
    * onClick throw a NullPointerException through throw null.
    */
   public final int optionIndex;

   /**
    * Typed as Object but cast to PollViewHolder on every click, so a holder of another type fails
    * with ClassCastException.
    */
   public final Object holder;

   /**
    * Cast to View on click; only its context is used, for the network check and the message.
    */
   public final Object view;

   @Override
   public final void onClick(View clickedView) {
      switch (this.optionIndex) {
      case 0:
         // Login is checked before network, so a signed-out user offline is still sent to
         // authentication rather than shown the no-internet message.
         if (!((PollViewHolder) this.holder).presenter.isUserLoggedIn()) {
            PollViewHolder pollHolder = (PollViewHolder) this.holder;
            // getAdapterPosition is read at click time, so the presenter gets the row's current
            // position even if items moved after this listener was created.
            pollHolder.presenter.requestAuthentication("Gallery", 0, pollHolder.getAdapterPosition());
         } else if (ViewUtils.isNetworkAvailable(((View) this.view).getContext())) {
            PollViewHolder pollHolder = (PollViewHolder) this.holder;
            pollHolder.presenter.submitPollVote(0, pollHolder.getAdapterPosition());
         } else {
            // The message string is resolved from the same view context that is passed to
            // showMessage.
            Context context = ((View) this.view).getContext();
            String message = ((View) this.view).getContext().getString(R.string.internet_not_available);
            ViewUtils.showMessage(context, message);
         }
         break;
      case 1:
         if (!((PollViewHolder) this.holder).presenter.isUserLoggedIn()) {
            PollViewHolder pollHolder = (PollViewHolder) this.holder;
            pollHolder.presenter.requestAuthentication("Gallery", 1, pollHolder.getAdapterPosition());
         } else if (ViewUtils.isNetworkAvailable(((View) this.view).getContext())) {
            PollViewHolder pollHolder = (PollViewHolder) this.holder;
            pollHolder.presenter.submitPollVote(1, pollHolder.getAdapterPosition());
         } else {
            Context context = ((View) this.view).getContext();
            String message = ((View) this.view).getContext().getString(R.string.internet_not_available);
            ViewUtils.showMessage(context, message);
         }
         break;
      case 2:
         if (!((PollViewHolder) this.holder).presenter.isUserLoggedIn()) {
            PollViewHolder pollHolder = (PollViewHolder) this.holder;
            pollHolder.presenter.requestAuthentication("Gallery", 2, pollHolder.getAdapterPosition());
         } else if (ViewUtils.isNetworkAvailable(((View) this.view).getContext())) {
            PollViewHolder pollHolder = (PollViewHolder) this.holder;
            pollHolder.presenter.submitPollVote(2, pollHolder.getAdapterPosition());
         } else {
            Context context = ((View) this.view).getContext();
            String message = ((View) this.view).getContext().getString(R.string.internet_not_available);
            ViewUtils.showMessage(context, message);
         }
         break;
      case 3:
         if (!((PollViewHolder) this.holder).presenter.isUserLoggedIn()) {
            PollViewHolder pollHolder = (PollViewHolder) this.holder;
            pollHolder.presenter.requestAuthentication("Gallery", 3, pollHolder.getAdapterPosition());
         } else if (ViewUtils.isNetworkAvailable(((View) this.view).getContext())) {
            PollViewHolder pollHolder = (PollViewHolder) this.holder;
            pollHolder.presenter.submitPollVote(3, pollHolder.getAdapterPosition());
         } else {
            Context context = ((View) this.view).getContext();
            String message = ((View) this.view).getContext().getString(R.string.internet_not_available);
            ViewUtils.showMessage(context, message);
         }
         break;
      default:
         throw null;
      }

   }

   /**
    * PollViewHolder creates one instance per option view when it is constructed, so listeners live
    * as long as the holder.
    */
   public PollOptionListener(int optionIndex, Object holder, Object view) {
      this.optionIndex = optionIndex;
      this.holder = holder;
      this.view = view;
   }
}

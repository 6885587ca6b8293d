/*
 * Shows one poll inside a RecyclerView row and is driven by the presenter through the PollView
 * callbacks. The constructor wires a PollOptionListener to each option text view that exists,
 * giving it that option's index. showQuestion and showOptions reveal the poll containers and fill
 * the question and up to four option labels. showResults hides the option buttons and rebuilds the
 * result strip with one coloured bar per option. Each bar's width is derived from the screen width
 * and the presenter's vote percentage, and each option's label goes into its own hint row. The
 * holder keeps no state beyond the presenter; everything else is read from and written to the item
 * view's children.
 */
package app.gallery.poll;

import app.res.ViewIds;
import app.story.detail.presenter.StoryDetailPresenter;
import app.ui.poll.PollView;
import app.util.ViewUtils;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalralio.R;
import com.jalralio.domain.entities.PollOptions;

import java.util.Arrays;
import java.util.List;

public final class PollViewHolder extends RecyclerView.ViewHolder implements PollView {
   /**
    * Shared with the option listeners for login checks, authentication and vote submission, and
    * used by showResults to get each option's vote percentage.
    */
   public final StoryDetailPresenter presenter;

   public PollViewHolder(View view, StoryDetailPresenter presenter) {
      super(view);
      this.presenter = presenter;
      // Each option view is optional in the layout; an absent one simply gets no listener.
      // Listener index is the option number minus one, so tvPollOption1 maps to 0.
      TextView optionView = (TextView) view.findViewById(ViewIds.tvPollOption1);
      if (optionView != null) {
         optionView.setOnClickListener(new PollOptionListener(0, this, view));
      }

      optionView = (TextView) view.findViewById(ViewIds.tvPollOption2);
      if (optionView != null) {
         optionView.setOnClickListener(new PollOptionListener(1, this, view));
      }

      optionView = (TextView) view.findViewById(ViewIds.tvPollOption3);
      if (optionView != null) {
         optionView.setOnClickListener(new PollOptionListener(2, this, view));
      }

      optionView = (TextView) view.findViewById(ViewIds.tvPollOption4);
      if (optionView != null) {
         optionView.setOnClickListener(new PollOptionListener(3, this, view));
      }
   }

   @Override
   public void showQuestion(String question) {
      // Each container is looked up and null-checked, so this works with layouts that lack some of
      // these ids.
      LinearLayout parentLayout = (LinearLayout) this.itemView.findViewById(ViewIds.llPollParent);
      if (parentLayout != null) {
         ViewUtils.show(parentLayout);
      }

      ConstraintLayout pollLayout = (ConstraintLayout) this.itemView.findViewById(ViewIds.clPoll);
      if (pollLayout != null) {
         ViewUtils.show(pollLayout);
      }

      TextView questionView = (TextView) this.itemView.findViewById(ViewIds.tvPoll);
      if (questionView != null) {
         questionView.setText(question);
      }

   }

   @Override
   public void showOptions(List<PollOptions> options) {
      // The question view is made visible here as well, so showing options does not depend on
      // showQuestion having been called first.
      TextView questionView = (TextView) this.itemView.findViewById(ViewIds.tvPoll);
      if (questionView != null) {
         ViewUtils.show(questionView);
      }

      // Only the first four options are placed; for index 4 and above optionView is null and
      // nothing is shown. With fewer than four options the remaining option views keep whatever
      // text and visibility they already had.
      for (int i = 0, size = options.size(); i < size; ++i) {
         TextView optionView;
         switch (i) {
         case 0:
            // Only this case null-checks before setting text; cases 1 to 3 call setText directly,
            // so tvPollOption2 to tvPollOption4 must exist in the layout whenever that many
            // options arrive.
            optionView = (TextView) this.itemView.findViewById(ViewIds.tvPollOption1);
            if (optionView != null) {
               optionView.setText(options.get(i).getPollOption());
            }
            optionView = (TextView) this.itemView.findViewById(ViewIds.tvPollOption1);
            break;
         case 1:
            ((TextView) this.itemView.findViewById(ViewIds.tvPollOption2)).setText(options.get(i).getPollOption());
            optionView = (TextView) this.itemView.findViewById(ViewIds.tvPollOption2);
            break;
         case 2:
            ((TextView) this.itemView.findViewById(ViewIds.tvPollOption3)).setText(options.get(i).getPollOption());
            optionView = (TextView) this.itemView.findViewById(ViewIds.tvPollOption3);
            break;
         case 3:
            ((TextView) this.itemView.findViewById(ViewIds.tvPollOption4)).setText(options.get(i).getPollOption());
            optionView = (TextView) this.itemView.findViewById(ViewIds.tvPollOption4);
            break;
         default:
            optionView = null;
         }

         if (optionView != null) {
            ViewUtils.show(optionView);
         }
      }

      // The option container is revealed after its labels are set.
      LinearLayout optionLayout = (LinearLayout) this.itemView.findViewById(ViewIds.llPollOption);
      if (optionLayout != null) {
         ViewUtils.show(optionLayout);
      }

   }

   @Override
   public void showResults(final List<PollOptions> pollOptions) {
      // Reveals the same containers as showQuestion, so results can be shown without the question
      // having been shown first.
      LinearLayout parentLayout = (LinearLayout) this.itemView.findViewById(ViewIds.llPollParent);
      if (parentLayout != null) {
         ViewUtils.show(parentLayout);
      }

      ConstraintLayout pollLayout = (ConstraintLayout) this.itemView.findViewById(ViewIds.clPoll);
      if (pollLayout != null) {
         ViewUtils.show(pollLayout);
      }

      Typeface typeface = ResourcesCompat.getFont(this.itemView.getContext(), R.font.roboto_medium);
      // System resources give the whole screen's width in pixels, not the card's width, so every
      // bar below is sized against the full display.
      Resources resources = Resources.getSystem();
      final int screenWidth = resources.getDisplayMetrics().widthPixels;
      // The general hint is hidden while the numbered hints tvHint1 to tvHint4 carry the option
      // labels next to the bars.
      TextView hintView = (TextView) this.itemView.findViewById(ViewIds.tvHint);
      if (hintView != null) {
         ViewUtils.hide(hintView);
      }
      // A rebound card starts without bars, so each bind shows one bar per option.
      LinearLayout barsLayout = (LinearLayout) this.itemView.findViewById(ViewIds.llPollResult);
      if (barsLayout != null) {
         barsLayout.removeAllViews();
      }

      // One pass per option, and each case follows the same steps: hide the option button, build a
      // bar, size it, append it, then label and show that option's hint row. Bar colours are
      // green, red, grey and black for options 1 to 4. Options past the fourth only re-show the
      // result strip.
      for (int i = 0, size = pollOptions.size(); i < size; ++i) {
         TextView optionView;
         TextView resultView;
         float votePercentage;
         // stays 0 when the label cannot be formatted, which hides the bar
         float percentage;
         LinearLayout layout;
         switch (i) {
         case 0:
            optionView = (TextView) this.itemView.findViewById(ViewIds.tvPollOption1);
            if (optionView != null) {
               ViewUtils.hide(optionView);
            }

            // A new TextView is created on every call; that is safe because removeAllViews above
            // has already emptied the strip.
            resultView = new TextView(this.itemView.getContext());
            votePercentage = this.presenter.getVotePercentage(i);
            percentage = 0.0F;

            try {
               // The label comes from the percentage format string with the rounded value passed
               // as a string. If getString or format throws, the label reads "0" and percentage
               // stays 0, which hides the bar.
               String format = this.itemView.getContext().getString(R.string.percentage);
               Object[] args = new Object[]{String.valueOf(ViewUtils.roundPercent(votePercentage))};
               // Arrays.copyOf passes a copy of the one-element argument array as the varargs of
               // format.
               String text = String.format(format, Arrays.copyOf(args, args.length));
               resultView.setText(text);
               percentage = votePercentage;
            } catch (Exception e) {
               resultView.setText("0");
            }

            resultView.setTextSize(14.0F);
            // Style 1 is Typeface.BOLD, applied on top of the loaded medium font.
            resultView.setTypeface(typeface, 1);
            resultView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.white));
            resultView.setBackgroundColor(ContextCompat.getColor(this.itemView.getContext(), R.color.gallery_poll_green));
            // Width rules, where 8 is View.GONE. Below 1% the bar is hidden. From 1% up to 5% it
            // gets 60 px extra, from 5% up to 15% it gets 30 px extra, from 15% to 50% it loses 30
            // px, and above 50% it loses 90 px. On a 1080 px screen, 3% gives 32.4 + 60, truncated
            // to 92. 40% gives 432 − 30 = 402, and 60% gives 648 − 90 = 558.
            if (percentage < (float) 1) {
               resultView.setVisibility(8);
            } else if (percentage < (float) 5) {
               resultView.setWidth((int) (((float) screenWidth * percentage) / (float) 100 + (float) 60));
            } else if (percentage < (float) 15) {
               resultView.setWidth((int) (((float) screenWidth * percentage) / (float) 100 + (float) 30));
            } else {
               float width;
               // Exactly 50% falls into the −30 branch, so on a 1080 px screen it gives 540 − 30 =
               // 510; exactly 15% gives 162 − 30 = 132.
               if (percentage > (float) 50) {
                  width = (float) screenWidth * percentage / (float) 100 - (float) 90;
               } else {
                  width = (float) screenWidth * percentage / (float) 100 - (float) 30;
               }

               resultView.setWidth((int) width);
            }

            // The height is a fixed 40 dp converted to pixels, and gravity 17 is Gravity.CENTER,
            // which centres the percentage label in the bar.
            resultView.setHeight((int) ViewUtils.dpToPx(40.0F));
            resultView.setGravity(17);
            // Bars are appended in option order, so the strip's child order matches the option
            // order in the list.
            layout = (LinearLayout) this.itemView.findViewById(ViewIds.llPollResult);
            if (layout != null) {
               layout.addView(resultView);
            }

            // The hint row for option 1 shows its option text and is then made visible; a layout
            // lacking these ids just skips this step.
            hintView = (TextView) this.itemView.findViewById(ViewIds.tvHint1);
            if (hintView != null) {
               hintView.setText(pollOptions.get(i).getPollOption());
            }

            layout = (LinearLayout) this.itemView.findViewById(ViewIds.llHint1);
            if (layout != null) {
               ViewUtils.show(layout);
            }
            break;
         case 1:
            // Same steps as option 1 with the red bar colour and the second hint row.
            optionView = (TextView) this.itemView.findViewById(ViewIds.tvPollOption2);
            if (optionView != null) {
               ViewUtils.hide(optionView);
            }

            resultView = new TextView(this.itemView.getContext());
            votePercentage = this.presenter.getVotePercentage(i);
            percentage = 0.0F;

            try {
               String format = this.itemView.getContext().getString(R.string.percentage);
               Object[] args = new Object[]{String.valueOf(ViewUtils.roundPercent(votePercentage))};
               String text = String.format(format, Arrays.copyOf(args, args.length));
               resultView.setText(text);
               percentage = votePercentage;
            } catch (Exception e) {
               resultView.setText("0");
            }

            resultView.setTextSize(14.0F);
            resultView.setTypeface(typeface, 1);
            resultView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.white));
            resultView.setBackgroundColor(ContextCompat.getColor(this.itemView.getContext(), R.color.gallery_poll_red));
            if (percentage < (float) 1) {
               resultView.setVisibility(8);
            } else if (percentage < (float) 5) {
               resultView.setWidth((int) (((float) screenWidth * percentage) / (float) 100 + (float) 60));
            } else if (percentage < (float) 15) {
               resultView.setWidth((int) (((float) screenWidth * percentage) / (float) 100 + (float) 30));
            } else {
               float width;
               if (percentage > (float) 50) {
                  width = (float) screenWidth * percentage / (float) 100 - (float) 90;
               } else {
                  width = (float) screenWidth * percentage / (float) 100 - (float) 30;
               }

               resultView.setWidth((int) width);
            }

            resultView.setHeight((int) ViewUtils.dpToPx(40.0F));
            resultView.setGravity(17);
            layout = (LinearLayout) this.itemView.findViewById(ViewIds.llPollResult);
            if (layout != null) {
               layout.addView(resultView);
            }

            hintView = (TextView) this.itemView.findViewById(ViewIds.tvHint2);
            if (hintView != null) {
               hintView.setText(pollOptions.get(i).getPollOption());
            }

            layout = (LinearLayout) this.itemView.findViewById(ViewIds.llHint2);
            if (layout != null) {
               ViewUtils.show(layout);
            }
            break;
         case 2:
            // Same steps with the grey bar colour. The width is written as a scaled product minus
            // a margin of 90 or 30, which gives the same numbers as the other cases.
            optionView = (TextView) this.itemView.findViewById(ViewIds.tvPollOption3);
            if (optionView != null) {
               ViewUtils.hide(optionView);
            }

            resultView = new TextView(this.itemView.getContext());
            votePercentage = this.presenter.getVotePercentage(i);
            percentage = 0.0F;

            try {
               String format = this.itemView.getContext().getString(R.string.percentage);
               Object[] args = new Object[]{String.valueOf(ViewUtils.roundPercent(votePercentage))};
               String text = String.format(format, Arrays.copyOf(args, args.length));
               resultView.setText(text);
               percentage = votePercentage;
            } catch (Exception e) {
               resultView.setText("0");
            }

            resultView.setTextSize(14.0F);
            resultView.setTypeface(typeface, 1);
            resultView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.white));
            resultView.setBackgroundColor(ContextCompat.getColor(this.itemView.getContext(), R.color.gallery_poll_grey));
            if (percentage < (float) 1) {
               resultView.setVisibility(8);
            } else if (percentage < (float) 5) {
               resultView.setWidth((int) (((float) screenWidth * percentage) / (float) 100 + (float) 60));
            } else if (percentage < (float) 15) {
               resultView.setWidth((int) (((float) screenWidth * percentage) / (float) 100 + (float) 30));
            } else {
               // screenWidth × percentage is divided by 100 only in setWidth below, so 1080 px at
               // 40% gives 43200 / 100 − 30 = 402.
               float scaledWidth = (float) screenWidth * percentage;
               float margin;
               if (percentage > (float) 50) {
                  margin = 90.0F;
               } else {
                  margin = 30.0F;
               }

               resultView.setWidth((int) (scaledWidth / (float) 100 - margin));
            }

            resultView.setHeight((int) ViewUtils.dpToPx(40.0F));
            resultView.setGravity(17);
            layout = (LinearLayout) this.itemView.findViewById(ViewIds.llPollResult);
            if (layout != null) {
               layout.addView(resultView);
            }

            hintView = (TextView) this.itemView.findViewById(ViewIds.tvHint3);
            if (hintView != null) {
               hintView.setText(pollOptions.get(i).getPollOption());
            }

            layout = (LinearLayout) this.itemView.findViewById(ViewIds.llHint3);
            if (layout != null) {
               ViewUtils.show(layout);
            }
            break;
         case 3:
            // Same steps with the black bar colour and the fourth hint row.
            optionView = (TextView) this.itemView.findViewById(ViewIds.tvPollOption4);
            if (optionView != null) {
               ViewUtils.hide(optionView);
            }

            resultView = new TextView(this.itemView.getContext());
            votePercentage = this.presenter.getVotePercentage(i);
            percentage = 0.0F;

            try {
               String format = this.itemView.getContext().getString(R.string.percentage);
               Object[] args = new Object[]{String.valueOf(ViewUtils.roundPercent(votePercentage))};
               String text = String.format(format, Arrays.copyOf(args, args.length));
               resultView.setText(text);
               percentage = votePercentage;
            } catch (Exception e) {
               resultView.setText("0");
            }

            resultView.setTextSize(14.0F);
            resultView.setTypeface(typeface, 1);
            resultView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.white));
            resultView.setBackgroundColor(ContextCompat.getColor(this.itemView.getContext(), R.color.gallery_poll_black));
            if (percentage < (float) 1) {
               resultView.setVisibility(8);
            } else if (percentage < (float) 5) {
               resultView.setWidth((int) (((float) screenWidth * percentage) / (float) 100 + (float) 60));
            } else if (percentage < (float) 15) {
               resultView.setWidth((int) (((float) screenWidth * percentage) / (float) 100 + (float) 30));
            } else {
               // Both branches compute the same product; the 90 or 30 margin is chosen inline in
               // setWidth, so the widths match those of the other options.
               float scaledWidth;
               if (percentage > (float) 50) {
                  scaledWidth = (float) screenWidth * percentage;
               } else {
                  scaledWidth = (float) screenWidth * percentage;
               }

               resultView.setWidth((int) (scaledWidth / (float) 100 - (percentage > (float) 50 ? 90.0F : 30.0F)));
            }

            resultView.setHeight((int) ViewUtils.dpToPx(40.0F));
            resultView.setGravity(17);
            layout = (LinearLayout) this.itemView.findViewById(ViewIds.llPollResult);
            if (layout != null) {
               layout.addView(resultView);
            }

            hintView = (TextView) this.itemView.findViewById(ViewIds.tvHint4);
            if (hintView != null) {
               hintView.setText(pollOptions.get(i).getPollOption());
            }

            layout = (LinearLayout) this.itemView.findViewById(ViewIds.llHint4);
            if (layout != null) {
               ViewUtils.show(layout);
            }
         }

         // This runs inside the loop, so an empty options list leaves the strip emptied by
         // removeAllViews but not made visible here.
         layout = (LinearLayout) this.itemView.findViewById(ViewIds.llPollResult);
         if (layout != null) {
            ViewUtils.show(layout);
         }
      }

   }
}

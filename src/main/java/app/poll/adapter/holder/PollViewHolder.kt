/*
 * Drives one poll item in a RecyclerView: it builds radio buttons for voting, sends the chosen
 * option, then shows per-option percentage bars and flips between two cards. The PollOptionsHolder
 * methods showQuestion and showOptions build the voting side, and showPoll swaps it for animated
 * result rows. The submit listener set in init reads the checked button, maps the adapter position
 * to a poll index and runs SubmitPollOptionUseCase, passing results to PollVoteUpdater and errors
 * to PollSubmitConsumer. When the first result bar finishes, a timer starts the flip, and reset
 * clears views, the timer and handler callbacks so a recycled holder starts again on cardOne.
 */
package app.poll.adapter.holder

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import app.view.BaseView
import app.common.ProgressBarAnimation
import app.usecase.poll.SubmitPollOptionUseCase
import app.main.polls.model.state.PollsModel
import app.polls.PollSubmitConsumer
import app.polls.PollVoteUpdater
import app.polls.PollsPresenter
import app.main.polls.view.contract.FeedbackView
import app.main.polls.view.contract.PollOptionsHolder
import app.support.shared.display.util.view.ViewUtils
import com.jalralio.R
import com.jalralio.domain.entities.Poll
import com.jalralio.domain.entities.PollOptionSubmit
import com.jalralio.domain.entities.PollOptions
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The presenter supplies login state, the model, the use-case factory and the shared scheduled
 * flag; imageProvider is only passed to ViewUtils.loadImage.
 */
class PollViewHolder(itemView: View,
                     @JvmField val presenter: PollsPresenter,
                     private val imageProvider: BaseView

) :
            RecyclerView.ViewHolder(itemView),
        PollOptionsHolder {
    /**
     * Both card fields are set only in startFlipAnimation and hold cardOne and cardTwo as the flip
     * targets.
     */
    private var frontCard: View? = null
    private var backCard: View? = null

    /**
     * A new Handler is made for each flip; reset removes its pending callbacks so a delayed
     * runnable cannot act on a rebound item.
     */
    private var handler: Handler? = null

    /**
     * Holds the id of the last checked button, which equals the option index because showOptions
     * gives button j the id j. Its default is 0, and reset does not clear it.
     */
    private var selectedIndex: Int = 0

    private var outAnimator: AnimatorSet? = null
    private var inAnimator: AnimatorSet? = null

    /**
     * Overwritten on every loop pass in showPoll, so after binding it refers to the last bar's
     * animation.
     */
    private var progressAnimation : ProgressBarAnimation? =null

    /**
     * The pending delay before the flip; it is disposed before a new one starts and in reset, so
     * only one timer is live.
     */
    private var flipDisposable: Disposable? = null

    init {
        itemView.findViewById<AppCompatTextView>(ViewIds.tvSubmit).setOnClickListener {

            // Online but logged out leads to the login prompt. Offline falls through to the else
            // branch, where the second network check fails and a toast is shown.
            if (ViewUtils.isNetworkAvailable(itemView.context) && !presenter.userInfoProvider.isLoggedIn()) {
                (presenter.mvpView as FeedbackView?)?.showLoginPrompt()
            }
            else {
              if (ViewUtils.isNetworkAvailable(itemView.context)){
                  val group =
                      itemView.findViewById<RadioGroup>(ViewIds.rgOptions)
                  // Buttons are added at child index j, so the child index of the checked button
                  // is also its index in pollOptions. If nothing is checked, the listener returns
                  // without doing anything.
                  val optionSelected =
                      group.children.firstOrNull { (it as RadioButton).isChecked }?.let {
                          itemView.findViewById<RadioGroup>(ViewIds.rgOptions).children.indexOf(
                              it
                          )
                      } ?: return@setOnClickListener
                  // The scheduled flag on the presenter is shared by all holders, so while it is
                  // true no card can start another submit.
                  if (!presenter.scheduled) {
                      // The controls are locked before the request so the same vote cannot be sent
                      // twice while it is pending.
                      itemView.findViewById<AppCompatTextView>(ViewIds.tvSubmit).isEnabled = false
                      itemView.findViewById<RadioGroup>(ViewIds.rgOptions).isEnabled = false
                      itemView.findViewById<AppCompatTextView>(ViewIds.tvPollQuestion).maxLines = 3
                      itemView.findViewById<AppCompatTextView>(ViewIds.tvPollQuestion).ellipsize =
                          TextUtils.TruncateAt.END

                      // Maps the adapter position to the index in the poll list
                      val position =
                          if (this@PollViewHolder.adapterPosition < 3) this@PollViewHolder.adapterPosition - 1 else this@PollViewHolder.adapterPosition - 2
                      // The raw adapter position goes to the view callbacks, while position
                      // indexes the model.
                      val itemPosition = this@PollViewHolder.adapterPosition
                      presenter.scheduled = true
                      (presenter.mvpView as FeedbackView?)?.onSubmitStarted()
                      (presenter.mvpView as FeedbackView?)?.onItemSubmitting(itemPosition)
                      (presenter.mvpView as FeedbackView?)?.onSubmitPending()
                      val pollId = (presenter.model as PollsModel).polls[position].pollId
                      (presenter.model as PollsModel).selectedPosition = position
                      val repository = presenter.useCaseFactory
                      val submit = PollOptionSubmit(
                          (presenter.model as PollsModel).polls[position].pollOptions[optionSelected].pollOptionId
                      )
                      // The subscription is stored on the presenter rather than on this holder, so
                      // its lifetime is tied to the presenter.
                      presenter.fetchDisposable = SubmitPollOptionUseCase(repository.rxTransformerProvider, repository.pollEntityGateway, pollId, submit)
                          .provide()
                          .subscribe(
                              PollVoteUpdater<Poll>(presenter, position, itemPosition, pollId, optionSelected),
                              PollSubmitConsumer<Throwable>(presenter, itemPosition, position)
                          )
                  }
              }  else {
                  ViewUtils.showToast(itemView.context,itemView.context.getString(R.string.internet_not_available))
                }
            }
        }
    }

    override fun showQuestion(question: String) {
        // Screens shorter than 1800 pixels get a question text size of 12; taller screens keep the
        // layout size.
        if (itemView.context.resources.displayMetrics.heightPixels < 1800) {
            ViewUtils.setTextSize(itemView.findViewById<AppCompatTextView>(ViewIds.tvPollQuestion), 12)
        }
        itemView.findViewById<TextView>(ViewIds.tvPollQuestion).text = question
    }

    override fun showOptions(pollOptions: List<PollOptions>) {
    val rgChildCount = itemView.findViewById<RadioGroup>(ViewIds.rgOptions).childCount
        // Buttons are built only when the group is empty, so a second call does not add
        // duplicates. reset empties the group so the next bind builds them again.
        if (rgChildCount == 0) {
            ViewUtils.hide(itemView.findViewById<LinearLayout>(ViewIds.llParent))
            ViewUtils.show(itemView.findViewById<RadioGroup>(ViewIds.rgOptions))
            ViewUtils.show(itemView.findViewById<AppCompatTextView>(ViewIds.tvSubmit))
            // Submit stays disabled until the check listener below sees a real selection.
            itemView.findViewById<TextView>(ViewIds.tvSubmit).isEnabled =
                false
            val optionsSize = pollOptions.size
            // Only the first six options get buttons; any beyond index 5 are skipped.
            for (j in 0 until optionsSize) {
                if (j < 6) {
                    val optionBtn =
                            RadioButton(itemView.context).apply {
                                setTextColor(Color.parseColor("#FFFFFF"))
                                backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
                                id = j
                                // A single state_enabled entry maps to white for the button tint.
                                buttonTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(
                                        Color.WHITE
                                ))
                                text = pollOptions[j].pollOption
                                maxLines = 1
                            }
                    ViewUtils.show(optionBtn)
                    itemView.findViewById<RadioGroup>(ViewIds.rgOptions)
                            .addView(optionBtn, j)
                }
            }
            // A checkedId of -1 comes from clearCheck, as called in reset, and is ignored so
            // submit stays disabled.
            itemView.findViewById<RadioGroup>(ViewIds.rgOptions).setOnCheckedChangeListener { _, checkedId ->
                if (checkedId != -1) {

                    itemView.findViewById<AppCompatTextView>(ViewIds.tvSubmit).isEnabled = true
                    selectedIndex = checkedId
                }
            }
        }
    }

    override fun loadHostImage() {
        ViewUtils.loadImage(
                imageProvider,
                "https://images.example/mobile-app/host_question_of_the_day.png",
                itemView.findViewById<AppCompatImageView>(ViewIds.ivArnab),
                errorRes = 0
        )
    }

    override fun showPoll(poll: Poll) {

        // The voting controls are hidden and their buttons removed so only the result rows remain
        // visible.
        ViewUtils.hide(itemView.findViewById<AppCompatTextView>(ViewIds.tvSubmit))
        (itemView.findViewById<RadioGroup>(ViewIds.rgOptions)).removeAllViews()
        ViewUtils.hide(itemView.findViewById<RadioGroup>(ViewIds.rgOptions))
        itemView.findViewById<LinearLayout>(ViewIds.llParent)?.let {
            ViewUtils.show(
                it
            )
        }

        val optionsSize = poll.pollOptions.size
        // Each of the first six options gets an inflated row with its label, a rounded percentage
        // and an animated bar.
        for (j in 0 until optionsSize) {
            if (j < 6) {
                val inflater: LayoutInflater = LayoutInflater.from(itemView.context)
                val v: View =
                        inflater.inflate(R.layout.layout_progress_bar, null)
                v.findViewById<AppCompatTextView>(ViewIds.progressText).text =
                        poll.pollOptions[j].pollOption
                val progress = presenter.percentageFor(poll.pollId, j)
                v.findViewById<AppCompatTextView>(ViewIds.tvPercentage).text = String.format(
                        itemView.context.getString(R.string.percentage),
                        ViewUtils.roundPercent(progress).toString()
                )
                    // The animation is built with the bar, 0f and the rounded percent as a float,
                    // and it runs for 1000 ms.
                    progressAnimation = ProgressBarAnimation(v.findViewById(ViewIds.graph),
                        0f,ViewUtils.roundPercent(progress).toFloat()
                    )
                progressAnimation?.setDuration(1000)
                itemView.findViewById<LinearLayout>(ViewIds.llParent)
                    .addView(v, j)
                v.findViewById<ProgressBar>(ViewIds.graph).startAnimation(progressAnimation)
                // Only the first row's animation gets a listener, so the flip is triggered once
                // per bind.
                if (j == 0) {
                        v.findViewById<ProgressBar>(ViewIds.graph).animation.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation) {}
                            override fun onAnimationRepeat(animation: Animation) {}
                            override fun onAnimationEnd(animation: Animation) {
                                // Flip the cards shortly after the first bar has finished
                                flipDisposable?.dispose()
                                // After the first bar ends, a 1500 ms timer is delivered on the
                                // main thread and then starts the flip.
                                flipDisposable = Completable.timer(1500, TimeUnit.MILLISECONDS).observeOn(
                                    AndroidSchedulers.mainThread()
                                )
                                    .subscribe {
                                        startFlipAnimation(this@PollViewHolder)
                                    }
                            }
                        })
                }
                    // The row whose index matches selectedIndex sets the "agree with you" text
                    // from that option's rounded percentage.
                    if (selectedIndex == j) {
                        val votersPercentage =
                                ViewUtils.roundPercent(presenter.percentageFor(poll.pollId, j))
                        itemView.findViewById<AppCompatTextView>(ViewIds.tvVoteCount).text = String.format(
                                itemView.context.getString(R.string.people_agree_with_you), votersPercentage)
                    }
                }

        }
    }

    override fun reset() {
        itemView.findViewById<TextView>(ViewIds.tvSubmit).isEnabled = false
        itemView.findViewById<RadioGroup>(ViewIds.rgOptions).clearCheck()
        itemView.findViewById<RadioGroup>(ViewIds.rgOptions).removeAllViews()
        // The result rows are cleared here because showPoll adds rows without removing earlier
        // ones.
        itemView.findViewById<LinearLayout>(ViewIds.llParent).removeAllViews()
        itemView.clearAnimation()
        // The alpha values are restored so cardOne shows and cardTwo is hidden.
        itemView.findViewById<CardView>(ViewIds.cardOne).alpha = 1f
        itemView.findViewById<CardView>(ViewIds.cardTwo).alpha = 0f
        handler?.removeCallbacksAndMessages(null)
        flipDisposable?.dispose()
        // Only rotations of exactly 180 and 360 are put back; any other angle, such as one from a
        // flip stopped partway, is left as it is.
        if (itemView.findViewById<CardView>(ViewIds.cardOne).rotationY==180f) {
            itemView.findViewById<CardView>(ViewIds.cardOne).rotationY = 0f
        }
        if (itemView.findViewById<CardView>(ViewIds.cardTwo).rotationY==360f) {
            itemView.findViewById<CardView>(ViewIds.cardTwo).rotationY = 180f
        }
    }

    /** The card's row in the list, read when its removal runs. */
    fun getPollIndex(): Int = adapterPosition

    /**
     * Called on the main thread from the flip timer; Handler() binds to the looper of the calling
     * thread.
     */
    private fun startFlipAnimation(holder : PollViewHolder) {
        holder.handler = Handler()
        holder.frontCard = holder.itemView.findViewById<CardView>(ViewIds.cardOne)
        holder.backCard = holder.itemView.findViewById<CardView>(ViewIds.cardTwo)

        holder.itemView.let { itemView ->
            val scale: Float = itemView.context.resources.displayMetrics.density * 8000
            holder.backCard?.cameraDistance = scale
            holder.frontCard?.cameraDistance = scale
            holder.outAnimator =
                AnimatorInflater.loadAnimator(itemView.context, R.animator.out_animator) as AnimatorSet
            holder.inAnimator =
                AnimatorInflater.loadAnimator(itemView.context, R.animator.in_animator) as AnimatorSet
            holder.outAnimator?.setTarget(holder.frontCard)
            holder.inAnimator?.setTarget(holder.backCard)
            // Both animators start together, animating cardOne with out_animator and cardTwo with
            // in_animator.
            holder.outAnimator?.start()
            holder.inAnimator?.start()
            // TimerRunnable is posted 1000 ms after the animators start; reset cancels it with
            // removeCallbacksAndMessages(null).
            holder.handler?.postDelayed(TimerRunnable(holder), 1000)
        }
    }
}

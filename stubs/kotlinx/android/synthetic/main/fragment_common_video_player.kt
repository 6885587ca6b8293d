// Stand-in for the kotlin-android-extensions synthetic accessors of layout fragment_common_video_player.
// Like the generated ones they are null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_common_video_player

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.jalralio.R
import kotlinx.android.synthetic.main.SyntheticViews

val Fragment.flPlayerParent get() = SyntheticViews.find<FrameLayout>(this, R.id.flPlayerParent)
val Fragment.player_view get() = SyntheticViews.find<SimpleExoPlayerView>(this, R.id.player_view)
val Fragment.llContents get() = SyntheticViews.find<LinearLayout>(this, R.id.llContents)
val Fragment.tvTitle get() = SyntheticViews.find<TextView>(this, R.id.tvTitle)
val Fragment.ivClose get() = SyntheticViews.find<ImageView>(this, R.id.ivClose)
val Fragment.viewClickToExpand get() = SyntheticViews.find<View>(this, R.id.viewClickToExpand)
val Fragment.rl_play_pause get() = SyntheticViews.find<RelativeLayout>(this, R.id.rl_play_pause)
val Fragment.ivPlayPause get() = SyntheticViews.find<ImageView>(this, R.id.ivPlayPause)
val Fragment.ivReplay get() = SyntheticViews.find<ImageButton>(this, R.id.ivReplay)
val Fragment.exo_replay get() = SyntheticViews.find<ImageButton>(this, R.id.exo_replay)
val Fragment.exo_position get() = SyntheticViews.find<TextView>(this, R.id.exo_position)
val Fragment.exo_progress get() = SyntheticViews.find<SeekBar>(this, R.id.exo_progress)
val Fragment.live_control get() = SyntheticViews.find<TextView>(this, R.id.live_control)
val Fragment.exo_duration get() = SyntheticViews.find<TextView>(this, R.id.exo_duration)
val Fragment.exo_player_gear_button get() = SyntheticViews.find<ImageView>(this, R.id.exo_player_gear_button)
val Fragment.exo_fullscreen_button get() = SyntheticViews.find<ImageButton>(this, R.id.exo_fullscreen_button)
val Fragment.slideView get() = SyntheticViews.find<LinearLayout>(this, R.id.slideView)
val Fragment.tvError get() = SyntheticViews.find<TextView>(this, R.id.tvError)

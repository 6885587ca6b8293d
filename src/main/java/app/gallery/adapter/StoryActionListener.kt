/*
 * Turns a tap on a story row into a call on the presenter's StoryView, opening or sharing the
 * story whose index was fixed when the listener was made.
 */
package app.gallery.adapter

import app.main.ui.view.shows.StoryView
import android.view.View

// id 0 opens the story, id 1 shares it
class StoryActionListener(private val id:Int,private val position:Int,private val adapter:Any) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when(id){
            0->{
                // The adapter must be a StoryAdapter or the cast throws; the item is looked up at
                // click time, so position must still be in range of the current items.
                val presenter=(adapter as StoryAdapter).presenter
                val currentItem= presenter.presentationModel.items[position]
                val storyView = presenter.mvpView as StoryView?
                 storyView?.run {
                    openStory(currentItem.id, currentItem.type, "Story-${currentItem.headline}", currentItem.url)
                }
              }
            1->{
                val presenter=(adapter as StoryAdapter).presenter
                val currentItem= presenter.presentationModel.items[position]
               val storyView = presenter.mvpView as StoryView?
                storyView?.run {
                    shareStory(currentItem.headline, currentItem.url)
                }
            }
            else -> {throw NullPointerException()}
        }
     }
}

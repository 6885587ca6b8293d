/*
 * Builds one ViewPager page per menu item of the TabListPresenter and chooses the fragment class
 * from a key derived from the item's mapper type and id. Each fragment receives its slug or mapper
 * id as arguments.
 */
package app.feed.adapter

import app.common.StoryType
import app.home.DebateFragment
import app.home.NewsFragment
import app.home.StoriesFragment
import app.home.presenter.TabListPresenter
import app.channel.MustWatchFragment
import app.channel.ShowsFragment
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.util.Locale

class TabPagerAdapter(var context: Context?, val presenter: TabListPresenter, fm: FragmentManager, val pageCount: Int) :
    FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int {
        return presenter.presentationModel.menuItems.size
    }

    override fun getItem(position: Int): Fragment {
        // buildKey turns mapper_type and mapper_id into a string that is compared with StoryType
        // names; a key matching none of the listed names falls through to StoriesFragment with 2
        // as its second argument.
        return when (presenter.tabTypeInfoProvider.buildKey(presenter.presentationModel.menuItems[position].mapper_type,
            presenter.presentationModel.menuItems[position].mapper_id)) {
            StoryType.TRENDING.name -> {
                // Slugs are lowercased with the device default locale before they are passed on.
                var slug: String? = presenter.slugAt(position).lowercase(Locale.getDefault())
                val p0 = NewsFragment()
                // The arguments go in a Bundle, so the fragment can read them again after
                // FragmentStatePagerAdapter recreates it from saved state.
                p0.setArguments(Bundle().apply {
                    putString("slug", slug)
                })
                p0
            }
            StoryType.THE_DEBATE.name -> {
                var slug: String? = presenter.slugAt(position).lowercase(Locale.getDefault())
                val p0 = DebateFragment()
                p0.setArguments(Bundle().apply {
                    putString("slug", slug)
                })
                p0
            }
            StoryType.SHOWS.name -> {
                val slug = presenter.slugAt(position).lowercase(Locale.getDefault())
                return ShowsFragment.newInstance(slug)
            }
            StoryType.VIDEOS.name -> {
                val mapperId = presenter.mapperIdAt(position)
                val p0 = MustWatchFragment()
                p0.setArguments(Bundle().apply {
                    // Video pages are keyed by mapper id under "ID" rather than by slug.
                    putLong("ID", mapperId)
                })
                p0
            }
            // The fallback group type and the default case both open StoriesFragment and differ
            // only in the second argument, 1 versus 2.
            StoryType.GROUP_STORIES_FALLBACK.name -> return StoriesFragment.newInstance(presenter.mapperIdAt(position), 1, position, presenter.slugAt(position).lowercase(Locale.getDefault()))
            else -> return StoriesFragment.newInstance(presenter.mapperIdAt(position), 2, position, presenter.slugAt(position).lowercase(Locale.getDefault()))
        }
    }
}

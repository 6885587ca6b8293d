package app.player.quality

import a.f.b.b.a0
import a.f.b.b.f1.h0
import a.f.b.b.h1.d
import a.f.b.b.k1.b0
import android.view.View
import android.widget.LinearLayout
import com.jalralio.R

class QualityClickListener(private val fragment: TrackPopup, private val anchor: View) : View.OnClickListener {

    override fun onClick(v: View) {
        val container = anchor.findViewById<View>(R.id.llContainer) as LinearLayout
        val innerIndex = container.indexOfChild(v)
        // The container's first child is not an item, so item positions start at 1. A view outside
        // the container gives -1 here and so -2.
        val popupIndex = innerIndex - 1

        fragment.selectedIndex = popupIndex
        val tun = v.tag as QualityItem

        run {
            val trackSelector: d = fragment.trackSelector!!
            val builder = d.e(trackSelector.e_3.get(), null)
            val selectionOverride = d.f(tun.groupIndex, tun.trackIndex)
            // Store the override for this renderer and track group
            var overrides: MutableMap<h0, d.f>? = builder.z.get(tun.rendererIndex)
            if (overrides == null) {
                overrides = HashMap()
                builder.z.put(tun.rendererIndex, overrides)
            }
            // Writes only when no equal override is stored for these groups, so tapping the same
            // quality again leaves the map as it is.
            if (!overrides.containsKey(tun.groups) || !b0.a(overrides[tun.groups], selectionOverride)) {
                overrides[tun.groups] = selectionOverride
            }
            // Build the new parameters and apply them; a change invalidates the current track selection
            val parameters = d.d_2(builder.f, builder.g, builder.h, builder.i, builder.j, builder.k, builder.l,
                builder.m, builder.n, builder.o, builder.a, builder.p, builder.q, builder.r, builder.s, builder.t,
                builder.u, builder.b, builder.c, builder.d, builder.e, builder.v, builder.w, builder.x, builder.y,
                builder.z, builder.A)
            // The listener is told only when the stored parameters differ from the previous ones.
            if (trackSelector.e_3.getAndSet(parameters) != parameters) {
                val listener = trackSelector.a_6
                if (listener != null) {
                    (listener as a0).g.a(11)
                }
            }
        }

        fragment.popupWindow?.dismiss()
    }
}

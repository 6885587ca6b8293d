// Stand-in for the kotlin-android-extensions synthetic accessors of layout adapter_interact_banner_ad
// (the `.view.*` form, read on an inflated row).
package kotlinx.android.synthetic.main.adapter_interact_banner_ad.view

import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.jalralio.R

val View.llParentAd: LinearLayout get() = findViewById(R.id.llParentAd)
val View.cvParentAd: CardView get() = findViewById(R.id.cvParentAd)

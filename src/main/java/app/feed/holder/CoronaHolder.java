/*
 * Fills a card from a CoronaWidget: four counters, each with a total and a daily difference, plus
 * an update label. The whole card can also be shown or hidden. bindWidget first sizes the four
 * counter boxes from the display width and then writes the numbers. Totals go through one
 * DecimalFormat, while differences are printed with String.valueOf. Every view is found again from
 * itemView at each step, and the holder keeps no state of its own.
 */
package app.feed.holder;

import app.util.ViewUtils;
import app.feed.view.CoronaWidgetBinder;
import app.res.ViewIds;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalralio.domain.entities.CoronaWidget;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

public final class CoronaHolder extends RecyclerView.ViewHolder implements CoronaWidgetBinder {

    @Override
    public void bindWidget(CoronaWidget data) {
        // Each counter box takes about half the screen width
        Resources system = Resources.getSystem();
        // Resources.getSystem() describes the device display in pixels, whatever width this view's
        // parent has.
        Intrinsics.checkExpressionValueIsNotNull((Object) system, "Resources.getSystem()");
        int size = system.getDisplayMetrics().widthPixels;
        // Box width in pixels: on a display 1080 pixels wide this is 1080/2 - 60 = 480, and the
        // height set below is 480/2 + 15 = 255. Integer division drops any remainder.
        int i = (size / 2) - 60;
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) itemView, "itemView");
        // This relies on the box already having LayoutParams from its inflated layout, since they
        // are read and changed right away.
        ConstraintLayout cl_total_case = itemView
                .findViewById(ViewIds.cl_total_case);
        Intrinsics.checkExpressionValueIsNotNull((Object) cl_total_case, "itemView.cl_total_case");
        ViewGroup.LayoutParams layoutParams = cl_total_case
                .getLayoutParams();
        // The existing LayoutParams object is changed in place, so its type and other fields stay;
        // only the width and height are replaced.
        layoutParams.width = i;
        layoutParams.height = i / 2 + 15;
        View itemView1 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) itemView1, "itemView");
        // Looking the box up again returns the same view, so this reapplies the changed params to
        // it.
        ConstraintLayout cl_total_case1 = itemView1
                .findViewById(ViewIds.cl_total_case);
        Intrinsics.checkExpressionValueIsNotNull((Object) cl_total_case1, "itemView.cl_total_case");
        // setLayoutParams applies the changed object and requests a new layout; changing the
        // fields alone would not start one.
        cl_total_case1.setLayoutParams(layoutParams);
        View itemView2 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) itemView2, "itemView");
        // The active, recovered and deaths boxes repeat the same steps, so all four boxes get the
        // same size.
        ConstraintLayout cl_total_active = itemView2
                .findViewById(ViewIds.cl_total_active);
        Intrinsics.checkExpressionValueIsNotNull((Object) cl_total_active, "itemView.cl_total_active");
        ViewGroup.LayoutParams layoutParams1 = cl_total_active
                .getLayoutParams();
        layoutParams1.width = i;
        layoutParams1.height = i / 2 + 15;
        View itemView3 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) itemView3, "itemView");
        ConstraintLayout cl_total_active1 = itemView3
                .findViewById(ViewIds.cl_total_active);
        Intrinsics.checkExpressionValueIsNotNull((Object) cl_total_active1, "itemView.cl_total_active");
        cl_total_active1.setLayoutParams(layoutParams1);
        View itemView4 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) itemView4, "itemView");
        ConstraintLayout cl_total_recovered = itemView4
                .findViewById(ViewIds.cl_total_recovered);
        Intrinsics.checkExpressionValueIsNotNull((Object) cl_total_recovered, "itemView.cl_total_recovered");
        ViewGroup.LayoutParams layoutParams2 = cl_total_recovered
                .getLayoutParams();
        layoutParams2.width = i;
        layoutParams2.height = i / 2 + 15;
        View itemView5 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) itemView5, "itemView");
        ConstraintLayout cl_total_recovered1 = itemView5
                .findViewById(ViewIds.cl_total_recovered);
        Intrinsics.checkExpressionValueIsNotNull((Object) cl_total_recovered1, "itemView.cl_total_recovered");
        cl_total_recovered1.setLayoutParams(layoutParams2);
        View itemView6 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) itemView6, "itemView");
        ConstraintLayout cl_total_deaths = itemView6
                .findViewById(ViewIds.cl_total_deaths);
        Intrinsics.checkExpressionValueIsNotNull((Object) cl_total_deaths, "itemView.cl_total_deaths");
        ViewGroup.LayoutParams layoutParams3 = cl_total_deaths
                .getLayoutParams();
        layoutParams3.width = i;
        layoutParams3.height = i / 2 + 15;
        View itemView7 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) itemView7, "itemView");
        ConstraintLayout cl_total_deaths1 = itemView7
                .findViewById(ViewIds.cl_total_deaths);
        Intrinsics.checkExpressionValueIsNotNull((Object) cl_total_deaths1, "itemView.cl_total_deaths");
        cl_total_deaths1.setLayoutParams(layoutParams3);
        // One formatter is built on each bind and reused for all four totals below.
        DecimalFormat indianFormat = new DecimalFormat("#,##,##,###");
        View itemView8 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) itemView8, "itemView");
        // tv_case_count holds the total-cases figure, which pairs with tv_cases_diff further down.
        TextView tv_case_count = itemView8.findViewById(ViewIds.tv_case_count);
        Intrinsics.checkExpressionValueIsNotNull((Object) tv_case_count, "itemView.tv_case_count");
        // Totals use the grouping pattern above, while the daily differences below get plain
        // digits.
        tv_case_count.setText(indianFormat.format(data.getTotal_cases_india()));
        View itemView9 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) itemView9, "itemView");
        TextView tv_active_count = itemView9.findViewById(ViewIds.tv_active_count);
        Intrinsics.checkExpressionValueIsNotNull((Object) tv_active_count, "itemView.tv_active_count");
        tv_active_count.setText(indianFormat.format(data.getTotal_active_india()));
        View itemView10 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) itemView10, "itemView");
        TextView tv_recovered_count = itemView10.findViewById(ViewIds.tv_recovered_count);
        Intrinsics.checkExpressionValueIsNotNull((Object) tv_recovered_count, "itemView.tv_recovered_count");
        tv_recovered_count.setText(indianFormat.format(data.getTotal_recovered_india()));
        View itemView11 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) itemView11, "itemView");
        TextView tv_deaths_count = itemView11.findViewById(ViewIds.tv_deaths_count);
        Intrinsics.checkExpressionValueIsNotNull((Object) tv_deaths_count, "itemView.tv_deaths_count");
        tv_deaths_count.setText(indianFormat.format(data.getTotal_deaths_india()));
        View itemView12 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) itemView12, "itemView");
        TextView tv_cases_diff = itemView12.findViewById(ViewIds.tv_cases_diff);
        Intrinsics.checkExpressionValueIsNotNull((Object) tv_cases_diff, "itemView.tv_cases_diff");
        // Differences use String.valueOf, so 1200 shows as "1200" with no separators, and a
        // negative value keeps its minus sign.
        tv_cases_diff.setText(String.valueOf(data.getTotal_cases_india_diff()));
        View itemView13 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) itemView13, "itemView");
        TextView tv_active_diff = itemView13.findViewById(ViewIds.tv_active_diff);
        Intrinsics.checkExpressionValueIsNotNull((Object) tv_active_diff, "itemView.tv_active_diff");
        tv_active_diff.setText(String.valueOf(data.getTotal_active_india_diff()));
        View itemView14 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) itemView14, "itemView");
        TextView tv_recovered_diff = itemView14.findViewById(ViewIds.tv_recovered_diff);
        Intrinsics.checkExpressionValueIsNotNull((Object) tv_recovered_diff, "itemView.tv_recovered_diff");
        tv_recovered_diff.setText(String.valueOf(data.getTotal_recovered_india_diff()));
        View itemView15 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) itemView15, "itemView");
        TextView tv_death_diff = itemView15.findViewById(ViewIds.tv_death_diff);
        Intrinsics.checkExpressionValueIsNotNull((Object) tv_death_diff, "itemView.tv_death_diff");
        tv_death_diff.setText(String.valueOf(data.getTotal_deaths_india_diff()));
        View itemView16 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) itemView16, "itemView");
        TextView tv_updated_on = itemView16.findViewById(ViewIds.tv_updated_on);
        Intrinsics.checkExpressionValueIsNotNull((Object) tv_updated_on, "itemView.tv_updated_on");
        // The update label is set from updated_at_f exactly as received, with no parsing or
        // formatting.
        tv_updated_on.setText(data.getUpdated_at_f());
    }

    @Override
    public void setCardVisible(boolean isVisible) {
        // Both branches look up the same cvCoronaWidget card; only the ViewUtils call differs.
        if(isVisible) {
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) itemView, "itemView");
            CardView view = itemView.findViewById(ViewIds.cvCoronaWidget);
            Intrinsics.checkExpressionValueIsNotNull((Object)view, "itemView.cvCoronaWidget");
            ViewUtils.show(view);

        }else{
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) itemView, "itemView");
            CardView view = itemView.findViewById(ViewIds.cvCoronaWidget);
            Intrinsics.checkExpressionValueIsNotNull((Object)view, "itemView.cvCoronaWidget");
            ViewUtils.hide(view);
        }
    }

    /**
     * Takes no image loader, unlike the other holders here, because bindWidget only sets sizes and
     * text.
     */
    public CoronaHolder(View itemView) {
        super(itemView);
    }
}

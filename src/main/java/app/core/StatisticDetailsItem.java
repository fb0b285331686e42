/*
 * Shows a titled card of key/value rows as an item in a FastAdapter list. The item holds the title
 * and the pairs. On bind, its view holder sets the header and inflates one two-line row per pair
 * into a container; on unbind it empties that container, so reused holders do not pile up rows.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import hu.gov.nav.szamlazo.R;

import java.util.List;

import nav.gov.hu.icon.ui.main.statistics.statisticitem.KeyValuePairs;
import nav.gov.hu.icon.ui.widget.AccessibleTextView;

public final class StatisticDetailsItem extends com.mikepenz.fastadapter.items.AbstractItem<StatisticDetailsItem.StatisticViewHolder> {

    public String title;

    public List<KeyValuePairs> items;

    /**
     * Both arguments must be non-null; Kotlin's Intrinsics checks throw on null.
     */
    public StatisticDetailsItem(String name, List<KeyValuePairs> item) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(item, "item");
        title = name;
        items = item;
    }

    @Override
    public StatisticViewHolder getViewHolder(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        return new StatisticViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_statistic_details_item;
    }

    @Override
    public int getType() {
        // Serves as this item's view type id in the adapter.
        return R.id.listitem_statistic_details_item;
    }

    /**
     * Private, yet readable from the nested holder, because a nested class may use its outer
     * class's private members.
     */
    private String getTitle() {
        return title;
    }

    private List<KeyValuePairs> getItems() {
        return items;
    }

    public static final class StatisticViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<StatisticDetailsItem> {

        public StatisticViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        @Override
        public void bindView(StatisticDetailsItem item, List<?> payloads) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(payloads, "payloads");
            // Turns off click and long-click handling on the whole card.
            itemView.setClickable(false);
            itemView.setLongClickable(false);

            ((AccessibleTextView) itemView.findViewById(ViewIds.headerTitle)).setText(item.getTitle());

            for (final KeyValuePairs element : item.getItems()) {
                // Inflates a fresh row without a parent, so its layout params are set by hand
                // before it is added.
                final View statisticRow = View.inflate(itemView.getContext(), R.layout.view_statistic_two_line_item, null);
                ((TextView) statisticRow.findViewById(ViewIds.key_text)).setText(element.getKey());
                ((TextView) statisticRow.findViewById(ViewIds.value_text)).setText(element.getValue());
                final LinearLayout.LayoutParams familyCardLayoutParams =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Gives each row a 16 dp top margin, converted to pixels.
                familyCardLayoutParams.setMargins(0, ThemeUtils.dpToPx(16), 0, 0);
                statisticRow.setLayoutParams(familyCardLayoutParams);
                ((LinearLayout) itemView.findViewById(ViewIds.container)).addView(statisticRow);
            }
        }

        @Override
        public void unbindView(StatisticDetailsItem item) {
            // Removing every row here keeps the next bind from adding a second set; the header
            // text is simply overwritten.
            Intrinsics.checkNotNullParameter(item, "item");
            ((LinearLayout) itemView.findViewById(ViewIds.container)).removeAllViews();
        }
    }
}

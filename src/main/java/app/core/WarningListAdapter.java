/*
 * Shows warnings in a RecyclerView as header rows and detail rows. Each entry must be a Header
 * (view type 0) or a ListItem (view type 1). getItemViewType maps an entry to its type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the entry at that
 * position back to the type its holder expects. The caller's list is kept by reference, so changes
 * made to it show only after the usual RecyclerView notifications.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hu.gov.nav.szamlazo.R;

import java.util.List;

import nav.gov.hu.icon.network.model.osa.annulment.details.Pointer;
import nav.gov.hu.icon.ui.main.invoicedataexchange.warnings.Header;
import nav.gov.hu.icon.ui.main.invoicedataexchange.warnings.ListItem;

public final class WarningListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<WarningItem> items;

    static {
        new Companion(null);
    }

    public WarningListAdapter(List<? extends WarningItem> warningItems) {
        super();
        Intrinsics.checkNotNullParameter(warningItems, "warningItems");
        this.items = (List<WarningItem>) warningItems;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any other kind of entry throws IllegalStateException naming it. A new kind of warning
        // therefore needs a type here, a layout in onCreateViewHolder and a bind branch.
        WarningItem item = items.get(position);
        int viewType;
        if (item instanceof Header) {
            viewType = 0;
        } else {
            if (!(item instanceof ListItem)) {
                throw new IllegalStateException("Unknown warning item: " + item);
            }
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder's class chooses the cast. This relies on the holder having been created for
        // the same entry type at this position; a list changed without notification can make the
        // cast throw ClassCastException.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind((Header) items.get(position));
        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind((ListItem) items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        // Every viewType other than 0 gets the item layout, so only the two values from
        // getItemViewType are expected.
        if (viewType == 0) {
            // The parent supplies layout params, but attachToRoot is false because RecyclerView
            // attaches the row itself.
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_invoice_data_exchange_warning_header, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inflate(\n                R.layout.fragment_invoice_data_exchange_warning_header,\n                parent,\n                false\n            )");
            holder = new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_invoice_data_exchange_warning_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inflate(\n                R.layout.fragment_invoice_data_exchange_warning_item,\n                parent,\n                false\n            )");
            holder = new ItemViewHolder(view);
        }
        return holder;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(EmptyMarker3 marker) {
            this();
        }
    }

    /**
     * Holder for header rows, with one title TextView.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public final TextView headerTitle;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // The view is looked up once per holder and reused on every bind.
            this.headerTitle = (TextView) itemView.findViewById(ViewIds.headerTitle);
        }

        public final void bind(Header header) {
            Intrinsics.checkNotNullParameter(header, "header");
            // header.getId() is treated as a string resource id and resolved through the row's
            // context.
            headerTitle.setText(itemView.getContext().getString(header.getId()));
        }
    }

    /**
     * Holder for detail rows: a message plus optional tag, line and value labels.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView lineLabel;
        public final TextView messageLabel;
        public final TextView tagLabel;
        public final TextView valueLabel;

        public ItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // All four labels are looked up once here; bind only sets their text and visibility.
            this.messageLabel = (TextView) itemView.findViewById(ViewIds.messageLabel);
            this.tagLabel = (TextView) itemView.findViewById(ViewIds.tagLabel);
            this.lineLabel = (TextView) itemView.findViewById(ViewIds.lineLabel);
            this.valueLabel = (TextView) itemView.findViewById(ViewIds.valueLabel);
        }

        public final void bind(ListItem listItem) {
            Intrinsics.checkNotNullParameter(listItem, "listItem");
            TextView message = this.messageLabel;
            Intrinsics.checkNotNullExpressionValue(message, "message");
            TextBinding.setText(message, listItem.getResultItem().getMessage());
            // Hides tag, line and value first because holders are recycled, so a row with no
            // pointer data keeps no labels from an earlier item. 8 is View.GONE.
            this.tagLabel.setVisibility(8);
            this.lineLabel.setVisibility(8);
            this.valueLabel.setVisibility(8);
            // Tag, line and value are each null-checked separately, so a pointer may fill any
            // subset of the three labels; a null pointer fills none.
            Pointer pointer = listItem.getResultItem().getPointer();
            if (pointer != null) {
                String tag = pointer.getTag();
                if (tag != null) {
                    TextView tagView = this.tagLabel;
                    Intrinsics.checkNotNullExpressionValue(tagView, "tag");
                    // The tag is inserted as the argument of the invoice_warning_prefix_tag format
                    // string.
                    TextBinding.setText(tagView, this.tagLabel.getContext().getString(R.string.invoice_warning_prefix_tag, tag));
                }
            }
            Pointer linePointer = listItem.getResultItem().getPointer();
            if (linePointer != null) {
                Number line = linePointer.getLine();
                if (line != null) {
                    // The line is cut to an int and passed as a string, so 12.0 becomes "12".
                    int intValue = line.intValue();
                    TextView lineView = this.lineLabel;
                    Intrinsics.checkNotNullExpressionValue(lineView, "line");
                    TextBinding.setText(lineView, this.tagLabel.getContext().getString(R.string.invoice_warning_prefix_line, String.valueOf(intValue)));
                }
            }
            Pointer valuePointer = listItem.getResultItem().getPointer();
            if (valuePointer != null) {
                String value = valuePointer.getValue();
                if (value != null) {
                    TextView view = this.valueLabel;
                    Intrinsics.checkNotNullExpressionValue(view, "value");
                    // The value text is inserted through the invoice_warning_prefix_value format
                    // string, using the same context as the other labels.
                    TextBinding.setText(view, this.tagLabel.getContext().getString(R.string.invoice_warning_prefix_value, value));
                }
            }
        }
    }
}

/*
 * Shows FilterOption rows in a RecyclerView, diffing list updates through OptionDiffCallback.
 * onCreateViewHolder inflates one OptionItemBinding per row, and onBindViewHolder hands the
 * current item and the shared listener to that row's holder. Each holder resolves its two text
 * colors once when created; bind then sets the row's selected state, text, color and background
 * from the option, and reports a tap on the row to the listener with that option.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.AccessibleTextView;

public final class OptionListAdapter extends androidx.recyclerview.widget.ListAdapter<FilterOption, OptionListAdapter.OptionViewHolder> {

    /**
     * One listener shared by every row; it receives the option of the tapped row.
     */
    public final OnOptionClickListener listener;

    public OptionListAdapter(final OnOptionClickListener listener) {
        super(OptionDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final OptionViewHolder optionViewHolder, final int position) {
        Intrinsics.checkNotNullParameter(optionViewHolder, "holder");
        // Reads the item from getCurrentList, the list the adapter currently displays.
        final Object value = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(value, "currentList[position]");
        optionViewHolder.bind((FilterOption) value, listener);
    }

    @Override
    public OptionViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        final OptionItemBinding binding = OptionItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new OptionViewHolder(binding);
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder {

        public final OptionItemBinding binding;
        /**
         * Holds a resolved color value from ContextCompat.getColor, which bind passes to
         * setTextColor.
         */
        public final int textColorRes;
        /**
         * Also a resolved color rather than a resource id, applied to selected rows.
         */
        public final int selectedTextColorRes;
        /**
         * Drawable resource ids, not colors; bind passes one of them to setBackgroundResource.
         */
        public final int unselectedBackgroundRes;
        public final int selectedBackgroundRes;

        public OptionViewHolder(final OptionItemBinding optionItemBinding) {
            super(optionItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(OptionListAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(optionItemBinding, "binding");
            binding = optionItemBinding;
            unselectedBackgroundRes = R.drawable.unselected_item_picker_background;
            selectedBackgroundRes = R.drawable.selected_item_picker_background;
            // Colors are resolved once per holder from the item view's context, so rebinding does
            // not look them up again.
            final Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            textColorRes = ContextCompat.getColor(context, R.color.colorTextPrimary);
            final Context context2 = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
            selectedTextColorRes = ContextCompat.getColor(context2, R.color.colorPrimary);
        }

        public final void bind(final FilterOption filterOption, final OnOptionClickListener onOptionClickListener) {
            Intrinsics.checkNotNullParameter(filterOption, "option");
            Intrinsics.checkNotNullParameter(onOptionClickListener, "listener");
            // The root's selected flag follows the option, and so do the text color and background
            // chosen below.
            binding.getRoot().setSelected(filterOption.isSelected());
            int textColorRes;
            if (filterOption.isSelected()) {
                textColorRes = selectedTextColorRes;
            } else {
                textColorRes = this.textColorRes;
            }
            final int unselectedBackgroundRes;
            if (filterOption.isSelected()) {
                unselectedBackgroundRes = selectedBackgroundRes;
            } else {
                unselectedBackgroundRes = this.unselectedBackgroundRes;
            }
            binding.textView.setText(filterOption.getText());
            binding.textView.setTextColor(textColorRes);
            binding.getRoot().setBackgroundResource(unselectedBackgroundRes);
            final View view = binding.getRoot();
            // A new listener is installed on every bind, so a recycled row reports the option it
            // shows now rather than one bound earlier.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View clicked) {
                    // The root view is expected to be the option's text view
                    final AccessibleTextView textView = (AccessibleTextView) view;
                    onOptionClickListener.onOptionSelected(filterOption);
                }
            });
        }
    }

    public interface OnOptionClickListener {
        void onOptionSelected(final FilterOption option);
    }
}

/*
 * FastAdapter list item that shows one InvoiceAction. The item supplies the layout and type id.
 * Its view holder binds the layout with data binding, sets the action and an optional content
 * description, and clears the action when the row is unbound.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import hu.gov.nav.szamlazo.R;

import java.util.List;

public final class PartnerActionItem extends AbstractItem<PartnerActionItem.PartnerViewHolder> {
    public InvoiceAction partner;

    public final class PartnerViewHolder extends FastAdapter.ViewHolder<PartnerActionItem> {
        public ActionItemViewBinding binding;

        public PartnerViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "view");
            // bind returns null for a layout without data binding, so checkNotNull throws here
            // instead of the failure surfacing later in bindView.
            ViewDataBinding viewBinding = DataBindingUtil.bind(this.itemView);
            Intrinsics.checkNotNull(viewBinding);
            Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(itemView)!!");
            this.binding = (ActionItemViewBinding) viewBinding;
        }

        public final ActionItemViewBinding getBinding() {
            return this.binding;
        }

        @Override
        public void bindView(PartnerActionItem item, List<? extends Object> payloads) {
            Number contentDescriptionRes;
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(payloads, "payloads");
            // The action is set even when it is null; the content description changes only when
            // the action names a string resource.
            this.binding.setAction(PartnerActionItem.partnerOf(item));
            InvoiceAction partnerOf = PartnerActionItem.partnerOf(item);
            if (partnerOf != null && (contentDescriptionRes = partnerOf.getContentDescriptionRes()) != null) {
                int intValue = contentDescriptionRes.intValue();
                getBinding().actionView.setContentDescription(itemView.getContext().getString(intValue));
            }
            View root = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            // Each bind adds the long-click accessibility action to the row's root view.
            AccessibilityViewUtils.addLongClickAction(root);
        }

        @Override
        public void unbindView(PartnerActionItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Setting null detaches the previous action from the binding.
            this.binding.setAction(null);
        }
    }

    public PartnerActionItem(InvoiceAction invoiceAction) {
        this.partner = invoiceAction;
    }

    /**
     * Static accessor that the view holder uses to read the item's action.
     */
    public static final InvoiceAction partnerOf(PartnerActionItem partnerActionItem) {
        return partnerActionItem.getPartner();
    }

    public final InvoiceAction getPartner() {
        return this.partner;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.action_item_view;
    }

    @Override
    public int getType() {
        // FastAdapter tells item kinds apart by this id, so it must differ from the ids of other
        // item types in the same adapter.
        return R.id.partner_action_item_id;
    }

    @Override
    public PartnerViewHolder getViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "");
        return new PartnerViewHolder(view);
    }
}

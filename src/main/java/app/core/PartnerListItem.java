/*
 * Provides a FastAdapter list item for a partner that picks its layout, view type and view holder
 * by which of its two fields is set. When partner is set, or neither field is set, it uses the
 * partner-list layout with PartnerItemViewHolder, which shows name, address and tax number and
 * sets up the action button. When only model is set, it uses the selected-partner layout with
 * SelectedPartnerViewHolder, which shows name, address and VAT number. getLayoutRes, getType and
 * getViewHolder branch alike and must stay in step, so each layout gets a holder whose binding
 * class matches it.
 */
package app.core;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import java.util.List;
import java.util.Objects;

import nav.gov.hu.icon.network.model.osz.partners.response.PartnerItem;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel;

public final class PartnerListItem extends AbstractItem<PartnerListItem.ItemViewHolder> {

    public PartnerItem partner;
    public PartnerUIModel model;
    public final boolean editable;
    /**
     * Read on every bindView, so changing it and rebinding shows or hides the action button.
     */
    public boolean actionVisible;

    public PartnerListItem(@Nullable PartnerItem partner, @Nullable PartnerUIModel model, boolean editable, boolean actionVisible) {
        this.partner = partner;
        this.model = model;
        this.editable = editable;
        this.actionVisible = actionVisible;
    }

    /**
     * An empty item that is not editable and shows the action button: it binds to the partner-list
     * layout with blank name and address and "-" as tax number.
     */
    public PartnerListItem() {
        this(null, null, false, true);
    }

    @Override
    public int getLayoutRes() {
        // partner wins: when both fields are set, model is ignored and the partner-list layout is
        // used.
        if (partner == null) {
            if (model == null) {
                return R.layout.partner_list_item_view;
            } else {
                return R.layout.selected_partner_list_item_view;
            }
        } else
            return R.layout.partner_list_item_view;
    }

    @Override
    public int getType() {
        // Must give the same branch as getLayoutRes, because FastAdapter reuses holders by this
        // type id, and a mismatch would hand one layout's holder to the other.
        if (partner == null) {
            if (model == null) {
                return R.id.partner_list_item_id;
            } else {
                return  R.id.selected_partner_list_item_id;
            }
        } else
            return R.id.partner_list_item_id;
    }

    @Override
    public ItemViewHolder getViewHolder(@NonNull View v) {
        if (partner == null) {
            if (model == null) {
                return new PartnerItemViewHolder(v);
            } else {
                return new SelectedPartnerViewHolder(v);
            }
        } else
            return new PartnerItemViewHolder(v);
    }

    public abstract static class ItemViewHolder extends FastAdapter.ViewHolder<PartnerListItem> {

        public ItemViewHolder(@NonNull View view) {
            super(view);
        }

        /**
         * Nothing to release, because each bindView writes every view it touches and so overwrites
         * what an earlier item left.
         */
        @Override
        public void unbindView(@NonNull PartnerListItem item) {

        }

    }

    /**
     * Non-static inner class, so each holder keeps a reference to the PartnerListItem that created
     * it.
     */
    public final class PartnerItemViewHolder extends ItemViewHolder {

        public PartnerListItemViewBinding binding;
        private final Drawable defaultIcon;
        private final CharSequence defaultContentDescription;

        public PartnerItemViewHolder(View view) {
            super(view);
            ViewDataBinding viewDataBinding = DataBindingUtil.bind(itemView);
            // DataBindingUtil.bind gives null for a view without a binding layout; requireNonNull
            // fails fast there, and the cast relies on getViewHolder pairing this holder with the
            // partner-list layout.
            binding = (PartnerListItemViewBinding) Objects.requireNonNull(viewDataBinding);
            // Saved before any bind so that a non-editable item can restore the layout's own icon
            // and description after an editable item has used this recycled holder.
            defaultIcon = ((MaterialButton) binding.actionButton).getIcon();
            defaultContentDescription = binding.actionButton.getContentDescription();
        }

        @Override
        public void bindView(@NonNull PartnerListItem item, @NonNull List<? extends Object> payloads) {
            PartnerItem partner = item.partner;
            binding.name.setText(partner == null ? null : partner.getName());
            binding.address.setText(partner != null ? partner.getFullAddress() : null);
            String taxNumber = partner != null ? partner.getTaxNumber() : null;
            // A missing tax number shows as "-", while a missing name or address is set to null so
            // that no text is left over from a recycled view.
            binding.taxNumber.setText(taxNumber != null ? taxNumber : "-");
            // The edit icon and description are set only for editable items. The callback must
            // return Unit.
            ViewExtensionsKt.showOrHide(binding.actionButton, item.actionVisible, actionButton -> {
                MaterialButton button = (MaterialButton) actionButton;
                if (item.editable) {
                    button.setIconResource(R.drawable.ic_edit);
                    button.setContentDescription(itemView.getContext().getString(R.string.cd_action_button_edit));
                } else {
                    button.setIcon(defaultIcon);
                    button.setContentDescription(defaultContentDescription);
                }
                return kotlin.Unit.INSTANCE;
            });
        }

    }

    public final class SelectedPartnerViewHolder extends ItemViewHolder {

        public SelectedPartnerListItemViewBinding binding;

        public SelectedPartnerViewHolder(View view) {
            super(view);
            ViewDataBinding viewDataBinding = DataBindingUtil.bind(itemView);
            binding = (SelectedPartnerListItemViewBinding) Objects.requireNonNull(viewDataBinding);
        }

        @Override
        public void bindView(@NonNull PartnerListItem item, @NonNull List<? extends Object> payloads) {
            // Reads model rather than partner, matching the branch in getViewHolder that creates
            // this holder only when partner is null.
            PartnerUIModel partner = item.model;
            binding.name.setText(partner == null ? null : partner.getPartnerName());
            binding.address.setText(partner != null ? partner.getFullAddress() : null);
            String vatNumber = partner != null ? partner.getVatNumber() : null;
            binding.vatNumber.setText(vatNumber != null ? vatNumber : "-");
        }

    }

    public PartnerItem getPartner() {
        return partner;
    }

}

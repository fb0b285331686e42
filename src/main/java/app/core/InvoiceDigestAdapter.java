/*
 * Paged RecyclerView adapter for inbound invoice digest rows. The shared DIFF_CALLBACK tells the
 * paging library which rows are the same invoice and whether they changed. Each
 * InvoiceDigestViewHolder binds its row through data binding, building an InvoiceDigestRowModel
 * that supplies title, subtitle and tags. Taps on a row and on its delete button go, together with
 * the row's item, to the one OnItemClickListener given to the constructor.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceDigestRequestRowItem;

public final class InvoiceDigestAdapter extends androidx.paging.PagedListAdapter<InvoiceDigestRequestRowItem, InvoiceDigestAdapter.InvoiceDigestViewHolder> {
   /**
    * Rows count as the same invoice when their invoiceMasterId matches, so a changed row is
    * redrawn in place instead of being removed and inserted; contents compare with equals.
    */
   public static final DiffUtil.ItemCallback<InvoiceDigestRequestRowItem> DIFF_CALLBACK;
   /**
    * One listener shared by every holder; bind passes it along with each row's item.
    */
   public final OnItemClickListener onItemClickListener;

   static {
      new Companion(null);
      DIFF_CALLBACK = new DiffUtil.ItemCallback<InvoiceDigestRequestRowItem>() {
         @Override
         public boolean areItemsTheSame(InvoiceDigestRequestRowItem oldItem, InvoiceDigestRequestRowItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // areEqual treats two null ids as equal, so two rows that both lack an id count as the
            // same item.
            return Intrinsics.areEqual(oldItem.getInvoiceMasterId(), newItem.getInvoiceMasterId());
         }

         @Override
         public boolean areContentsTheSame(InvoiceDigestRequestRowItem oldItem, InvoiceDigestRequestRowItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
         }
      };
   }

   public InvoiceDigestAdapter(OnItemClickListener onItemClickListener) {
      // The paging base class uses this callback to work out row changes whenever a new paged list
      // is submitted.
      super(DIFF_CALLBACK);
      Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
      this.onItemClickListener = onItemClickListener;
   }

   @Override
   public InvoiceDigestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because the RecyclerView attaches the row view itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inbound_invoice_list_item_view, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inflate(\n                R.layout.inbound_invoice_list_item_view,\n                parent,\n                false\n            )");
      return new InvoiceDigestViewHolder(view);
   }

   @Override
   public void onBindViewHolder(InvoiceDigestViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // With placeholders enabled, getItem returns null for a position whose data is not loaded
      // yet.
      InvoiceDigestRequestRowItem item = this.getItem(position);
      // A null row at this position clears the holder, so it shows nothing of a previous item.
      if (item != null) {
         holder.bind(item, this.onItemClickListener);
      } else {
         // Dropping both listeners keeps a tap on a placeholder from reporting the item this
         // holder showed before.
         holder.binding.setModel(null);
         holder.binding.title.setText(null);
         setTextIfNotEmpty(holder.binding.subtitle, null);
         setTextIfNotEmpty(holder.binding.tags, null);
         holder.binding.getRoot().setOnClickListener(null);
         holder.binding.deleteButton.setOnClickListener(null);
      }

   }

   public static final class InvoiceDigestViewHolder extends RecyclerView.ViewHolder {
      /**
       * Data binding of the row layout, set once in the constructor and reused on every bind.
       */
      public InboundInvoiceListItemViewBinding binding;

      public InvoiceDigestViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         ViewDataBinding bound = androidx.databinding.DataBindingUtil.bind(itemView);
         // DataBindingUtil.bind returns null when the view has no data-binding layout, and this
         // check then throws.
         Intrinsics.checkNotNull(bound);
         Intrinsics.checkNotNullExpressionValue(bound, "bind(itemView)!!");
         this.binding = (InboundInvoiceListItemViewBinding) bound;
      }

      /**
       * Click targets for the lambdas in bind, each forwarding the captured row item to the
       * listener.
       */
      public static final void onItemClicked(OnItemClickListener $onItemClickListener, InvoiceDigestRequestRowItem $item, View view) {
         Intrinsics.checkNotNullParameter($onItemClickListener, "$onItemClickListener");
         Intrinsics.checkNotNullParameter($item, "$item");
         $onItemClickListener.onItemOpened($item);
      }

      public static final void onDeleteClicked(OnItemClickListener $onItemClickListener, InvoiceDigestRequestRowItem $item, View view) {
         Intrinsics.checkNotNullParameter($onItemClickListener, "$onItemClickListener");
         Intrinsics.checkNotNullParameter($item, "$item");
         $onItemClickListener.onItemDeleted($item);
      }

      /**
       * Each call replaces the model, texts and both click listeners, so a recycled holder acts
       * only on the item last bound.
       */
      public final void bind(InvoiceDigestRequestRowItem item, OnItemClickListener onItemClickListener) {
         Intrinsics.checkNotNullParameter(item, "item");
         Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
         InvoiceDigestRowModel.Factory factory = InvoiceDigestRowModel.FACTORY;
         Context context = this.itemView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
         InvoiceDigestRowModel model = factory.create(context, item);
         this.binding.setModel(model);
         this.binding.title.setText(model.getTitle());
         setTextIfNotEmpty(this.binding.subtitle, model.getSubtitle());
         // Tags are joined into one string; an empty or null result hides the tags view.
         setTextIfNotEmpty(this.binding.tags, StringUtilsKt.joinTagNames(model.getTags()));
         this.binding.getRoot().setOnClickListener(view -> onItemClicked(onItemClickListener, item, view));
         this.binding.deleteButton.setOnClickListener(view -> onDeleteClicked(onItemClickListener, item, view));
      }
   }

   /** Shows the text, or hides the view when the text is null or empty. */
   private static void setTextIfNotEmpty(android.widget.TextView view, String text) {
      view.setText(text);
      // Example: "" or null sets GONE, so the view takes no space; "A" sets VISIBLE.
      view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(EmptyMarker3 $constructor_marker) {
         this();
      }
   }

   /**
    * Receives taps from the list: the row itself opens an item, its delete button deletes it.
    */
   public interface OnItemClickListener {
      void onItemOpened(InvoiceDigestRequestRowItem item);

      void onItemDeleted(InvoiceDigestRequestRowItem item);
   }
}

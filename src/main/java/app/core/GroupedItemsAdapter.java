/*
 * Shows grouped selectable entries in a RecyclerView as one flat list of section headers and
 * items. setEnumerations stores the full source list and the selected kind, then rebuildItems
 * groups entries by group in first-seen order and fills the flat list. filter rebuilds from a
 * case-insensitive label match over that stored list, or from the full list when the query is
 * null. View type 0 means header and 1 means selectable entry. getItemViewType, onCreateViewHolder
 * and onBindViewHolder all rely on that mapping, and each bound entry holder receives the shared
 * click listener.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class GroupedItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Handed to every ItemViewHolder on bind, so taps on entries reach this callback.
    */
   public final Function1<ListItem2.SelectableItem, Unit> listener;
   /**
    * Flat display list that positions index into; it is cleared and refilled on every rebuild.
    */
   public final List<ListItem2> items;
   /**
    * Set only by setEnumerations, so filtering keeps the same entry marked as selected.
    */
   public ItemKind selected;
   /**
    * Full unfiltered source list; filter searches this rather than the displayed items, so
    * narrowing a query never loses entries.
    */
   public List<? extends GroupedItem> enumerations;

   static {
      new GroupedItemsAdapter.Companion(null);
   }

   public GroupedItemsAdapter(Function1<? super ListItem2.SelectableItem, Unit> listener) {
      super();
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = (Function1<ListItem2.SelectableItem, Unit>) listener;
      this.items = new ArrayList<>();
      this.enumerations = CollectionsKt.emptyList();
   }

   /**
    * Does not notify the RecyclerView, so callers must follow it with notifyDataSetChanged, as
    * filter and setEnumerations do. Example: entries A(g1), B(g2), C(g1), with only g1 having a
    * label, produce [Header g1, A, C, B].
    */
   public final void rebuildItems(Context context, List<? extends GroupedItem> enumerations) {
      this.items.clear();
      for (Map.Entry<EnumGroup, List<ItemKind>> entry : this.groupByGroup(enumerations).entrySet()) {
         EnumGroup group = entry.getKey();
         Iterable<ItemKind> kinds = entry.getValue();
         Number labelRes = group.getGroupLabelRes();
         // A group without a label resource gets no header, so its entries follow straight after
         // the previous group's entries.
         if (labelRes != null) {
            int labelResId = labelRes.intValue();
            List<ListItem2> items = this.items;
            String label = context.getString(labelResId);
            Intrinsics.checkNotNullExpressionValue(label, "context.getString(labelRes)");
            items.add(new ListItem2.HeaderItem(label));
         }

         for (ItemKind kind : kinds) {
            // The selected flag comes from an equality test against the stored selection, so at
            // most the entries equal to it are marked.
            this.items.add(new ListItem2.SelectableItem(kind, Intrinsics.areEqual(kind, selected)));
         }
      }

   }

   /**
    * LinkedHashMap keeps groups in the order they first appear, and each group's list keeps the
    * input order of its entries.
    */
   public final Map<EnumGroup, List<ItemKind>> groupByGroup(List<? extends GroupedItem> enumerations) {
      Map<EnumGroup, List<ItemKind>> grouped = new LinkedHashMap<>();
      for (GroupedItem item : enumerations) {
         List<ItemKind> groupItems = grouped.get(item.getGroup());
         // The first entry of a group creates its list; the put below then stores it under that
         // group.
         if (groupItems == null) {
            groupItems = new ArrayList<>();
         }

         groupItems.add(item);
         grouped.put(item.getGroup(), groupItems);
      }

      return grouped;
   }

   public final RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
      HeaderItemBinding binding = HeaderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                LayoutInflater.from(parent.context),\n                parent,\n                false\n            )");
      return new HeaderViewHolder(binding);
   }

   public final RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
      EnumItemBinding binding = EnumItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                LayoutInflater.from(parent.context),\n                parent,\n                false\n            )");
      return new ItemViewHolder(binding);
   }

   /**
    * A null query restores the full list. An empty query matches every entry, because every label
    * contains the empty string.
    */
   public final void filter(Context context, String query) {
      Intrinsics.checkNotNullParameter(context, "context");
      List<GroupedItem> filtered;
      if (query == null) {
         filtered = null;
      } else {
         filtered = this.searchEnumerations(context, query);
      }

      // filtered is null only when the query was null.
      this.rebuildItems(context, filtered == null ? this.enumerations : filtered);
      this.notifyDataSetChanged();
   }

   /**
    * Entries that offer a long label are matched by that longer text, so searches can hit words
    * the short label lacks.
    */
   public final int getLabelRes(ItemKind item) {
      int labelRes;
      if (item instanceof LongLabeledEnum) {
         labelRes = ((LongLabeledEnum)item).getLongStringRes();
      } else {
         labelRes = item.getStringRes();
      }

      return labelRes;
   }

   /**
    * Matching is a substring test, so the label "Salary" matches the query "LAR". Matches keep the
    * order of the stored list.
    */
   public final List<GroupedItem> searchEnumerations(Context context, String query) {
      List<GroupedItem> matches = new ArrayList<>();
      for (GroupedItem item : this.enumerations) {
         String label = context.getString(this.getLabelRes(item));
         Intrinsics.checkNotNullExpressionValue(label, "context.getString(getEnumStringRes(enum))");
         Locale locale = Locale.getDefault();
         Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
         // The label is lowercased in the default locale. The query is compared ignoring case.
         String lowerLabel = label.toLowerCase(locale);
         Intrinsics.checkNotNullExpressionValue(lowerLabel, "(this as java.lang.String).toLowerCase(locale)");
         if (StringsKt.contains(lowerLabel, query, true)) {
            matches.add(item);
         }
      }

      return matches;
   }

   public final void setEnumerations(Context context, List<? extends GroupedItem> groupedEnumerations, ItemKind selected) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(groupedEnumerations, "groupedEnumerations");
      this.enumerations = groupedEnumerations;
      this.selected = selected;
      // The rebuild uses the new selection, because it is assigned first.
      this.rebuildItems(context, groupedEnumerations);
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      // The numbers returned here must match the cases in onCreateViewHolder. Any other list item
      // type throws.
      ListItem2 item = this.items.get(position);
      int viewType;
      if (item instanceof ListItem2.HeaderItem) {
         viewType = 0;
      } else {
         if (!(item instanceof ListItem2.SelectableItem)) {
            throw new NoWhenBranchMatchedException();
         }

         viewType = 1;
      }

      return viewType;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The casts hold because the view type chosen for a position fixes both the holder class and
      // the item class at that position.
      if (holder instanceof HeaderViewHolder) {
         ListItem2.HeaderItem header = (ListItem2.HeaderItem)this.items.get(position);
         ((HeaderViewHolder)holder).bind(header);
      } else if (holder instanceof ItemViewHolder) {
         ListItem2.SelectableItem item = (ListItem2.SelectableItem)this.items.get(position);
         ((ItemViewHolder)holder).bind(item, this.listener);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerView.ViewHolder holder;
      switch(viewType) {
      case 0:
         holder = this.createHeaderHolder(parent);
         break;
      case 1:
         holder = this.createItemHolder(parent);
         break;
      default:
         // Only types 0 and 1 are produced by getItemViewType, so any other value is an error.
         throw new IllegalStateException("Unsupported view type!");
      }

      return holder;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}

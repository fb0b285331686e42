package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ViewHolderItemFactory {

    /**
     * Builds one list item per enumeration value, using the long label where the value has one.
     * @param typeOfViewHolder view holder type of every created item
     * @param enumerations the values to list
     * @param useDescription whether the value's string form is set as description
     * @return the created list items
     */
    public final List<ListItem3> createItems(ViewHolderType typeOfViewHolder, ItemKind[] enumerations, boolean useDescription) {
        Intrinsics.checkNotNullParameter(typeOfViewHolder, "typeOfViewHolder");
        Intrinsics.checkNotNullParameter(enumerations, "enumerations");
        List items = new ArrayList();

        for(ItemKind item : enumerations) {
            // mask 16 leaves the visibility argument at its default
            ListItem3 listItem = new ListItem3(typeOfViewHolder,  (item instanceof LongLabeledEnum ? ((LongLabeledEnum)item).getLongStringRes() : item.getStringRes()), item,  (useDescription ? item.toString() : ""), false);

            items.add(listItem);
        }

        return items;
    }

    /**
     * Builds one list item per enumeration value; an item is visible when its value is in the given set.
     * @param typeOfViewHolder view holder type of every created item
     * @param enumerations the values to list
     * @param useDescription whether the value's string form is set as description
     * @param visibilityMap the values whose items are visible
     * @return the created list items
     */
    public final List<ListItem3> createItemsWithVisibility(ViewHolderType typeOfViewHolder, ItemKind[] enumerations, boolean useDescription, Set visibilityMap) {
        Intrinsics.checkNotNullParameter(typeOfViewHolder, "typeOfViewHolder");
        Intrinsics.checkNotNullParameter(enumerations, "enumerations");
        Intrinsics.checkNotNullParameter(visibilityMap, "visibilityMap");
        List items = new ArrayList();

        for(ItemKind item: enumerations) {
            ListItem3 listItem = new ListItem3(typeOfViewHolder, item.getStringRes(), item, useDescription ? item.toString() : "", visibilityMap.contains(item));
            items.add(listItem);
        }

        return items;
    }

    public static final ViewHolderItemFactory INSTANCE = new ViewHolderItemFactory();
}

/*
 * Keeps references to child widgets in a growable array. addChild appends any non-null child other
 * than the group itself, doubling the array when it is full. copyFrom rebuilds the child list
 * through a map from original widgets to copies. applyToChildren hands every child to a callback,
 * then collects groups from each child. getChildMargin returns the first margin that is set for
 * one side.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * A grouping object that holds a list of widgets.
 */
public class ReferencedGroup extends WidgetBase implements GroupInterface {
    /**
     * Starts with room for four children; only the first childCount slots hold valid entries.
     */
    public WidgetBase[] children = new WidgetBase[4];
    public int childCount = 0;

    @Override
    public void apply(WidgetVisitor widgetVisitor) {
    }

    @Override
    public void addChild(WidgetBase widgetBase) {
        if (widgetBase != this) {
            if (widgetBase != null) {
                childCount++;
                // Example: adding a fifth child makes childCount 5, which is above length 4, so
                // the array grows to 8 before the child is stored at index 4.
                if (childCount > children.length) {
                    children = Arrays.copyOf(children, children.length * 2);
                }
                children[childCount - 1] = widgetBase;
            }
        }
    }

    @Override
    public void removeAllChildren() {
        childCount = 0;
        Arrays.fill(children, (Object) null);
    }

    @Override
    public void copyFrom(WidgetBase src, HashMap<WidgetBase, WidgetBase> map) {
        super.copyFrom(src, map);
        ReferencedGroup referencedGroup = (ReferencedGroup) src;
        // Existing entries are overwritten from index 0; a child missing from the map yields null,
        // which addChild skips.
        this.childCount = 0;
        int size = referencedGroup.childCount;
        for (int i = 0; i < size; i++) {
            addChild(map.get(referencedGroup.children[i]));
        }
    }

    public void applyToChildren(ArrayList<ChildCallback> arrayList, int i, ChildCallback childCallback) {
        int index = 0;
        for (int k = 0; k < this.childCount; k++) {
            childCallback.add(this.children[k]);
        }
        while (index < this.childCount) {
            GroupUtils.collectGroups(this.children[index], i, arrayList, childCallback);
            index++;
        }
    }

    /**
     * An i of 0 reads start margins and 1 reads end margins, with -1 meaning unset; any other i
     * returns -1. Example: children with start margins -1 and then 8 give 8.
     */
    public int getChildMargin(int i) {
        for (int index = 0; index < this.childCount; index++) {
            WidgetBase widgetBase = this.children[index];
            if (i == 0) {
                int startMargin = widgetBase.startMargin;
                if (startMargin != -1) {
                    return startMargin;
                }
            }
            if (i == 1) {
                int endMargin = widgetBase.endMargin;
                if (endMargin != -1) {
                    return endMargin;
                }
            }
        }
        return -1;
    }
}

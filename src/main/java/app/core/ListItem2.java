/*
 * Models the rows of a list as two value types: a selectable entry that pairs an item kind with a
 * selected flag, and a header that carries text. Both check their arguments for null on
 * construction, and define equality, hashing and text output from their fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class ListItem2 {
    public ListItem2() {
    }

    /**
     * The marker argument is ignored; this constructor only delegates to the no-argument one.
     */
    public ListItem2(EmptyMarker3 marker) {
        this();
    }

    public static final class SelectableItem extends ListItem2 {
        public final ItemKind type;
        public final boolean selected;

        public SelectableItem(ItemKind kind, boolean isSelected) {
            super((EmptyMarker3) null);
            // A null kind throws before any field is set.
            Intrinsics.checkNotNullParameter(kind, "enum");
            this.type = kind;
            this.selected = isSelected;
        }

        public final ItemKind getType() {
            return this.type;
        }

        public final boolean isSelected() {
            return this.selected;
        }

        /**
         * Equal only to another SelectableItem with an equal kind and the same selected flag.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SelectableItem)) {
                return false;
            }
            SelectableItem selectableItem = (SelectableItem) o;
            if (!Intrinsics.areEqual((Object) this.type, (Object) selectableItem.type)) {
                return false;
            }
            if (this.selected != selectableItem.selected) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Selected adds 1 to the kind's hash times 31, so the two flag values of one kind hash
            // differently.
            return (this.type.hashCode() * 31) + (this.selected ? 1 : 0);
        }

        public String toString() {
            return "Item(enum=" + this.type + ", isSelected=" + this.selected + ")";
        }
    }

    public static final class HeaderItem extends ListItem2 {
        public final String text;

        public HeaderItem(String text) {
            super((EmptyMarker3) null);
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
        }

        public final String getText() {
            return this.text;
        }

        /**
         * Headers are equal when their texts are equal, which matches the text-only hash below.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof HeaderItem)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.text, (Object) ((HeaderItem) o).text)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.text.hashCode();
        }

        public String toString() {
            return "Header(text=" + this.text + ")";
        }
    }
}

/*
 * Item kind that also reports the non-null EnumGroup it belongs to.
 */
package app.core;

import org.jetbrains.annotations.NotNull;

public interface GroupedItem extends ItemKind {
    @NotNull
    EnumGroup getGroup();
}

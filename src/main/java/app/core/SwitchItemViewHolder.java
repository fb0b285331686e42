/*
 * View holder for a list row shown as a switch. bind sets the switch label from the item's string
 * resource and sets its checked state. unbind clears the label and unchecks the switch, so a
 * recycled row shows no stale state.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.List;

public final class SwitchItemViewHolder extends ListItem3.ViewHolder
{
    public SwitchItemViewHolder(final View view) {
        super(view);
    }
    
    /**
     * payloads is checked for null but otherwise unused; every bind redraws both the text and the
     * checked state.
     */
    @Override
    public void bind(final ListItem3 listItem3, final List<Object> list) {
        Intrinsics.checkNotNullParameter((Object)listItem3, "item");
        Intrinsics.checkNotNullParameter((Object)list, "payloads");
        ((SwitchMaterial)this.itemView.findViewById(ViewIds.itemSwitch)).setText(this.itemView.getContext().getString(listItem3.getItemName()));
        ((SwitchMaterial)this.itemView.findViewById(ViewIds.itemSwitch)).setChecked(listItem3.isChecked());
    }
    
    /**
     * Resets to empty text and unchecked whatever item is passed.
     */
    @Override
    public void unbind(final ListItem3 listItem3) {
        Intrinsics.checkNotNullParameter((Object)listItem3, "item");
        ((SwitchMaterial)this.itemView.findViewById(ViewIds.itemSwitch)).setText((CharSequence)null);
        ((SwitchMaterial)this.itemView.findViewById(ViewIds.itemSwitch)).setChecked(false);
    }
}

/*
 * Dialog fragment that creates an r4 dialog from i0() and S2() and applies the dialog style to r4
 * dialogs itself.
 */
package app.core;

import android.app.Dialog;
import android.os.Bundle;

import app.core.g50;
import app.core.r4;

public class CustomDialogFragment extends g50 {
   @Override
   public Dialog U2(Bundle savedInstanceState) {
      return new r4(this.i0(), this.S2());
   }

   @Override
   public void b3(Dialog dialog, int style) {
      if (dialog instanceof r4) {
         r4 themedDialog = (r4) dialog;
         // Styles 1 and 2 only call e(1). Style 3 adds the window flags before calling e(1). Any
         // other style leaves an r4 dialog untouched.
         if (style != 1 && style != 2) {
            if (style != 3) {
               return;
            }

            // 24: not focusable and not touchable.
            dialog.getWindow().addFlags(24);
         }

         themedDialog.e(1);
      } else {
         super.b3(dialog, style);
      }
   }
}

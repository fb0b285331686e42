/*
 * Sets a TextView's text from a string resource id, where id 0 clears the text instead of being
 * looked up.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

public final class TextViewUtils {
    public static final void setTextOrClear(TextView view, int textId) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (textId == 0) {
            view.setText(null);
        } else {
            view.setText(textId);
        }
    }
}

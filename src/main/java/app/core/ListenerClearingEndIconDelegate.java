/*
 * End-icon delegate for a TextInputLayout whose cleanup removes both the click and long-click
 * listeners from the end icon.
 */
package app.core;

import com.google.android.material.textfield.TextInputLayout;

public class ListenerClearingEndIconDelegate extends BaseEndIconDelegate {

  public ListenerClearingEndIconDelegate(TextInputLayout endIconLayout) {
    super(endIconLayout);
  }

  @Override
  public void clearEndIconListeners() {
    textInputLayout.setEndIconOnClickListener(null);
    textInputLayout.setEndIconOnLongClickListener(null);
  }

}

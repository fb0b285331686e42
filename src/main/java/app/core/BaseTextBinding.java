/*
 * Abstract data-binding base that passes the binding component, root view and local field count to
 * ViewDataBinding.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {

  public BaseTextBinding(Object ignored, View root, int localFieldCount, TextView textTop,
                         TextView textSub, TextView textLabel, TextView textVal) {
    super(ignored, root, localFieldCount);
  }

}

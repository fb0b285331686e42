/*
 * View binding for the settings layout: it inflates the layout, looks up each required child by id
 * and keeps the ones callers need, including a nested toolbar binding. Both inflate overloads end
 * in bind, the single place where views are found. bind throws with the resource name of the first
 * child it cannot find.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentSettingsBinding implements ViewProvider {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout languageSelectorContainer;

  @NonNull
  public final TextView languageSelectorCurrent;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The label view is required by bind but is not kept as a field.
   */
  public FragmentSettingsBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout languageSelectorContainer,
      @NonNull TextView languageSelectorCurrent, @NonNull TextView languageSelectorLabel,
      @NonNull ToolbarBinding toolbar) {
    this.root = root;
    this.languageSelectorContainer = languageSelectorContainer;
    this.languageSelectorCurrent = languageSelectorCurrent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getView() {
    return root;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by hand below. This way
    // bind always receives the inflated root and not the parent.
    View root = inflater.inflate(nav.gov.hu.icon2fa.auth.R.layout.fragment_auth_settings, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = ResourceIds.languageSelectorContainer;
      ConstraintLayout languageSelectorContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (languageSelectorContainer == null) {
        break missingId;
      }

      id = ResourceIds.languageSelectorCurrent;
      TextView languageSelectorCurrent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (languageSelectorCurrent == null) {
        break missingId;
      }

      id = ResourceIds.languageSelectorLabel;
      TextView languageSelectorLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (languageSelectorLabel == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar child is wrapped in its own nested binding.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // rootView is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, languageSelectorContainer,
          languageSelectorCurrent, languageSelectorLabel, binding_toolbar);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, a
    // missing toolbar reports the toolbar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

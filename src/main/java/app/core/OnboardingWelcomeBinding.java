/*
 * View binding for the onboarding welcome layout. inflate hands the inflated root to bind, which
 * requires both the content text and the image to be present. bind keeps only the text and the
 * root, and throws with the missing view's resource name if either lookup fails.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import hu.gov.nav.szamlazo.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class OnboardingWelcomeBinding implements ViewProvider {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView onboardingContent;

  public OnboardingWelcomeBinding(@NonNull ConstraintLayout root,
      @NonNull TextView onboardingContent, @NonNull ImageView onboardingImage) {
    this.root = root;
    this.onboardingContent = onboardingContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getView() {
    return root;
  }

  @NonNull
  public static OnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root. It is then added to parent
    // by hand, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_onboarding_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = ResourceIds.onboardingContent;
      TextView onboardingContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingContent == null) {
        break missingId;
      }

      // The image must exist for bind to succeed, even though it is not stored.
      id = ResourceIds.onboardingImage;
      ImageView onboardingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new OnboardingWelcomeBinding((ConstraintLayout) rootView, onboardingContent,
          onboardingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

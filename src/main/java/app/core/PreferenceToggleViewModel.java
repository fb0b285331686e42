package app.core;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no toggle state of its own. Every read and write goes straight to the repository.
 */
public final class PreferenceToggleViewModel extends ViewModel {
  public final AuthRepository repository;

  public PreferenceToggleViewModel(@NotNull AuthRepository authRepository) {
    Intrinsics.checkNotNullParameter(authRepository, "repository");
    this.repository = authRepository;
  }

  public final boolean isEnabled() {
    return this.repository.isOnboarded();
  }

  public final void setEnabled(boolean enabled) {
    this.repository.setOnboardingStatus(enabled);
  }
}

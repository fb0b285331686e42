/*
 * View model that exposes one persisted boolean as a toggle, reading it from and writing it to the
 * repository's onboarding status.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PreferenceToggleViewModel extends ViewModel {
  public final AuthRepository repository;

  @Inject
  public PreferenceToggleViewModel(@NotNull AuthRepository authRepository) {
    Intrinsics.checkNotNullParameter(authRepository, "repository");
    this.repository = authRepository;
  }

  public final boolean isToggled() {
    return this.repository.isOnboarded();
  }

  /**
   * Writes straight through to the repository, and isToggled reads the same value back.
   */
  public final void setToggled(boolean enabled) {
    this.repository.setOnboardingStatus(enabled);
  }
}

package app.core;

/**
 * Adds nothing to ViewModel; subclasses get the base behaviour unchanged.
 */
public class ExtendedViewModel extends androidx.lifecycle.ViewModel {
}

package app.core;

import kotlinx.coroutines.Job;

/**
 * Marker type that adds nothing to Job beyond its name.
 */
public interface Stateful extends Job {
}

/*
 * Defers a repository query. When the task runs, the captured reference, session id and label are
 * passed to queryInto on the owner's service repository.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultPosterRunnable implements Runnable {

	public final TaskOwner owner;

	public final AtomicReference resultReference;

	public final String sessionId;

	public final String label;

	public ResultPosterRunnable(TaskOwner owner, AtomicReference resultReference, String apiCode, String sessionId, String label) {
		this.owner = owner;
		this.resultReference = resultReference;
		this.sessionId = sessionId;
		this.label = label;
	}

	@Override
	public final void run() {
		// This task always passes null as the second argument.
		owner.service.getRepository().queryInto(resultReference, null, sessionId, label);
	}
}

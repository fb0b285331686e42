/*
 * Holds a shared ExecutorFactory; the volatile field makes a replacement visible to other threads.
 */
package app.core;

public final class FactoryHolder {

	public static volatile ExecutorFactory instance = new DefaultExecutorFactory(null);

	public static ExecutorFactory getInstance() {
		return instance;
	}
}

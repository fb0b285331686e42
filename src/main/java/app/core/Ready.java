package app.core;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface Ready
{
	/**
	 * Whether this is ready or not
	 *
	 * @return true if ready
	 */
	boolean isReady();
}

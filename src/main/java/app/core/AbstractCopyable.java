/*
 * Abstract base whose final copy() always throws UnsupportedOperationException, so clone(), which
 * delegates to it, throws too.
 */
package app.core;

public abstract class AbstractCopyable implements CloneableMessage
{
	@Override
	public final CloneableMessage copy()
	{
		throw new UnsupportedOperationException( "clone() should be implemented by subclasses." );
	}

	@Override
	public Object clone() {
		return copy();
	}
}

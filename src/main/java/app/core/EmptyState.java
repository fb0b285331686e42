/*
 * Coroutine job state that has no handler list attached and only records whether the job is
 * active.
 */
package app.core;

public final class EmptyState implements kotlinx.coroutines.Incomplete
{
    public final boolean active;
    
    public EmptyState(final boolean active) {
        this.active = active;
    }
    
    @Override
    public boolean isActive() {
        return this.active;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Empty{");
        // Prints "Empty{Active}" or "Empty{New}" depending on the flag.
        sb.append(this.isActive() ? "Active" : "New");
        sb.append('}');
        return sb.toString();
    }
    
    @Override
    public kotlinx.coroutines.NodeList getList() {
        return null;
    }
}

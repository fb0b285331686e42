/*
 * List type that adds indexed element access, a plain Java List view and an unmodifiable form.
 */
package app.core;

import java.util.List;

public interface ReadOnlyList extends List {

    public Object getElement( int i );

    public List< ? > asJavaList();
    public ReadOnlyList unmodifiable();
}

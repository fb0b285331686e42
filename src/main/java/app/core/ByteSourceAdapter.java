/*
 * Presents a da4 as a dp4 by forwarding byte reads at an index to j and forwarding size.
 */
package app.core;

public final class ByteSourceAdapter implements dp4 {
    public final da4 source;

    public ByteSourceAdapter(da4 source) {
        this.source = source;
    }

    @Override
    public final byte a(int index) {
        return source.j(index);
    }

    @Override
    public final int size() {
        return source.size();
    }
}

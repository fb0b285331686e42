package app.core;

/** A {@link ConfigSource} whose methods are all unsupported. */
public final class UnsupportedStub implements ConfigSource {

    @Override
    public int getSize() {
        // Every method throws NoSuchMethodError instead of returning a default.
        throw new NoSuchMethodError();
    }

    @Override
    public boolean isEmpty() {
        throw new NoSuchMethodError();
    }

    @Override
    public SourceHandle getSource() {
        throw new NoSuchMethodError();
    }
}

package app.core;

/** A dialog's or screen's shared state, kept in {@link DataHolderFactory#holders} under a request id. */
public interface DataHolder {
}

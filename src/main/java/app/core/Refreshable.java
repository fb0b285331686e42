package app.core;

public interface Refreshable {
    void refresh();
}

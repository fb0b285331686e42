package app.core;

public interface DisposableBagProvider {
    public DisposableBag provideDisposableBag();
}

package app.core;

public final class UnusedStub {
}

package app.core;

public final class EmptyStub {
}

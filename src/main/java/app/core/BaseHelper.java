package app.core;

public abstract class BaseHelper {
	public BaseHelper() {
	}

	public BaseHelper(ConstructorMarker marker) {
		this();
	}
}

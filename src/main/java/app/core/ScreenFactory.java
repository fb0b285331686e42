/*
 * Screen creation contract: createScreen receives a request exposing flow, data, a process call
 * and continueWith for new data; DEFAULT is the holder singleton.
 */
package app.core;

public interface ScreenFactory {
    DefaultHolder DEFAULT = DefaultHolder.INSTANCE;

    ScreenResult createScreen(ScreenRequest request);

	/** All the dependencies passed to {@link #createScreen}. */
	interface ScreenRequest {
        ScreenResult continueWith(ScreenData newData);

		FlowHandle getFlow();

		ProcessCall call();

        ScreenData getData();
	}

	final class DefaultHolder {
        public static final DefaultHolder INSTANCE = new DefaultHolder();
	}
}

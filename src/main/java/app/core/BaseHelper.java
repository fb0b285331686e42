/*
 * Abstract base; the DefaultConstructorMarker constructor ignores its argument and calls the plain
 * one.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseHelper {
	public BaseHelper() {
	}

	public BaseHelper(DefaultConstructorMarker marker) {
		this();
	}
}

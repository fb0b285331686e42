/*
 * A completion node that passes the finishing Throwable to a stored handler. invoke casts its
 * argument to Throwable, so any other type fails with ClassCastException. It then calls
 * onCompletion, which runs the handler, and returns the shared UnitObject.instance. toString gives
 * the simple class name and the identity hash in hex.
 */
package app.core;

public final class InvokeOnCompletion  extends ChildHandleNode<TaskSourceHolder> {
	public final UnaryFunction<Throwable, UnitObject> handler;

	public InvokeOnCompletion(TaskSourceHolder taskSourceHolder, UnaryFunction<? super Throwable, UnitObject> unaryFunction) {
		super(taskSourceHolder);
		this.handler = (UnaryFunction<Throwable, UnitObject>) unaryFunction;
	}

	@Override
	public Object invoke(Object throwable) {
		this.onCompletion((Throwable)throwable);
		return (Object) UnitObject.instance;
	}

	@Override
	public void onCompletion(Throwable throwable) {
		this.handler.invoke(throwable);
	}

	@Override
	public String toString() {
		return "InvokeOnCompletion[" + ObjectDescriptions.getSimpleClassName((Object) this) + '@' + ObjectDescriptions.getIdentityHashHex(this) + ']';
	}
}

/*
 * Creates an AutoMLModelManager from the component container, first failing through checkArgument
 * unless the app is named "[DEFAULT]", and passes in the model components returned by create(5).
 */
package app.core;

public final class AutoMLModelManagerFactory implements fh {
	public static final fh INSTANCE = new AutoMLModelManagerFactory();

	@Override
	public final Object a(dh componentContainer) {
		com.google.android.gms.common.internal.Preconditions.checkArgument(((AppContext) componentContainer.a(AppContext.class)).getApp().getName().equals("[DEFAULT]"), "FirebaseAutoMLModelManager doesn't support Nondefault FirebaseApp");
		return new AutoMLModelManager((AppContext) componentContainer.a(AppContext.class), ((ModelComponents.Factory) componentContainer.a(ModelComponents.Factory.class)).create(5));
	}
}

/*
 * Binder interface callback that receives one Bundle result through onResult.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface
{
	void onResult( Bundle bundle );
}

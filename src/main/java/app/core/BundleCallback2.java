/*
 * Binder interface with three callbacks, each taking one or two Bundles.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback2 extends IInterface {

    void onCallback(Bundle bundle);

    void onEvent(Bundle bundle, Bundle bundle2);

    void onStatus(Bundle bundle);
}

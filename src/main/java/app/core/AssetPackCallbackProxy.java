/*
 * Client-side binder proxy that forwards asset pack extraction callbacks to another process. The
 * constructor ties the remote binder to an interface descriptor. Each callback method takes a
 * fresh parcel from the base class, writes its bundles in argument order and sends the parcel
 * under a fixed transaction code.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Binder proxy for the asset pack extraction service callback.
 */
public final class AssetPackCallbackProxy extends BinderProxy2 implements BundleCallback2 {

  public AssetPackCallbackProxy(IBinder binder) {
    super(binder, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
  }

  /** {@inheritDoc} */
  @Override
  public final void onEvent(Bundle bundle, Bundle bundle2) {
    // The receiving stub reads the two bundles in this order and selects the handler by the code,
    // so order and codes must stay in step with it.
    Parcel data = obtainParcel();
    ParcelHelper.writeParcelable(data, bundle);
    ParcelHelper.writeParcelable(data, bundle2);
    sendTransaction(2, data);
  }

  /** {@inheritDoc} */
  @Override
  public final void onCallback(Bundle bundle) {
    Parcel data = obtainParcel();
    ParcelHelper.writeParcelable(data, bundle);
    sendTransaction(3, data);
  }

  /** {@inheritDoc} */
  @Override
  public final void onStatus(Bundle bundle) {
    Parcel data = obtainParcel();
    ParcelHelper.writeParcelable(data, bundle);
    sendTransaction(4, data);
  }
}

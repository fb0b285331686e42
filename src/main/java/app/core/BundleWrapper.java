/*
 * Holds an Android Bundle and exposes typed reads, key iteration and parcel writing. Writing
 * always works on a copy, while unwrapBundle hands back the held bundle itself.
 */
package app.core;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class BundleWrapper extends BaseParcelable implements Iterable<String> {
  public final Bundle bundle;

  public final int size() {
    return this.bundle.size();
  }

  @Override
  public final String toString() {
    return this.bundle.toString();
  }

  @Override
  public final Iterator<String> iterator() {
    return new BundleKeyIterator(this);
  }

  public final Object get(String key) {
    return this.bundle.get(key);
  }

  public final Long getLong(String key) {
    // Bundle.getLong returns 0 for a missing key, so this never yields null even though it returns
    // a boxed Long.
    return this.bundle.getLong(key);
  }

  public final Double getDouble(String key) {
    // As with getLong, a missing key reads as 0.0 rather than null.
    return this.bundle.getDouble(key);
  }

  public final String getString(String key) {
    return this.bundle.getString(key);
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The bundle copy is written as field 2 between an object header and its finish call. The
    // header position must be passed back so that the length can be filled in.
    int headerPosition = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeBundle(out, 2, this.toBundle(), false);
    SafeParcelWriter.finishObjectHeader(out, headerPosition);
  }

  public final Bundle toBundle() {
    // Uses Bundle's copy constructor, so later puts on the copy do not touch the held bundle.
    return new Bundle(this.bundle);
  }

  public static final Parcelable.Creator<BundleWrapper> CREATOR = new BundleHolderCreator();

  public BundleWrapper(Bundle bundle) {
    this.bundle = bundle;
  }

  public static Bundle unwrapBundle(BundleWrapper wrapper) {
    // Returns the held bundle itself, not the copy that toBundle makes.
    return wrapper.bundle;
  }
}

package app.core;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** {@link AssetPackState}s keyed by pack name, together with the total download size. */
public abstract class AssetPackStates {

  /** The total number of bytes to download. */
  public abstract long totalBytes();

  /** A map of all pack states indexed by their pack names. */
  public abstract Map<String, AssetPackState> packStates();

  public static AssetPackStates create(long totalBytes, Map<String, AssetPackState> packStates) {
    return new ia3(totalBytes, packStates);
  }

  /** Creates an {@code AssetPackStates} from a {@link Bundle}. */
  public static AssetPackStates fromBundle(Bundle bundle, PackContext context) {
    return fromBundleAndRequested(bundle, context, new ArrayList<>());
  }

  /**
   * Creates an {@code AssetPackStates} from a {@link Bundle} including a list of
   * requested pack names.
   */
  public static AssetPackStates fromBundleAndRequested(
      Bundle bundle, PackContext context, List<String> requestedPackNames) {
    return fromBundleWithMapper(
        bundle,
        context,
        requestedPackNames,
        ErrorMappers.INSTANCE);
  }

  /** Creates an {@code AssetPackStates} from a {@link Bundle} including a list of requested pack names */
  public static AssetPackStates fromBundleWithMapper(
      Bundle bundle,
      PackContext context,
      List<String> requestedPackNames,
      ErrorMapper errorMapper) {
    // Pack names whose states are present in the bundle.
    List<String> namesWithUpdate = bundle.getStringArrayList("pack_names");
    HashMap<String, AssetPackState> packStates = new HashMap<>();

    for (String name : namesWithUpdate) {
      packStates.put(name, AssetPackState.a(bundle, name, context, errorMapper));
    }
    // Requested packs are stored with status 4 and no progress.
    for (String name : requestedPackNames) {
      packStates.put(name, AssetPackState.b(name, 4, 0, 0L, 0L, 0.0));
    }

    return create(
        bundle.getLong("total_bytes_to_download"),
        packStates);
  }
}

/*
 * Single-method callback that is handed a BasePendingResult through onResult.
 */
package app.core;

import com.google.android.gms.common.api.internal.BasePendingResult;

public interface ResultCallback4 {
    void onResult(BasePendingResult<?> basePendingResult);

}

package app.core;

import android.os.Bundle;

/**
 * The listener for result.
 */
public interface ResultListener2 {
    void onResult(String requestKey, Bundle result);
}

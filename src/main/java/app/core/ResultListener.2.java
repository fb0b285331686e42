/*
 * Callback that receives a string key together with a Bundle of result data.
 */
package app.core;

import android.os.Bundle;

public interface ResultListener {
    void onResult(String key, Bundle bundle);
}

/*
 * Launches an activity with the caller's Intent unchanged and wraps the result code and returned
 * Intent, which may be null, into ActivityResultData.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

public final class IntentResultContract extends androidx.activity.result.contract.ActivityResultContract<Intent, ActivityResultData> {
    @Override
    public Intent createIntent(Context context, Intent intent) {
        return intent;
    }

    @Override
    public ActivityResultData parseResult(int i, Intent cropIntent) {
        return new ActivityResultData(i, cropIntent);
    }
}

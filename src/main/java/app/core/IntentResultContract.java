package app.core;

import android.content.Context;
import android.content.Intent;

public final class IntentResultContract extends ResultContract<Intent, ActivityResultData> {
    @Override
    public Intent createIntent(Context context, Intent intent) {
        return intent;
    }

    @Override
    public ActivityResultData parseResult(int i, Intent cropIntent) {
        return new ActivityResultData(i, cropIntent);
    }
}

/*
 * Carries an IntentSender, an optional fill-in Intent and a pair of flag ints, a mask and the
 * values under it, across process boundaries as a Parcelable. Builder takes the sender first, then
 * the optional intent and flags, and build passes them to the four-argument constructor.
 * writeToParcel and the Parcel constructor must keep the same field order: sender, intent, mask,
 * values. CREATOR rebuilds an instance by reading the fields back in that sequence.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public final class ActivityIntentRequest implements Parcelable {
    // The platform uses this to recreate instances; createFromParcel defers to the Parcel
    // constructor, and newArray only allocates an empty array of the given length.
    public static final Parcelable.Creator<ActivityIntentRequest> CREATOR = new Parcelable.Creator<ActivityIntentRequest>() {
        @Override
        public ActivityIntentRequest createFromParcel(Parcel parcel) {
            return new ActivityIntentRequest(parcel);
        }

        @Override
        public ActivityIntentRequest[] newArray(int i) {
            return new ActivityIntentRequest[i];
        }
    };
    public final Intent intent;
    public final IntentSender intentSender;
    public final int flagsMask;
    public final int flagsValues;

    // Starts with only the IntentSender; intent stays null and both flag ints stay 0 unless the
    // setters run.
    public static final class Builder {
        public Intent intent;
        public IntentSender intentSender;
        public int flagsMask;
        public int flagsValues;

        public Builder(IntentSender intentSender) {
            this.intentSender = intentSender;
        }

        /**
         * Passes mask before values, matching the constructor's parameter order rather than the
         * order of setFlags' arguments.
         */
        public ActivityIntentRequest build() {
            return new ActivityIntentRequest(this.intentSender, this.intent, this.flagsMask, this.flagsValues);
        }

        public Builder setIntent(Intent intent) {
            this.intent = intent;
            return this;
        }

        // The first argument holds the flag values, the second the mask.
        public Builder setFlags(int i, int i2) {
            this.flagsValues = i;
            this.flagsMask = i2;
            return this;
        }
    }

    // Reads in exactly the order writeToParcel writes; reordering either side would swap the two
    // flag ints or mismatch the parcelable casts.
    public ActivityIntentRequest(Parcel parcel) {
        this.intentSender = (IntentSender) parcel.readParcelable(IntentSender.class.getClassLoader());
        this.intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
        this.flagsMask = parcel.readInt();
        this.flagsValues = parcel.readInt();
    }

    // The third argument is the mask and the fourth the values; a Builder given setFlags(4, 6)
    // arrives here as (sender, intent, 6, 4).
    public ActivityIntentRequest(IntentSender intentSender, Intent intent, int i, int i2) {
        this.intentSender = intentSender;
        this.intent = intent;
        this.flagsMask = i;
        this.flagsValues = i2;
    }

    public Intent getIntent() {
        return this.intent;
    }

    public int getFlagsMask() {
        return this.flagsMask;
    }

    public int getFlagsValues() {
        return this.flagsValues;
    }

    public IntentSender getIntentSender() {
        return this.intentSender;
    }

    @Override
    public int describeContents() {
        // 0 means no special contents, such as file descriptors, are flagged for this parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.intentSender, i);
        parcel.writeParcelable(this.intent, i);
        parcel.writeInt(this.flagsMask);
        parcel.writeInt(this.flagsValues);
    }
}

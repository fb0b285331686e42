/*
 * Wraps an activity's result code and optional result Intent so they can travel between components
 * as a Parcelable. Both values are fixed at construction. writeToParcel and the Parcel
 * constructor, reached through CREATOR, must write and read the same fields in the same order.
 * toString renders the code through resultCodeToString.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public final class ActivityResultData implements Parcelable {
    public static final Parcelable.Creator<ActivityResultData> CREATOR =
                    new Creator<ActivityResultData>() {
                        @Override
                        public ActivityResultData createFromParcel(Parcel in) {
                            return new ActivityResultData(in);
                        }

                        @Override
                        public ActivityResultData[] newArray(int size) {
                            return new ActivityResultData[size];
                        }
                    };

    /**
     * Maps the two standard Activity result codes to their constant names and prints any other
     * value as its number: -1 gives "RESULT_OK", 0 gives "RESULT_CANCELED" and 7 gives "7".
     */
    public static String resultCodeToString(int requestCode) {
        switch (requestCode) {
            case 0: return "RESULT_CANCELED";
            case -1: return "RESULT_OK";
            default: return String.valueOf(requestCode);
        }
    }

    public final int resultCode;
    public final Intent data;

    public ActivityResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public Intent getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "ActivityResult{" +
                "resultCode=" + resultCodeToString(resultCode) +
                ", data=" + data +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        // A 0/1 presence flag comes before the Intent so that a null data can be written; the
        // Parcel constructor checks this flag before asking Intent.CREATOR to read anything.
        dest.writeInt(this.data == null ? 0 : 1);
        if (this.data != null) {
            this.data.writeToParcel(dest, flags);
        }
    }

    public ActivityResultData(Parcel in) {
        this.resultCode = in.readInt();
        this.data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }
}

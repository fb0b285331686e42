/*
 * Rebuilds a FaceParcel from a Parcel in SafeParcelable layout. It reads the object header to
 * learn the position where this object's data ends, then reads one field header at a time until
 * that position, storing the value of each known field id in a local and skipping any other id.
 * Fields absent from the parcel keep their initial values. All collected values then go to the
 * FaceParcel constructor in a single call.
 */
package app.core;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.face.internal.client.FaceParcel;
import com.google.android.gms.vision.face.internal.client.LandmarkParcel;

public final class FaceParcelCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		int end = SafeParcelReader.validateObjectHeader(in);
		LandmarkParcel[] landmarks = null;
		FaceFeatureParcel[] featureParcels = null;
		int field1 = 0;
		int field2 = 0;
		// When absent, fields 7, 8 and 14 stay at Float.MAX_VALUE and field 15 at -1, so a missing
		// value differs from a value read as 0.
		float field7 = Float.MAX_VALUE;
		float field8 = Float.MAX_VALUE;
		float field14 = Float.MAX_VALUE;
		float field3 = 0.0f;
		float field4 = 0.0f;
		float field5 = 0.0f;
		float field6 = 0.0f;
		float field10 = 0.0f;
		float field11 = 0.0f;
		float field12 = 0.0f;
		float field15 = -1.0f;
		while (in.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(in);
			switch (SafeParcelReader.getFieldId(header)) {
				case 1:
					field1 = SafeParcelReader.readInt(in, header);
					break;
				case 2:
					field2 = SafeParcelReader.readInt(in, header);
					break;
				case 3:
					field3 = SafeParcelReader.readFloat(in, header);
					break;
				case 4:
					field4 = SafeParcelReader.readFloat(in, header);
					break;
				case 5:
					field5 = SafeParcelReader.readFloat(in, header);
					break;
				case 6:
					field6 = SafeParcelReader.readFloat(in, header);
					break;
				case 7:
					field7 = SafeParcelReader.readFloat(in, header);
					break;
				case 8:
					field8 = SafeParcelReader.readFloat(in, header);
					break;
				case 9:
					landmarks = SafeParcelReader.createTypedArray(in, header, LandmarkParcel.CREATOR);
					break;
				case 10:
					field10 = SafeParcelReader.readFloat(in, header);
					break;
				case 11:
					field11 = SafeParcelReader.readFloat(in, header);
					break;
				case 12:
					field12 = SafeParcelReader.readFloat(in, header);
					break;
				case 13:
					featureParcels = SafeParcelReader.createTypedArray(in, header, FaceFeatureParcel.CREATOR);
					break;
				case 14:
					field14 = SafeParcelReader.readFloat(in, header);
					break;
				case 15:
					field15 = SafeParcelReader.readFloat(in, header);
					break;
				default:
					// Unknown ids are skipped using the size recorded in their header, so extra
					// fields do not stop the parse.
					SafeParcelReader.skipUnknownField(in, header);
					break;
			}
		}
		SafeParcelReader.ensureAtEnd(in, end);
		// Arguments are not in field-id order: field14 follows field8 and precedes the landmarks,
		// so match the constructor's order when adding fields.
		return new FaceParcel(field1, field2, field3, field4, field5, field6, field7, field8, field14, landmarks, field10, field11, field12, featureParcels, field15);
	}

	@Override
	public final Object[] newArray(int size) {
		return new FaceParcel[size];
	}
}

package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.face.internal.client.FaceParcel;
import com.google.android.gms.vision.face.internal.client.LandmarkParcel;

public final class FaceParcelCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		int end = ParcelFieldReader.validateHeader(in);
		LandmarkParcel[] landmarks = null;
		FaceFeatureParcel[] featureParcels = null;
		int field1 = 0;
		int field2 = 0;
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
			int header = ParcelFieldReader.readFieldHeader(in);
			switch (ParcelFieldReader.getFieldId(header)) {
				case 1:
					field1 = ParcelFieldReader.readInt(in, header);
					break;
				case 2:
					field2 = ParcelFieldReader.readInt(in, header);
					break;
				case 3:
					field3 = ParcelFieldReader.readFloat(in, header);
					break;
				case 4:
					field4 = ParcelFieldReader.readFloat(in, header);
					break;
				case 5:
					field5 = ParcelFieldReader.readFloat(in, header);
					break;
				case 6:
					field6 = ParcelFieldReader.readFloat(in, header);
					break;
				case 7:
					field7 = ParcelFieldReader.readFloat(in, header);
					break;
				case 8:
					field8 = ParcelFieldReader.readFloat(in, header);
					break;
				case 9:
					landmarks = ParcelFieldReader.createTypedArray(in, header, LandmarkParcel.CREATOR);
					break;
				case 10:
					field10 = ParcelFieldReader.readFloat(in, header);
					break;
				case 11:
					field11 = ParcelFieldReader.readFloat(in, header);
					break;
				case 12:
					field12 = ParcelFieldReader.readFloat(in, header);
					break;
				case 13:
					featureParcels = ParcelFieldReader.createTypedArray(in, header, FaceFeatureParcel.CREATOR);
					break;
				case 14:
					field14 = ParcelFieldReader.readFloat(in, header);
					break;
				case 15:
					field15 = ParcelFieldReader.readFloat(in, header);
					break;
				default:
					ParcelFieldReader.skipField(in, header);
					break;
			}
		}
		ParcelFieldReader.ensureAtEnd(in, end);
		return new FaceParcel(field1, field2, field3, field4, field5, field6, field7, field8, field14, landmarks, field10, field11, field12, featureParcels, field15);
	}

	@Override
	public final Object[] newArray(int size) {
		return new FaceParcel[size];
	}
}

/*
 * Rebuilds a BarcodeResult from a Parcel written in the SafeParcel format. createFromParcel reads
 * the object header to learn where the object ends, then reads tagged fields until that position,
 * matching each field id to a local and skipping ids it does not know. Fields never seen keep
 * their defaults: null for objects and arrays, 0 for the two ints and false for the flag. newArray
 * supplies typed arrays for Parcelable array reads.
 */
package app.core;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class DataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position just past this object, so the loop stops at this object's
        // boundary even when more data follows in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Point[] cornerPoints = null;
        byte[] rawBytes = null;
        BarcodeResult.EmailData email = null;
        BarcodeResult.PhoneData phone = null;
        BarcodeResult.SmsData sms = null;
        BarcodeResult.WifiData wifi = null;
        BarcodeResult.UrlBookmarkData url = null;
        BarcodeResult.GeoPointData geoPoint = null;
        BarcodeResult.CalendarEventData calendarEvent = null;
        BarcodeResult.ContactInfoData contactInfo = null;
        BarcodeResult.DriverLicenseData driverLicense = null;
        String rawValue = null;
        String displayValue = null;
        int format = 0;
        int valueFormat = 0;
        boolean recognized = false;
        // Fields may arrive in any order, and a repeated id overwrites the earlier value since
        // each case just assigns. Example: a parcel holding only ids 2 and 3 yields a result with
        // format and rawValue set and every other argument null, 0 or false.
        while (parcel.dataPosition() < end) {
            // The header carries the field id together with its length; getFieldId extracts the
            // id, and the full header is passed to each reader so it knows how many bytes to
            // consume.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    format = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    rawValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    displayValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    valueFormat = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    cornerPoints = (Point[]) SafeParcelReader.createTypedArray(parcel, header, Point.CREATOR);
                    break;
                case 7:
                    email = (BarcodeResult.EmailData) SafeParcelReader.createParcelable(parcel, header, BarcodeResult.EmailData.CREATOR);
                    break;
                case 8:
                    phone = (BarcodeResult.PhoneData) SafeParcelReader.createParcelable(parcel, header, BarcodeResult.PhoneData.CREATOR);
                    break;
                case 9:
                    sms = (BarcodeResult.SmsData) SafeParcelReader.createParcelable(parcel, header, BarcodeResult.SmsData.CREATOR);
                    break;
                case 10:
                    wifi = (BarcodeResult.WifiData) SafeParcelReader.createParcelable(parcel, header, BarcodeResult.WifiData.CREATOR);
                    break;
                case 11:
                    url = (BarcodeResult.UrlBookmarkData) SafeParcelReader.createParcelable(parcel, header, BarcodeResult.UrlBookmarkData.CREATOR);
                    break;
                case 12:
                    geoPoint = (BarcodeResult.GeoPointData) SafeParcelReader.createParcelable(parcel, header, BarcodeResult.GeoPointData.CREATOR);
                    break;
                case 13:
                    calendarEvent = (BarcodeResult.CalendarEventData) SafeParcelReader.createParcelable(parcel, header, BarcodeResult.CalendarEventData.CREATOR);
                    break;
                case 14:
                    contactInfo = (BarcodeResult.ContactInfoData) SafeParcelReader.createParcelable(parcel, header, BarcodeResult.ContactInfoData.CREATOR);
                    break;
                case 15:
                    driverLicense = (BarcodeResult.DriverLicenseData) SafeParcelReader.createParcelable(parcel, header, BarcodeResult.DriverLicenseData.CREATOR);
                    break;
                case 16:
                    rawBytes = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 17:
                    recognized = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids, including 1 and anything above 17, are skipped by their
                    // recorded length so parcels carrying extra fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not land exactly on end, which catches a field that consumed too
        // many or too few bytes.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in ascending field-id order, from format (2) to recognized (17).
        return new BarcodeResult(format, rawValue, displayValue, valueFormat, cornerPoints, email, phone, sms, wifi, url, geoPoint, calendarEvent, contactInfo, driverLicense, rawBytes, recognized);
    }

    @Override
    public final Object[] newArray(int size) {
        // Elements start as null for the Parcelable framework to fill.
        return new BarcodeResult[size];
    }
}

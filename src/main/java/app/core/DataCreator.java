package app.core;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class DataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's fields stop; the loop must not read past
        // it.
        int end = ParcelFieldReader.validateObjectHeader(parcel);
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
        // Fields missing from the parcel keep these defaults: null for objects, 0 for ints, false
        // for the flag.
        int format = 0;
        int valueFormat = 0;
        boolean recognized = false;
        // Fields may come in any order, and a repeated id overwrites the earlier value. For
        // example, format 5 then format 7 leaves 7.
        while (parcel.dataPosition() < end) {
            int header = ParcelFieldReader.readHeader(parcel);
            switch (ParcelFieldReader.getFieldId(header)) {
                case 2:
                    format = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 3:
                    rawValue = ParcelFieldReader.createString(parcel, header);
                    break;
                case 4:
                    displayValue = ParcelFieldReader.createString(parcel, header);
                    break;
                case 5:
                    valueFormat = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 6:
                    cornerPoints = (Point[]) ParcelFieldReader.createTypedArray(parcel, header, Point.CREATOR);
                    break;
                case 7:
                    email = (BarcodeResult.EmailData) ParcelFieldReader.createParcelable(parcel, header, BarcodeResult.EmailData.CREATOR);
                    break;
                case 8:
                    phone = (BarcodeResult.PhoneData) ParcelFieldReader.createParcelable(parcel, header, BarcodeResult.PhoneData.CREATOR);
                    break;
                case 9:
                    sms = (BarcodeResult.SmsData) ParcelFieldReader.createParcelable(parcel, header, BarcodeResult.SmsData.CREATOR);
                    break;
                case 10:
                    wifi = (BarcodeResult.WifiData) ParcelFieldReader.createParcelable(parcel, header, BarcodeResult.WifiData.CREATOR);
                    break;
                case 11:
                    url = (BarcodeResult.UrlBookmarkData) ParcelFieldReader.createParcelable(parcel, header, BarcodeResult.UrlBookmarkData.CREATOR);
                    break;
                case 12:
                    geoPoint = (BarcodeResult.GeoPointData) ParcelFieldReader.createParcelable(parcel, header, BarcodeResult.GeoPointData.CREATOR);
                    break;
                case 13:
                    calendarEvent = (BarcodeResult.CalendarEventData) ParcelFieldReader.createParcelable(parcel, header, BarcodeResult.CalendarEventData.CREATOR);
                    break;
                case 14:
                    contactInfo = (BarcodeResult.ContactInfoData) ParcelFieldReader.createParcelable(parcel, header, BarcodeResult.ContactInfoData.CREATOR);
                    break;
                case 15:
                    driverLicense = (BarcodeResult.DriverLicenseData) ParcelFieldReader.createParcelable(parcel, header, BarcodeResult.DriverLicenseData.CREATOR);
                    break;
                case 16:
                    rawBytes = ParcelFieldReader.createByteArray(parcel, header);
                    break;
                case 17:
                    recognized = ParcelFieldReader.readBoolean(parcel, header);
                    break;
                default:
                    // Ids not listed here, including 1, are skipped by their length, so added
                    // fields do not break reading.
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at end, so a malformed length fails here and not
        // later.
        ParcelFieldReader.ensureAtEnd(parcel, end);
        // Argument order must match the BarcodeResult constructor, and format and valueFormat must
        // not be swapped.
        return new BarcodeResult(format, rawValue, displayValue, valueFormat, cornerPoints, email, phone, sms, wifi, url, geoPoint, calendarEvent, contactInfo, driverLicense, rawBytes, recognized);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BarcodeResult[size];
    }
}

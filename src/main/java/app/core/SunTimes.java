/*
 * Computes sunrise and sunset in epoch milliseconds for a given time, latitude and longitude using
 * an approximate solar equation. It stores them with a polarState flag in public fields of a
 * shared, lazily created instance. Each computeSunTimes call overwrites the previous results, so
 * callers read the fields right after calling it.
 */
package app.core;

public class SunTimes {

    public int polarState;
    public long sunrise;
    public long sunset;

    public static SunTimes instance;

    public static SunTimes getInstance() {
        if (instance == null) {
            instance = new SunTimes();
        }

        return instance;
    }

    public void computeSunTimes(long dateInMillis, double lat, double lng) {
        long jan1st2000 = 946728000000L;
        // Whole and fractional days since the reference time; for example, 36 hours of millis
        // gives 1.5.
        float day = ((float) (dateInMillis - jan1st2000)) / 86400000;
        // Longitude as a fraction of a day, west positive: lng -90 gives offset 0.25.
        double offset = -lng / 360;

        float M = 0.01720197f * day + 6.24006f;

        double E = M + 0.03341960161924362 * Math.sin(M) + 0.00034906598739326 * Math.sin(2 * M) + 5.236000106378924e-06 * Math.sin(3 * M);

        E = E + 1.796593063 + Math.PI;

        long n = Math.round(day - 0.0009f - offset);

        double Js = n + 0.0009f + offset + 0.0053 * Math.sin(M) + -0.0069 * Math.sin(2 * E);

        double declination = Math.asin(Math.sin(E) * Math.sin(0.4092797040939331));

        double va = -0.10471975803375244;

        double hourAngle = (Math.sin(va) - Math.sin(lat * 0.01745329238474369) * Math.sin(declination)) / (Math.cos(lat * 0.01745329238474369) * Math.cos(declination));

        // hourAngle holds a cosine here, and acos has no answer outside [-1, 1], so both times
        // become -1 and only polarState tells the two cases apart.
        if (hourAngle >= 1) {
            // Never rises
            polarState = 1;
            sunset = -1;
            sunrise = -1;
            return;
        } else if (hourAngle <= -1) {
            // Never sets
            polarState = 0;
            sunset = -1;
            sunrise = -1;
            return;
        }
        // Turns the angle into a fraction of a day: an acos of π/2 gives 0.25, putting sunrise and
        // sunset six hours either side of Js.
        hourAngle = (float) (Math.acos(hourAngle) / (2 * Math.PI));

        double sunsetDay = Js + hourAngle;

        // Converting back to millis.
        sunset = Math.round(sunsetDay * 86400000) + jan1st2000;

        double sunriseDay = Js - hourAngle;
        sunrise = Math.round(sunriseDay * 86400000) + jan1st2000;

        // polarState ends as 0 only when dateInMillis lies strictly between the computed sunrise
        // and sunset; otherwise it is 1.
        if (!(sunrise < dateInMillis && sunset > dateInMillis)) {
            // The given time is not between sunrise and sunset.
            polarState = 1;
            return;
        }

        polarState = 0;
    }
}

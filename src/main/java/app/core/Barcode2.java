package app.core;

/** A barcode the scanner read: rawValue is the text it carries. */
public final class Barcode2 {
    public final String rawValue;

    public Barcode2(String rawValue) {
        this.rawValue = rawValue;
    }
}

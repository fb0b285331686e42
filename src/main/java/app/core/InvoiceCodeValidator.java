/*
 * Decides whether an integer status code is one the app handles.
 */
package app.core;

public final class InvoiceCodeValidator {

    public static final boolean isSupported(int status) {
        return isSupportedCode(status);
    }

    // Codes 2..44 except 21, plus 51
    public static final boolean isSupportedCode(int status) {
        // && binds before ||, so 21 fails and 51 passes.
        return (2 <= status && status <= 44) && status != 21 || status == 51;
    }
}

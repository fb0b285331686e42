/*
 * Shows a month-and-year picker in an alert dialog and reports the chosen pair to an
 * OnDateSetListener. The constructor inflates the picker layout, wraps it in a PickerController
 * and seeds it with the starting year and month. From then on the controller supplies the
 * selection for onClick, save and restore, and it takes minimum and maximum bounds in
 * milliseconds. The two shorter constructors fall back to theme 0 and a shown title.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import hu.gov.nav.szamlazo.R;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

public final class MonthYearPickerDialog extends AlertDialog implements DialogInterface.OnClickListener, PickerController.OnValueChangeListener {
    public static final String KEY_YEAR;
    public static final String KEY_MONTH;
    /**
     * May be null, in which case onClick reports nothing.
     */
    public final OnDateSetListener listener;
    public final PickerController controller;

    public interface OnDateSetListener {
        void onDateSet(int year, int month);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(EmptyMarker3 emptyMarker3) {
            this();
        }
    }

    static {
        MonthYearPickerDialog.Companion companion = new MonthYearPickerDialog.Companion(null);
        KEY_YEAR = "year";
        KEY_MONTH = "month";
    }

    @SuppressLint("InflateParams")
    public MonthYearPickerDialog(Context context, int themeResId, int year, int month, boolean showTitle, OnDateSetListener onDateSetListener) {
        super(context, themeResId);
        this.listener = onDateSetListener;
        Context dialogContext = getContext();
        Intrinsics.checkNotNullExpressionValue(dialogContext, "getContext()");
        View inflate = LayoutInflater.from(dialogContext).inflate(R.layout.month_year_picker, null);
        setView(inflate);
        if (showTitle) {
            // The title is built from the starting values only when showTitle is true; otherwise
            // none is set here.
            updateTitle(year, month);
        }
        setButton(-1, dialogContext.getString(17039370), this);
        setButton(-2, dialogContext.getString(17039360), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        this.controller = new PickerController(new MonthYearPicker(inflate));
        // The controller must exist before setDate, which also receives this dialog as its change
        // listener.
        this.controller.setDate(year, month, this);
    }

    public MonthYearPickerDialog(Context context, int year, int month, OnDateSetListener onDateSetListener) {
        this(context, 0, year, month, onDateSetListener);
    }

    public MonthYearPickerDialog(Context context, int themeResId, int year, int month, OnDateSetListener onDateSetListener) {
        this(context, themeResId, year, month, true, onDateSetListener);
    }

    /**
     * Months count from 0, so month 2 picks the third name from getMonths(). That name is
     * upper-cased in the default locale and joined to the year with a spaced hyphen, and an index
     * outside the array throws ArrayIndexOutOfBoundsException.
     */
    public final void updateTitle(int year, int month) {
        Locale locale = Locale.getDefault();
        // The no-argument DateFormatSymbols also takes its month names from the default locale.
        String str = new DateFormatSymbols().getMonths()[month];
        Intrinsics.checkNotNullExpressionValue(str, "DateFormatSymbols().getMonths()[monthOfYear]");
        Intrinsics.checkNotNullExpressionValue(locale, "locale");
        String upperCase = str.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase(locale)");
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = String.format(locale, "%s - %s", Arrays.copyOf(new Object[]{upperCase, Integer.valueOf(year)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
        setDialogTitle(format);
    }

    public final void setDialogTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "title");
        super.setTitle(str);
    }

    public final void setMinDate(long minDate) {
        controller.setMinDateInMillis(minDate);
    }

    public final void setMaxDate(long maxDate) {
        controller.setMaxDateInMillis(maxDate);
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // A value of -2 cancels the dialog, -1 passes the controller's current year and month to
        // the listener, and any other value does nothing.
        if (which != -2) {
            if (which == -1) {
                OnDateSetListener onDateSetListener = this.listener;
                if (onDateSetListener != null) {
                    onDateSetListener.onDateSet(controller.getSelectedYear(), controller.getSelectedMonth());
                    return;
                }
                return;
            }
            return;
        }
        cancel();
    }

    public void onRestoreInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "savedInstanceState");
        super.onRestoreInstanceState(bundle);
        // Restores the selection saved under KEY_YEAR and KEY_MONTH; a missing key reads as 0
        // through Bundle.getInt.
        controller.setDate(bundle.getInt(KEY_YEAR), bundle.getInt(KEY_MONTH), this);
    }

    public Bundle onSaveInstanceState() {
        Bundle onSaveInstanceState = super.onSaveInstanceState();
        Intrinsics.checkNotNullExpressionValue(onSaveInstanceState, "super.onSaveInstanceState()");
        // The values come from the controller, so the saved pair is whatever is selected at that
        // moment, not the constructor's arguments.
        onSaveInstanceState.putInt(KEY_YEAR, controller.getSelectedYear());
        onSaveInstanceState.putInt(KEY_MONTH, controller.getSelectedMonth());
        return onSaveInstanceState;
    }
}

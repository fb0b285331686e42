/*
 * Helpers for RecyclerView view holders: getting the item view's Context and resolving string
 * resources through it, converting between pixels and density-independent pixels with the system
 * display density, and turning an optional date interval into query filters. The Kotlin Intrinsics
 * checks throw if a receiver, argument or result is null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nav.gov.hu.icon.network.model.osa.invoices.request.QueryOperator;
import nav.gov.hu.icon.network.model.osa.invoices.request.QueryType;

public final class RecyclerViewHolderUtilsKt {
    public static final Context getContext(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "<this>");
        Context context = viewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        return context;
    }

    public static final int pxToDp(int n) {
        // Uses the system-wide density rather than the view's own and truncates toward zero; for
        // example 45 px at density 2.0 gives 22 dp, not 23.
        return (int)((float)n / Resources.getSystem().getDisplayMetrics().density);
    }

    public static final int dpToPx(int n) {
        // Also truncates, so 3 dp at density 1.5 gives 4 px because 4.5 is cut down.
        return (int)((float)n * Resources.getSystem().getDisplayMetrics().density);
    }

    public static final String getString(RecyclerView.ViewHolder viewHolder, int n) {
        Intrinsics.checkNotNullParameter(viewHolder, "<this>");
        String string = RecyclerViewHolderUtilsKt.getContext(viewHolder).getString(n);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(stringRes)");
        return string;
    }

    public static final String getString(RecyclerView.ViewHolder viewHolder, int n, Object ... objectArray) {
        Intrinsics.checkNotNullParameter(viewHolder, "<this>");
        Intrinsics.checkNotNullParameter(objectArray, "formatArgs");
        Context context = RecyclerViewHolderUtilsKt.getContext(viewHolder);
        // A copy of the varargs array is passed on as the format arguments.
        Object[] objectArray2 = Arrays.copyOf(objectArray, objectArray.length);
        String string = context.getString(n, objectArray2);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(stringRes, *formatArgs)");
        return string;
    }

    public static final List<QueryType> toQueryTypes(DateInterval object) {
        // Returns null, not an empty list, when no interval is given; an interval with neither
        // date gives an empty list.
        ArrayList<QueryType> arrayList = null;
        if (object != null) {
            arrayList = new ArrayList<QueryType>();
            Number number = object.getStartDate();
            if (number != null) {
                // The start date becomes a greater-or-equal bound and the end date a less-or-equal
                // bound, each formatted by DateUtils2 from its long value; an interval with only
                // an end date gives one LTE entry.
                arrayList.add(new QueryType(DateUtils2.formatDayRange(number.longValue()), QueryOperator.GTE));
            }
            Number endDate = object.getEndDate();
            if (endDate != null) {
                arrayList.add(new QueryType(DateUtils2.formatDayRange(endDate.longValue()), QueryOperator.LTE));
            }
        }
        return arrayList;
    }
}

/*
 * Turns a TextView's current text into a spoken content description through the
 * ContentDescriptionFormatter singleton, and installs accessibility delegates that add custom node
 * actions or a labelled action. Each apply method reads the text once, when it is called, so it
 * must run after the text is set; a later setText leaves the old description in place.
 * addLongClickAction and announceResource pass through to addAccessibilityActions and
 * announceText. Each call that installs a delegate replaces the view's previous delegate, so
 * combining two of them on one view keeps only the last.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import kotlin.collections.ArraysKt;

public final class AccessibilityViewUtils {
    /**
     * Passes the view's Context, its text flattened to a String (toString drops any styling spans)
     * and the given type to formatContentDescription, and stores the result as the description.
     */
    public static final void applyContentDescription(TextView textView, NumberingType contentDescriptionType) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(contentDescriptionType, "contentDescriptionType");
        ContentDescriptionFormatter contentDescriptionFormatter = ContentDescriptionFormatter.INSTANCE;
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        textView.setContentDescription(contentDescriptionFormatter.formatContentDescription(context, textView.getText().toString(), contentDescriptionType));
    }

    /**
     * Same pattern, but through formatDate, which takes only the text and no Context.
     */
    public static final void applyPlainContentDescription(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setContentDescription(ContentDescriptionFormatter.INSTANCE.formatDate(textView.getText().toString()));
    }

    /**
     * Routes the text through formatDateInterval together with the view's Context.
     */
    public static final void applyLocalizedDescription(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        ContentDescriptionFormatter contentDescriptionFormatter = ContentDescriptionFormatter.INSTANCE;
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        textView.setContentDescription(contentDescriptionFormatter.formatDateInterval(context, textView.getText().toString()));
    }

    /**
     * Context-free like applyPlainContentDescription, but through formatDateTime.
     */
    public static final void applyFormattedDescription(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setContentDescription(ContentDescriptionFormatter.INSTANCE.formatDateTime(textView.getText().toString()));
    }

    /**
     * Routes the text through formatSerialNumber together with the view's Context.
     */
    public static final void applyStatusDescription(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        ContentDescriptionFormatter contentDescriptionFormatter = ContentDescriptionFormatter.INSTANCE;
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        textView.setContentDescription(contentDescriptionFormatter.formatSerialNumber(context, textView.getText().toString()));
    }

    /**
     * The varargs array is captured by the delegate and reread every time node info is built, so
     * changing the array afterwards changes the actions reported.
     */
    public static final void addAccessibilityActions(final View view, final AccessibilityNodeInfoCompat.AccessibilityActionCompat... actions) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(actions, "actions");
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                Intrinsics.checkNotNullParameter(host, "host");
                Intrinsics.checkNotNullParameter(info, "info");
                // super runs first so the host's default node state is filled in; clearing the
                // flags before this call would let super set them again.
                super.onInitializeAccessibilityNodeInfo(host, info);
                for (AccessibilityNodeInfoCompat.AccessibilityActionCompat action : actions) {
                    info.addAction(action);
                }
                // When ACTION_CLICK or ACTION_LONG_CLICK is among the added actions, the matching
                // clickable or long-clickable flag is cleared on the node info only; the view
                // itself keeps its own clickable state.
                if (ArraysKt.contains(actions, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)) {
                    info.setClickable(false);
                }
                if (ArraysKt.contains(actions, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK)) {
                    info.setLongClickable(false);
                }
            }
        });
    }

    /**
     * Shorthand for addAccessibilityActions with ACTION_LONG_CLICK alone, so it also clears the
     * node's long-clickable flag.
     */
    public static final void addLongClickAction(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        AccessibilityNodeInfoCompat.AccessibilityActionCompat ACTION_LONG_CLICK = AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK;
        Intrinsics.checkNotNullExpressionValue(ACTION_LONG_CLICK, "ACTION_LONG_CLICK");
        addAccessibilityActions(view, ACTION_LONG_CLICK);
    }

    /**
     * i is a string resource id resolved with the view's Context; an unknown id makes getString
     * throw Resources.NotFoundException.
     */
    public static final void announceResource(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        String string = view.getContext().getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(announcementRes)");
        announceText(view, string);
    }

    /**
     * Labels action id 16 with the announcement text, and does so only on nodes that report
     * clickable once super has run; a non-clickable view gets no extra action.
     */
    public static final void announceText(final View view, final String announcement) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(announcement, "announcement");
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                boolean z = false;
                super.onInitializeAccessibilityNodeInfo(host, info);
                // The null check guards info before isClickable is read; super has already
                // received it either way.
                if (info != null && info.isClickable()) {
                    z = true;
                }
                if (z) {
                    info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, announcement));
                }
            }
        });
    }
}

package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class AccessibilityViewUtils {
    public static final void applyContentDescription(TextView textView, NumberingType contentDescriptionType) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(contentDescriptionType, "contentDescriptionType");
        ContentDescriptionFormatter contentDescriptionFormatter = ContentDescriptionFormatter.INSTANCE;
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        textView.setContentDescription(contentDescriptionFormatter.formatContentDescription(context, textView.getText().toString(), contentDescriptionType));
    }

    public static final void applyPlainContentDescription(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setContentDescription(ContentDescriptionFormatter.INSTANCE.formatDate(textView.getText().toString()));
    }

    public static final void applyLocalizedDescription(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        ContentDescriptionFormatter contentDescriptionFormatter = ContentDescriptionFormatter.INSTANCE;
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        textView.setContentDescription(contentDescriptionFormatter.formatDateInterval(context, textView.getText().toString()));
    }

    public static final void applyFormattedDescription(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setContentDescription(ContentDescriptionFormatter.INSTANCE.formatDateTime(textView.getText().toString()));
    }

    public static final void applyStatusDescription(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        ContentDescriptionFormatter contentDescriptionFormatter = ContentDescriptionFormatter.INSTANCE;
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        textView.setContentDescription(contentDescriptionFormatter.formatSerialNumber(context, textView.getText().toString()));
    }

    public static final void addAccessibilityActions(final View view, final l0.a... actions) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(actions, "actions");
        y23.r0(view, new h0() {
            @Override
            public void g(View host, l0 info) {
                Intrinsics.checkNotNullParameter(host, "host");
                Intrinsics.checkNotNullParameter(info, "info");
                super.g(host, info);
                for (l0.a action : actions) {
                    info.T(action);
                }
                if (g6.s(actions, l0.a.g)) {
                    info.d0(false);
                }
                if (g6.s(actions, l0.a.h)) {
                    info.o0(false);
                }
            }
        });
    }

    public static final void addLongClickAction(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        l0.a ACTION_LONG_CLICK = l0.a.h;
        Intrinsics.checkNotNullExpressionValue(ACTION_LONG_CLICK, "ACTION_LONG_CLICK");
        addAccessibilityActions(view, ACTION_LONG_CLICK);
    }

    public static final void announceResource(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        String string = view.getContext().getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(announcementRes)");
        announceText(view, string);
    }

    public static final void announceText(final View view, final String announcement) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(announcement, "announcement");
        y23.r0(view, new h0() {
            @Override
            public void g(View host, l0 info) {
                boolean z = false;
                super.g(host, info);
                if (info != null && info.E()) {
                    z = true;
                }
                if (z) {
                    info.b(new l0.a(16, announcement));
                }
            }
        });
    }
}

package app.core;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class AccessibilityViewUtils {
    public static final void applyContentDescription(TextView textView, NumberingType contentDescriptionType) {
        xy0.f(textView, "<this>");
        xy0.f(contentDescriptionType, "contentDescriptionType");
        ContentDescriptionFormatter contentDescriptionFormatter = ContentDescriptionFormatter.INSTANCE;
        Context context = textView.getContext();
        xy0.e(context, "context");
        textView.setContentDescription(contentDescriptionFormatter.formatContentDescription(context, textView.getText().toString(), contentDescriptionType));
    }

    public static final void applyPlainContentDescription(TextView textView) {
        xy0.f(textView, "<this>");
        textView.setContentDescription(ContentDescriptionFormatter.INSTANCE.formatDate(textView.getText().toString()));
    }

    public static final void applyLocalizedDescription(TextView textView) {
        xy0.f(textView, "<this>");
        ContentDescriptionFormatter contentDescriptionFormatter = ContentDescriptionFormatter.INSTANCE;
        Context context = textView.getContext();
        xy0.e(context, "context");
        textView.setContentDescription(contentDescriptionFormatter.formatDateInterval(context, textView.getText().toString()));
    }

    public static final void applyFormattedDescription(TextView textView) {
        xy0.f(textView, "<this>");
        textView.setContentDescription(ContentDescriptionFormatter.INSTANCE.formatDateTime(textView.getText().toString()));
    }

    public static final void applyStatusDescription(TextView textView) {
        xy0.f(textView, "<this>");
        ContentDescriptionFormatter contentDescriptionFormatter = ContentDescriptionFormatter.INSTANCE;
        Context context = textView.getContext();
        xy0.e(context, "context");
        textView.setContentDescription(contentDescriptionFormatter.formatSerialNumber(context, textView.getText().toString()));
    }

    public static final void addAccessibilityActions(final View view, final l0.a... actions) {
        xy0.f(view, "<this>");
        xy0.f(actions, "actions");
        y23.r0(view, new h0() {
            @Override
            public void g(View host, l0 info) {
                xy0.f(host, "host");
                xy0.f(info, "info");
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
        xy0.f(view, "<this>");
        l0.a ACTION_LONG_CLICK = l0.a.h;
        xy0.e(ACTION_LONG_CLICK, "ACTION_LONG_CLICK");
        addAccessibilityActions(view, ACTION_LONG_CLICK);
    }

    public static final void announceResource(View view, int i) {
        xy0.f(view, "<this>");
        String string = view.getContext().getString(i);
        xy0.e(string, "context.getString(announcementRes)");
        announceText(view, string);
    }

    public static final void announceText(final View view, final String announcement) {
        xy0.f(view, "<this>");
        xy0.f(announcement, "announcement");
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

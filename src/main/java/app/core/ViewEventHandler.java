/*
 * Handles a view event described by a BaseHandler subtype and returns a boolean result from
 * handle. Each subtype only identifies the event kind and inherits a restoreState that does
 * nothing unless overridden.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

public interface ViewEventHandler {

    public static abstract class BaseHandler {
        public void restoreState(Bundle bundle) {
        }
    }

    public static final class ClickHandler extends BaseHandler {
    }

    public static final class LongClickHandler extends BaseHandler {
    }

    public static final class ScrollHandler extends BaseHandler {
    }

    public static final class SwipeHandler extends BaseHandler {
    }

    public static final class DragHandler extends BaseHandler {
    }

    public static final class FocusHandler extends BaseHandler {
    }

    public static final class HoverHandler extends BaseHandler {
    }

    boolean handle(View view, BaseHandler baseHandler);
}

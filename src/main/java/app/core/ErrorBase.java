package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A failed validation. messageId is the string resource of its message, or null when the message
 * comes from elsewhere.
 */
public abstract class ErrorBase extends BaseHolder {
    public final Integer messageId;

    public ErrorBase(Integer messageId) {
        this.messageId = messageId;
    }

    public ErrorBase(Integer messageId, DefaultConstructorMarker marker) {
        this(messageId);
    }

    public Integer getMessageId() {
        return this.messageId;
    }
}

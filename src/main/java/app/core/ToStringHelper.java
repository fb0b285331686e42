/*
 * Builds a string of the form Name{a=1, b=2} from name-value pairs, kept in order in a singly
 * linked list. The head node is an empty sentinel, and the tail is tracked so each append takes
 * constant time.
 */
package app.core;

import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ToStringHelper {
    public final String className;
    public final ValueNode head = new ValueNode((NodeMarker) null);
    /**
     * Starts at the sentinel, so the first addValue links directly after head.
     */
    public ValueNode tail = this.head;

    public ToStringHelper(String className) {
        this.className = Checks.notNull(className);
    }

    public ToStringHelper(String className, NodeMarker marker) {
        this(className);
    }

    public final ToStringHelper addValue(String name, @NullableDecl Object value) {
        ValueNode node = new ValueNode((NodeMarker) null);
        this.tail.next = node;
        this.tail = node;
        node.value = value;
        node.name = Checks.notNull(name);
        return this;
    }

    /**
     * Float, boolean and int values are stored as their String forms, so toString prints them
     * unchanged.
     */
    public final ToStringHelper addFloat(String name, float value) {
        return addValue(name, String.valueOf(value));
    }

    public final ToStringHelper addBoolean(String name, boolean value) {
        return addValue(name, String.valueOf(value));
    }

    public final ToStringHelper addInt(String name, int value) {
        return addValue(name, String.valueOf(value));
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder(32);
        builder.append(this.className);
        builder.append('{');
        ValueNode node = this.head.next;
        String separator = "";
        // The separator is empty for the first node and a comma with a space after it, so no
        // separator leads or trails.
        while (node != null) {
            Object value = node.value;
            builder.append(separator);
            String name = node.name;
            if (name != null) {
                builder.append(name);
                builder.append('=');
            }
            if (value == null || !value.getClass().isArray()) {
                builder.append(value);
            } else {
                // Strip the brackets of the one-element wrapper array
                String deepToString = Arrays.deepToString(new Object[]{value});
                // For example, an int array holding 1 and 2 becomes [[1, 2]] and prints as [1, 2];
                // nested arrays print deeply.
                builder.append(deepToString, 1, deepToString.length() - 1);
            }
            node = node.next;
            separator = ", ";
        }
        builder.append('}');
        return builder.toString();
    }
}

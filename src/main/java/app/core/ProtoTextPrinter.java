/*
 * Renders a message as indented protobuf-style text for debugging. printFields finds fields by
 * reflecting on the message's declared methods and decides which ones are set. It hands each name
 * and value to appendField, which writes one line per value and recurses through lists, maps, map
 * entries and nested messages, calling back into printFields with the indent raised by two.
 * Extensions and unknown fields follow the regular fields, and all output goes into one
 * StringBuilder passed down the calls.
 */
package app.core;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class ProtoTextPrinter {

    /**
     * Every field line starts with a newline, so the heading stays alone on the first line and
     * fields begin at indent 0.
     */
    public static String toDebugString(MessageCodec message, String heading) {
        StringBuilder sb = new StringBuilder();
        sb.append("# ");
        sb.append(heading);
        printFields(message, sb, 0);
        return sb.toString();
    }

    /**
     * Lists and maps are flattened: each element or entry is printed under the same name at the
     * same depth, so a list of three values gives three lines. The field must be non-null, because
     * any other value ends in a call to its toString.
     */
    public static final void appendField(StringBuilder sb, int depth, String name, Object field) {
        int i;
        if (field instanceof List) {
            for (Object element : (List) field) {
                appendField(sb, depth, name, element);
            }
            return;
        }
        if (field instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) field).entrySet()) {
                appendField(sb, depth, name, entry);
            }
            return;
        }
        sb.append('\n');
        for (int i2 = 0; i2 < depth; i2++) {
            sb.append(' ');
        }
        sb.append(name);
        // Strings are encoded as UTF-8 bytes before escaping, so they are quoted and escaped the
        // same way as byte fields.
        if (field instanceof String) {
            sb.append(": \"");
            sb.append(TextEscaper.escape(ByteSequence.copyFromUtf8((String) field)));
            sb.append('\"');
            return;
        }
        if (field instanceof ByteSequence) {
            sb.append(": \"");
            sb.append(TextEscaper.escape((ByteSequence) field));
            sb.append('\"');
            return;
        }
        // A nested message opens a block, prints its fields two spaces deeper, then closes the
        // brace at this depth on its own line.
        if (field instanceof BaseMessage) {
            sb.append(" {");
            printFields((BaseMessage) field, sb, depth + 2);
            sb.append("\n");
            for (i = 0; i < depth; i++) {
                sb.append(' ');
            }
            sb.append("}");
            return;
        }
        // Map entries print as a block with key and value lines, each passing through this method
        // again.
        if (field instanceof Map.Entry) {
            sb.append(" {");
            Map.Entry<?, ?> entry2 = (Map.Entry) field;
            int i3 = depth + 2;
            appendField(sb, i3, "key", entry2.getKey());
            appendField(sb, i3, "value", entry2.getValue());
            sb.append("\n");
            for (i = 0; i < depth; i++) {
                sb.append(' ');
            }
            sb.append("}");
            return;
        }
        // Any other value, such as a number, boolean or enum, is written with its toString.
        sb.append(": ");
        sb.append(field.toString());
    }

    /**
     * Prints every field reachable through the message's reflective getters,
     * followed by its extensions and unknown fields.
     */
    public static void printFields(MessageCodec message, StringBuilder sb, int depth) {
        // Methods are indexed by name only, so for an overloaded name the last one returned by
        // reflection wins; the TreeSet makes fields print in alphabetical order of their getter
        // names.
        Map noArgMethods = new HashMap<>();
        Map allMethods = new HashMap<>();
        Set getterNames = new TreeSet<>();
        for (Method method : message.getClass().getDeclaredMethods()) {
            allMethods.put(method.getName(), method);
            if (method.getParameterTypes().length == 0) {
                noArgMethods.put(method.getName(), method);
                if (method.getName().startsWith("get")) {
                    getterNames.add(method.getName());
                }
            }
        }
        for (String getterName : (Set<String>) getterNames) {
            Object emptyValue = "";
            // Removes the leading get, so "getLineItemsList" leaves "LineItemsList".
            String suffix = getterName.replaceFirst("get", "");
            boolean endsWithList = suffix.endsWith("List");
            boolean present = true;
            // Repeated fields: getLineItemsList returning List prints as "line_items".
            // OrBuilderList getters and a bare getList are excluded here, and a matching name
            // whose return type is not List falls through to the checks below.
            if (endsWithList && !suffix.endsWith("OrBuilderList") && !suffix.equals("List")) {
                String first = String.valueOf(suffix.substring(0, 1).toLowerCase());
                String rest = String.valueOf(suffix.substring(1, suffix.length() - 4));
                String fieldName = rest.length() != 0 ? first.concat(rest) : new String(first);
                Method method = (Method) noArgMethods.get(getterName);
                if (method != null && method.getReturnType().equals(List.class)) {
                    appendField(sb, depth, toSnakeCase(fieldName), BaseMessage.invokeGetter(method, message));
                    continue;
                }
            }
            // Map fields need a public, non-deprecated getter that returns Map; "getPricesMap"
            // prints as "prices".
            if (suffix.endsWith("Map") && !suffix.equals("Map")) {
                String first = String.valueOf(suffix.substring(0, 1).toLowerCase());
                String rest = String.valueOf(suffix.substring(1, suffix.length() - 3));
                String fieldName = rest.length() != 0 ? first.concat(rest) : new String(first);
                Method method = (Method) noArgMethods.get(getterName);
                if (method != null && method.getReturnType().equals(Map.class)
                        && !method.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method.getModifiers())) {
                    appendField(sb, depth, toSnakeCase(fieldName), BaseMessage.invokeGetter(method, message));
                    continue;
                }
            }
            // Singular fields are recognised by a setter with the same suffix; allMethods also
            // holds methods with parameters, so a one-argument setter counts.
            if ((Method) allMethods.get(suffix.length() != 0 ? "set".concat(suffix) : new String("set")) != null) {
                // Skips getFooBytes when getFoo exists, so a string field is printed once as text
                // rather than again as bytes.
                if (suffix.endsWith("Bytes")) {
                    String baseName = String.valueOf(suffix.substring(0, suffix.length() - 5));
                    if (noArgMethods.containsKey(baseName.length() != 0 ? "get".concat(baseName) : new String("get"))) {
                        continue;
                    }
                }
                String first = String.valueOf(suffix.substring(0, 1).toLowerCase());
                String rest = String.valueOf(suffix.substring(1));
                String fieldName = rest.length() != 0 ? first.concat(rest) : new String(first);
                Method getter = (Method) noArgMethods.get(suffix.length() != 0 ? "get".concat(suffix) : new String("get"));
                Method hasMethod = (Method) noArgMethods.get(suffix.length() != 0 ? "has".concat(suffix) : new String("has"));
                if (getter != null) {
                    Object value = BaseMessage.invokeGetter(getter, message);
                    if (hasMethod == null) {
                        // Without a has-method, a field counts as set only when it differs from its default
                        boolean isDefault;
                        if (value instanceof Boolean) {
                            if ((Boolean) value) {
                                isDefault = false;
                            } else {
                                isDefault = true;
                            }
                        } else if (value instanceof Integer) {
                            if (((Integer) value).intValue() != 0) {
                                isDefault = false;
                            } else {
                                isDefault = true;
                            }
                        } else if (value instanceof Float) {
                            if (((Float) value).floatValue() != 0.0F) {
                                isDefault = false;
                            } else {
                                isDefault = true;
                            }
                        } else if (!(value instanceof Double)) {
                            if (!(value instanceof String)) {
                                if (!(value instanceof ByteSequence)) {
                                    // A nested message counts as default only when it is the
                                    // default instance itself, and an enum only at ordinal 0.
                                    // Values of any type not tested here, such as Long, count as
                                    // set even when zero.
                                    if (value instanceof MessageCodec ? value == ((MessageCodec) value).getDefaultInstance()
                                            : value instanceof Enum && ((Enum) value).ordinal() == 0) {
                                        isDefault = true;
                                    } else {
                                        isDefault = false;
                                    }
                                } else {
                                    // emptyValue is declared for each getter, so this switch to
                                    // the empty byte sequence lasts only for this field.
                                    emptyValue = ByteSequence.EMPTY;
                                    isDefault = value.equals(emptyValue);
                                }
                            } else {
                                isDefault = value.equals(emptyValue);
                            }
                        } else if (((Double) value).doubleValue() != 0.0) {
                            isDefault = false;
                        } else {
                            isDefault = true;
                        }
                        if (isDefault) {
                            present = false;
                        }
                    } else {
                        // With a has-method, presence follows its result even when the value
                        // equals the default.
                        present = (Boolean) BaseMessage.invokeGetter(hasMethod, message);
                    }
                    if (present) {
                        appendField(sb, depth, toSnakeCase(fieldName), value);
                    }
                }
            }
        }
        // Extensions print after the regular fields, each under its field number in brackets, such
        // as "[100]".
        if (message instanceof BaseMessage.ExtensibleMessage) {
            Iterator iterator = ((BaseMessage.ExtensibleMessage) message).extensions.iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                int number = ((BaseMessage.ExtensionInfo) entry.getKey()).number;
                appendField(sb, depth, new StringBuilder(13).append("[").append(number).append("]").toString(), entry.getValue());
            }
        }
        // The message must be a BaseMessage or this cast throws; unknown fields are written last.
        UnknownFields unknownFields = ((BaseMessage) message).unknownFields;
        if (unknownFields != null) {
            unknownFields.appendTo(sb, depth);
        }
    }

    /**
     * Puts an underscore before each uppercase letter and lowercases it, so "lineItems" becomes
     * "line_items". A leading uppercase letter would give a leading underscore, which printFields
     * avoids by lowercasing the first character beforehand.
     */
    public static final String toSnakeCase(String camelCase) {
        StringBuilder snakeCase = new StringBuilder();
        for (int i = 0; i < camelCase.length(); i++) {
            char ch = camelCase.charAt(i);
            if (Character.isUpperCase(ch)) {
                snakeCase.append("_");
            }
            snakeCase.append(Character.toLowerCase(ch));
        }
        return snakeCase.toString();
    }
}

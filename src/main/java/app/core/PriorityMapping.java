/*
 * Converts between Priority constants and the integers 0, 1 and 2, using an EnumMap for one
 * direction and a SparseArray built from it for the other.
 */
package app.core;

import com.google.android.datatransport.Priority;
import android.util.SparseArray;

import java.util.EnumMap;

/**
 * Maps each known Priority to an integer value and back.
 */
public final class PriorityMapping {

  public static EnumMap<Priority, Integer> valueByPriority = new EnumMap<>(Priority.class);
  public static SparseArray<Priority> priorityByValue = new SparseArray<>();

  static {
    valueByPriority.put(Priority.DEFAULT, 0);
    valueByPriority.put(Priority.VERY_LOW, 1);
    valueByPriority.put(Priority.HIGHEST, 2);

    // EnumMap iterates in declaration order, which here yields keys 0, 1 and 2 in ascending order,
    // as SparseArray.append expects.
    for (Priority priority : valueByPriority.keySet()) {
      priorityByValue.append(valueByPriority.get(priority), priority);
    }
  }

  public static int toValue(Priority priority) {
    Integer value = valueByPriority.get(priority);
    // A Priority that is absent from valueByPriority raises IllegalStateException rather than
    // returning a default.
    if (value == null) {
      throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
    return value;
  }

  public static Priority fromValue(int value) {
    // With the maps as filled by the static block, any value outside 0 to 2, such as 3, finds
    // nothing and throws IllegalArgumentException.
    Priority priority = priorityByValue.get(value);
    if (priority != null) {
      return priority;
    } else {
      throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
  }
}

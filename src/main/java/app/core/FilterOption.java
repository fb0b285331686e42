/*
 * Immutable, serializable filter choice that pairs an id and label with a value and a selected
 * flag. Copies with some fields changed are built by copy or copy$default, and equality covers all
 * four fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class FilterOption implements Serializable {
  public final String optionId;

  public final String getOptionId() {
    return this.optionId;
  }

  public final String text;

  public final String getText() {
    return this.text;
  }

  public final ItemKind optionValue;

  public final ItemKind getOptionValue() {
    return this.optionValue;
  }

  public final boolean selected;

  public final boolean isSelected() {
    return this.selected;
  }

  public FilterOption(String id, String text, ItemKind value, boolean selected) {
    // id, text and value must not be null. Only selected may take any value.
    Intrinsics.checkParameterIsNotNull(id, "id");
    Intrinsics.checkParameterIsNotNull(text, "text");
    Intrinsics.checkParameterIsNotNull(value, "value");
    this.optionId = id;
    this.text = text;
    this.optionValue = value;
    this.selected = selected;
  }

  /**
   * Each mask bit takes one field from obj instead of the argument: 1 is id, 2 is text, 4 is value
   * and 8 is selected. With mask 6, text and value come from obj, while id and selected come from
   * the arguments.
   */
  public static FilterOption copy$default(final FilterOption obj, String id, String text, ItemKind value, boolean selected, int mask, Object marker) {
    if ((mask & 1) != 0) {
      id = obj.optionId;
    }

    if ((mask & 2) != 0) {
      text = obj.text;
    }

    if ((mask & 4) != 0) {
      value = obj.optionValue;
    }

    if ((mask & 8) != 0) {
      selected = obj.selected;
    }

    // Goes through copy, so the null checks run again on the merged values.
    return obj.copy(id, text, value, selected);
  }

  public final FilterOption copy(String id, String text, ItemKind value, boolean selected) {
    Intrinsics.checkParameterIsNotNull(id, "id");
    Intrinsics.checkParameterIsNotNull(text, "text");
    Intrinsics.checkParameterIsNotNull(value, "value");
    return new FilterOption(id, text, value, selected);
  }

  @Override
  public String toString() {
    // The label reads Option and the selected field is printed as isSelected.
    return "Option(id=" + this.optionId + ", text=" + this.text + ", value=" + this.optionValue + ", isSelected=" + this.selected + ")";
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 before adding the next field's hash, and selected adds 1 or 0.
    // The non-null fields make hashCode safe to call on any instance.
    int result = this.optionId.hashCode();
    result = result * 31 + this.text.hashCode();
    result = result * 31 + this.optionValue.hashCode();
    result = result * 31 + (this.selected ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof FilterOption)) {
      return false;
    } else {
      FilterOption option = (FilterOption) other;
      // Fields are checked in declaration order, and the first mismatch returns false.
      if (!Intrinsics.areEqual(this.optionId, option.optionId)) {
        return false;
      } else if (!Intrinsics.areEqual(this.text, option.text)) {
        return false;
      } else if (!Intrinsics.areEqual(this.optionValue, option.optionValue)) {
        return false;
      } else {
        return this.selected == option.selected;
      }
    }
  }
}

package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 字段校验逻辑
 *  @param optional if set to true this field may be empty
 *  @param pattern the regex pattern to use for validation
 *  @param minLength defines the minimum number of characters
 *  @param maxLength defines the maximum number of characters
 *  @param errorText a custom error message if the validation failed
 *  @param customValidation a custom validation 对象
 */
public final class TextFieldValidator {
  public final @Nullable Boolean optional;

  public final @Nullable String pattern;

  public final @Nullable Integer minLength;

  public final @Nullable Integer maxLength;

  public @Nullable Function1<? super String, ? extends BaseHolder> customValidation;

  public final @Nullable String errorText;

  public final Map<String, Boolean> checkResults = kotlin.collections.MapsKt.mutableMapOf(
    Tuples.pair("regex_check", true),
    Tuples.pair("min_length_check", true),
    Tuples.pair("max_length_check", true)
  );

    /**
     * Instantiates a new Text field validator.
     *
     * @param optional         the optional
     * @param pattern          the pattern
     * @param minLength        the min length
     * @param maxLength        the max length
     * @param customValidation the custom validation
     * @param errorText        the error text
     */
  public TextFieldValidator(
      @Nullable Boolean optional,
      @Nullable String pattern,
      @Nullable Integer minLength,
      @Nullable Integer maxLength,
      @Nullable Function1<? super String, ? extends BaseHolder> customValidation,
      @Nullable String errorText
  ) {
    this.optional = optional;
    this.pattern = pattern;
    this.minLength = minLength;
    this.maxLength = maxLength;
    this.customValidation = customValidation;
    this.errorText = errorText;
  }

  public final boolean validateMaxLength(final String $self$validateMaxLength$input) {
    boolean result = false;

      UnitObject maxBound = null;
      final Number it = this.maxLength;
      if (it != null) {
        result = it.intValue() == -1 ? true : this.optional == null ? $self$validateMaxLength$input.length() <= it.intValue() : !this.optional ? $self$validateMaxLength$input.length() <= it.intValue() : $self$validateMaxLength$input.length() > 0 ? $self$validateMaxLength$input.length() <= it.intValue() : true;
        maxBound = UnitObject.instance;
      }
      if (maxBound == null) {
        result = true;
      }
    return result;
  }

  public final boolean validateMinLength(final String $self$validateMinLength$input) {
    boolean result = false;
      UnitObject minBound = null;
      final Number it = this.minLength;
      if (it != null) {
        result = it.intValue() == -1 ? true : this.optional == null ? $self$validateMinLength$input.length() >= it.intValue() : !this.optional ? $self$validateMinLength$input.length() >= it.intValue() : $self$validateMinLength$input.length() > 0 ? $self$validateMinLength$input.length() >= it.intValue() : true;
        minBound = UnitObject.instance;
      }
      if (minBound == null) {
        result = true;
      }
    return result;
  }

  public final boolean validateRegex(final String $self$validateRegex$input) {
    boolean result = false;

      UnitObject fallback = null;
      final String pattern = this.pattern;
      if (pattern != null) {
        if (this.optional == null) {
          result = new Regex(pattern).matches($self$validateRegex$input);
        } else {
          if (!this.optional) {
            result = new Regex(pattern).matches($self$validateRegex$input);
          } else {
            Boolean hasInput = $self$validateRegex$input.length() > 0;
            if (hasInput) {
              result = new Regex(pattern).matches($self$validateRegex$input);
            } else {
              result = true;
            }
          }

        }
        fallback = UnitObject.instance;
      }
      if (fallback == null) {
        result = true;
      }
    return result;
  }

  public final BaseHolder validate(String input) {
    Intrinsics.checkNotNull(input, "input");
    final String stripped = new Regex("").replace(input, "");
    if (this.optional != null) {
      if (input.isEmpty() && this.optional) {
        return ValidResult.INSTANCE;
      }
    }
    if (this.optional != null) {
      if (!input.isEmpty() && stripped.isEmpty()) {
        if (!this.optional) {
          if (this.errorText != null) {
            if (this.errorText.isEmpty() == false) {
              return new PatternErrorString(null, this.errorText, 1, null);
            } else {
              return new CustomError(R.string.invalid_format);
            }
          } else {
            return new CustomError(R.string.invalid_format);
          }
        }
        return ValidResult.INSTANCE;
      }
    }


    checkResults.put("regex_check", validateRegex(stripped));
    checkResults.put("min_length_check", validateMinLength(stripped));
    checkResults.put("max_length_check", validateMaxLength(stripped));

    if (checkResults.get("min_length_check") != null && checkResults.get("max_length_check") != null) {
      if (!(checkResults.get("min_length_check")) ||
              !(checkResults.get("max_length_check"))) {

        if ((this.minLength != null && this.minLength == -1) ||
                (this.maxLength != null && this.maxLength == -1)) {

        } else {
          return Intrinsics.areEqual(this.minLength, this.maxLength) ?
                  new MinLengthError(R.string.min_length_error_text, this.minLength)
                  : new MinMaxLengthError(R.string.min_max_length_error_text, this.minLength,
                  this.maxLength);
        }

      }
    }

    if (checkResults.get("min_length_check") != null &&
            !(checkResults.get("min_length_check"))) {
      return new MinLengthError(R.string.min_length_error_text, this.minLength);
    }
    if (checkResults.get("max_length_check") != null &&
            !(checkResults.get("max_length_check"))) {
      return new MaxLengthError(R.string.max_length_error_text, this.maxLength);
    }
    if (this.customValidation != null) {
      return this.customValidation.invoke(stripped);
    } else if (checkResults.get("regex_check") == null ||
              checkResults.get("regex_check")) {
      if (this.optional == null ||
              ((Boolean) this.optional)) {
        return ValidResult.INSTANCE;
      }
      return !stripped.isEmpty() ? ValidResult.INSTANCE : new CustomError(R.string.required_field_error_text);
    } else {
      if (this.errorText != null) {
        return new PatternErrorString(null, this.errorText, 1, null);
      } else {
        return new CustomError(R.string.invalid_format);
      }
    }
  }

    /**
     * Sets custom validation.
     *
     * @param customValidation the custom validation
     */
    public final void setCustomValidation(@Nullable Function1<? super String, ? extends BaseHolder> customValidation) {
    this.customValidation = customValidation;
  }

    /**
     * Builder class for TextFieldValidator
     */
    public static final class Builder {
      public @Nullable Boolean optional;

      public @Nullable String pattern;

      public @Nullable Integer minLength;

      public @Nullable Integer maxLength;

      public @Nullable Function1<? super String, ? extends BaseHolder> customValidation;

      public @Nullable String errorText;

        /**
         * Instantiates a new Builder.
         *
         * @param optional         the optional
         * @param pattern          the pattern
         * @param minLength        the min length
         * @param maxLength        the max length
         * @param customValidation the custom validation
         * @param errorText        the error text
         */
        public Builder(
          @Nullable Boolean optional,
          @Nullable String pattern,
          @Nullable Integer minLength,
          @Nullable Integer maxLength,
          @Nullable Function1<? super String, ? extends BaseHolder> customValidation,
          @Nullable String errorText
      ) {
        this.optional = optional;
        this.pattern = pattern;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.customValidation = customValidation;
        this.errorText = errorText;
      }

      /**
       * Instantiates a new Builder.
       */
      public Builder() {
          this(
            false,
            null,
            -1,
            -1,
            null,
            null
         );
      }

      @Override
      public int hashCode() {
      int result = optional == null ? 0 : optional.hashCode();
      result = 31 * result + (pattern == null ? 0 : pattern.hashCode());
      result = 31 * result + (minLength == null ? 0 : minLength.hashCode());
      result = 31 * result + (maxLength == null ? 0 : maxLength.hashCode());
        result = 31 * result + (customValidation == null ? 0 : customValidation.hashCode());
        result = 31 * result + (errorText == null ? 0 : errorText.hashCode());
      return result;
    }

      @Override
      public boolean equals(final Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof Builder)) {
        return false;
      }
      final Builder other = (Builder) o;
      if (!Intrinsics.areEqual(optional, other.optional)) {
        return false;
      }
      if (!Intrinsics.areEqual(pattern, other.pattern)) {
        return false;
      }
      if (!Intrinsics.areEqual(minLength, other.minLength)) {
        return false;
      }
      if (!Intrinsics.areEqual(maxLength, other.maxLength)) {
        return false;
      }
      if (!Intrinsics.areEqual(customValidation, other.customValidation)) {
        return false;
      }
      if (!Intrinsics.areEqual(errorText, other.errorText)) {
        return false;
      }
      return true;
    }

      @Override
      public String toString() {
      return "Builder(optional=" + this.optional + ", pattern=" + this.pattern + ", minLength="
              + this.minLength + ", maxLength=" + this.maxLength + ", customValidation="
              + this.customValidation + ", errorText=" + this.errorText + ")";
    }

        /**
         * Sets optional.
         *
         * @param optional the optional
         */
        public final void setOptional(@Nullable Boolean optional) {
          this.optional = optional;
        }

        /**
         * Sets pattern.
         *
         * @param pattern the pattern
         */
        public final void setPattern(@Nullable String pattern) {
          this.pattern = pattern;
        }

        /**
         * Sets min length.
         *
         * @param minLength the min length
         */
        public final void setMinLength(@Nullable Integer minLength) {
          this.minLength = minLength;
        }

        /**
         * Sets max length.
         *
         * @param maxLength the max length
         */
        public final void setMaxLength(@Nullable Integer maxLength) {
          this.maxLength = maxLength;
        }

        /**
         * Sets custom validation.
         *
         * @param customValidation the custom validation
         */
        public final void setCustomValidation(@Nullable Function1<? super String, ? extends BaseHolder> customValidation) {
          this.customValidation = customValidation;
        }

        /**
         * Sets error text.
         *
         * @param errorText the error text
         */
        public final void setErrorText(@Nullable String errorText) {
          this.errorText = errorText;
        }

        /**
         * With optional builder.
         *
         * @param optional the optional
         * @return the builder
         */
        @NotNull public final Builder withOptional(@Nullable Boolean optional) {
          this.optional = optional;
          return this;
        }

        /**
         * With pattern builder.
         *
         * @param pattern the pattern
         * @return the builder
         */
        @NotNull public final Builder withPattern(@Nullable String pattern) {
          this.pattern = pattern;
          return this;
        }

        /**
         * With min length builder.
         *
         * @param minLength the min length
         * @return the builder
         */
        @NotNull public final Builder withMinLength(@Nullable Integer minLength) {
          this.minLength = minLength;
          return this;
        }

        /**
         * With max length builder.
         *
         * @param maxLength the max length
         * @return the builder
         */
        @NotNull public final Builder withMaxLength(@Nullable Integer maxLength) {
          this.maxLength = maxLength;
          return this;
        }

        /**
         * With custom validation builder.
         *
         * @param customValidation the custom validation
         * @return the builder
         */
        @NotNull public final Builder withCustomValidation(@Nullable Function1<? super String, ? extends BaseHolder> customValidation) {
          this.customValidation = customValidation;
          return this;
        }

        /**
         * With error text builder.
         *
         * @param errorText the error text
         * @return the builder
         */
        @NotNull public final Builder withErrorText(@Nullable String errorText) {
          this.errorText = errorText;
          return this;
        }

        /**
         * Build text field validator.
         *
         * @return the text field validator
         */
        @NotNull public final TextFieldValidator build() {
          return new TextFieldValidator(
                  this.optional,
                  this.pattern,
                  this.minLength,
                  this.maxLength,
                  this.customValidation,
                  this.errorText
          );
        }
      }
    }

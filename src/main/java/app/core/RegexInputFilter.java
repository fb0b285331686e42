package app.core;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexInputFilter implements InputFilter {

  public final Pattern pattern;

  public RegexInputFilter(String patternRegex) {
    Pattern pattern = Pattern.compile(patternRegex);
    this.pattern = pattern;
  }

  @Override
  public CharSequence filter(
      CharSequence source,
      int start,
      int end,
      Spanned dest,
      int dstart,
      int dend) {

    if (dest != null) {
      String sourceString = dest.toString();
      if (sourceString != null) {
        if (!accepts(sourceString, source)) {
          return "";
        }
        if (sourceString.length() == 1 && sourceString.indexOf('-') >= 0) {
          return null;
        }
      }
    }

    // Remove the string out of destination that is to be replaced
    CharSequence[] temp = new CharSequence[3];
    temp[0] = dest.subSequence(0, dstart);
    temp[1] = source.subSequence(start, end);
    temp[2] = dest.subSequence(dend, dest.length());
    CharSequence testing = TextUtils.concat(temp);

    // Check if the new string doesn't match
    Matcher m = pattern.matcher(testing);
    if (!m.matches()) {
      if (Objects.equals(source, "") && dest.toString().length() != 1) {
        // When user hits backspace key, just skip it by returning the original string.
        return dest.subSequence(dstart, dend);
      }
      return "";
    }
    return null;
  }

  public boolean accepts(String dest, CharSequence source) {
    return true;
  }
}

package app.core;

import android.content.Context;
import android.content.res.Resources;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class ObjectUtils {
  // Copies the object by serializing and deserializing it; returns null when that fails.
  public static Object deepCopy(Object obj) {
    if (obj == null) {
      return null;
    } else {
      ObjectInputStream ois = null;
      ObjectOutputStream oos = null;

      // A non-serializable object, or any IOException including one from close, yields null.
      try {
        try {
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          oos = new ObjectOutputStream(baos);
          oos.writeObject(obj);
          oos.flush();
          ois = new ObjectInputStream(new ByteArrayInputStream(baos.toByteArray()));
          return ois.readObject();
        } finally {
          if (oos != null) {
            oos.close();
          }

          if (ois != null) {
            ois.close();
          }
        }
      } catch (IOException | ClassNotFoundException e) {
        return null;
      }
    }
  }

  /**
   * Returns null when the named resource does not exist.
   */
  public static String lookupResourceString(Context context, String resourceName) {
    try {
      var resources = new com.google.android.gms.common.internal.StringResourceValueReader(context);
      var result = resources.getString(resourceName);
      return result;
    } catch (Resources.NotFoundException e) {
      return null;
    }
  }

  /**
   * Returns values[i] for the first keys[i] equal to value, where null matches null. Only
   * min(keys, values) pairs are searched. Keys {"a","b"} with values {"1"} give null for "b".
   */
  public static String mapValue(String value, String[] keys, String[] values) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(keys);
    com.google.android.gms.common.internal.Preconditions.checkNotNull(values);
    int keysLength = keys.length;
    int valuesLength = values.length;
    int maxLength = (keysLength < valuesLength) ? keysLength : valuesLength;

    for (int i = 0; i < maxLength; ++i) {
      var key = keys[i];
      boolean isMatch;
      if (value == null && key == null) {
        isMatch = true;
      } else if (value == null) {
        isMatch = false;
      } else {
        isMatch = value.equals(key);
      }

      if (isMatch) {
        return values[i];
      }
    }

    return null;
  }
}

/*
 * Checks for Nougat or a newer platform level, and caches the inverse at class load.
 */
package app.core;

import android.os.Build;

public class ApiLevelChecks {

  public static volatile boolean preNougat = !isNougatOrLater();

  public static boolean isNougatOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
  }

}

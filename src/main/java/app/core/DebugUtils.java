/*
 * Static helpers that turn stack frames, resource ids and MotionLayout state ids into short
 * strings for logging. Each method stands alone, and logStackTrace writes straight to Logcat at
 * verbose level.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.nio.CharBuffer;

@SuppressLint("LogConditional")
public class DebugUtils {

    public static String callerMethodTrace() {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1]; // 0 -> this, 1 -> caller
        // Builds ".(File.java:42) method()" from the direct caller's frame; callerFileLine below
        // builds the same string without the method name.
        return "." + "(" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + ") " + stackTraceElement.getMethodName() + "()";
    }

    public static String callerFileLine() {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1]; // 0 -> this, 1 -> caller
        return "." + "(" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + ")";
    }

    public static String getResourceNameSafe(Context context, int resourceId) {
        try {
            // An id of -1 gives "UNKNOWN"; an id the resources can't resolve throws, and the catch
            // returns "?" plus the number, e.g. "?123".
            return resourceId != -1 ? context.getResources().getResourceEntryName(resourceId) : "UNKNOWN";
        } catch (Exception e) {
            return "?" + String.valueOf(resourceId);
        }
    }

    public static String getViewResourceName(View view) {
        try {
            // A view without an id has -1, which is no resource, so the lookup throws and
            // "UNKNOWN" comes back.
            return view.getContext().getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "UNKNOWN";
        }
    }

    public static String getMotionResourceName(MotionLayout motionLayout, int stateId) {
        return abbreviateResourceName(motionLayout, stateId, -1);
    }

    public static String abbreviateResourceName(MotionLayout motionLayout, int stateId, int targetNameLength) { // If targetNameLength == -1, it will not shorten the name!

        if (stateId == -1) {
            return "UNDEFINED";
        }

        String stateName = motionLayout.getContext().getResources().getResourceEntryName(stateId);

        if (targetNameLength == -1) return stateName;

        if (stateName.length() > targetNameLength) {
            // Vowels at the very start or right after a separator survive, because the pattern
            // needs a non-underscore before them; only lowercase vowels match.
            stateName = stateName.replaceAll("([^_])[aeiou]+", "$1"); // Remove all vowels that follows another character!
        }

        if (stateName.length() > targetNameLength) {
            String separator = "_";
            int separatorCount = stateName.replaceAll("[^" + separator + "]", "").length();
            if (separatorCount > 0) {
                int overflow = stateName.length() - targetNameLength;
                // Builds overflow/separatorCount dots, so each "_" swallows that many preceding
                // characters: "xyzw_qrst_bcdf" with target 10 has overflow 4 and two separators,
                // so the regex is ".._" and the result is "xy_qr_bcdf". When the division gives 0,
                // the regex is just "_" and nothing is shortened.
                String regex = CharBuffer.allocate(overflow / separatorCount).toString().replace('\0', '.');
                regex += separator;

                stateName = stateName.replaceAll(regex, "_"); // Cut the same number of characters before each separator
            }
        }

        return stateName;
    }

    public static void logStackTrace(String tag, String text, int length) {
        StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
        // The clamp keeps index i inside the trace. Frame 0 is this method, so the loop starts at
        // 1, and a length of 0 or less logs nothing.
        length = Math.min(length, stackTraceElements.length - 1);
        String indent = " ";
        for (int i = 1; i <= length; i++) {
            String fileLine =  ".(" + stackTraceElements[i].getFileName() + ":" + stackTraceElements[i].getLineNumber() + ") " + stackTraceElements[i].getMethodName();
            indent += " ";
            Log.v(tag, text + indent + fileLine + indent);
        }
    }

}

/*
 * Shortens stack traces by collapsing back-to-back repeats of a frame sequence, keeping at most
 * maxRepeats copies. collapseRepeats spots a repeat when a frame was seen earlier and the frames
 * since then recur immediately. process keeps the trimmed array only when it is shorter.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public class StackTraceTrimmer implements StackTraceFilter {

    public final int maxRepeats;

    public StackTraceTrimmer(int maxRepeats) {
        this.maxRepeats = maxRepeats;
    }

    public static boolean isRepeatingSequence(StackTraceElement[] arr, int start, int end) {
        int len = end - start;
        // The candidate repeat must fit inside the array; a pattern cut off at the end does not
        // count.
        if (end + len > arr.length) return false;

        for (int i = 0; i < len; i++) {
            if (!arr[start + i].equals(arr[end + i])) {
                return false;
            }
        }
        return true;
    }

    public static StackTraceElement[] collapseRepeats(StackTraceElement[] input, int maxRepeats) {
        Map<StackTraceElement, Integer> lastPosition = new HashMap<>();
        StackTraceElement[] result = new StackTraceElement[input.length];
        int writeIndex = 0;
        int repeats = 1;

        for (int i = 0; i < input.length; i++) {
            StackTraceElement element = input[i];
            int index = i;
            Integer lastIndex = lastPosition.get(element);

            if (lastIndex != null && isRepeatingSequence(input, lastIndex, i)) {
                int patternLength = i - lastIndex;
                // repeats counts kept copies including the first, so a maxRepeats of 1 or less
                // drops every repeat. Example: A B A B A B C with maxRepeats 2 yields A B A B C.
                if (repeats < maxRepeats) {
                    System.arraycopy(input, i, result, writeIndex, patternLength);
                    writeIndex += patternLength;
                    repeats++;
                }
                i += patternLength - 1; // Ugrás a következő mintára
            } else {
                result[writeIndex++] = input[i];
                repeats = 1;
            }
            // Remember where this element was seen before the jump
            lastPosition.put(element, index);
        }

        StackTraceElement[] trimmed = new StackTraceElement[writeIndex];
        System.arraycopy(result, 0, trimmed, 0, writeIndex);
        return trimmed;
    }

    @Override
    public StackTraceElement[] process(StackTraceElement[] stackTraceElements) {
        StackTraceElement[] result = collapseRepeats(stackTraceElements, maxRepeats);
        // When nothing was removed, the caller gets back the very array it passed in.
        return result.length < stackTraceElements.length ? result : stackTraceElements;
    }
}

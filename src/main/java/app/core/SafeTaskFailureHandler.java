/*
 * Task failure handler whose shouldHandleFailure answers false for every throwable, including
 * null.
 */
package app.core;

public final class SafeTaskFailureHandler extends TaskFailureBase {
    public SafeTaskFailureHandler(TaskSourceHolder taskSource) {
        super(taskSource);
    }

    @Override
    public boolean shouldHandleFailure(Throwable throwable) {
        return false;
    }
}

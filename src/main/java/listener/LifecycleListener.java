package listener;

/**
 * Told by BaseHistoryFragment whether it is both resumed and visible to the user.
 */
public interface LifecycleListener {
    void onVisibilityChanged(boolean visible);
}

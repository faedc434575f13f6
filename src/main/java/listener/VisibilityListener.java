/*
 * A single callback that the host calls on every change of that visible state.
 */
package listener;

/**
 * A host fragment tells its child pages whether it is visible (resumed and shown to the user).
 */
public interface VisibilityListener {

    void onVisibilityChanged(boolean visible);
}

/*
 * A single callback; the implementer decides what to load or pause on each change.
 */
package contract;

/**
 * Told by BaseCalenderFragment whether the calendar tab is resumed and shown.
 */
public interface ChangeDataView {
    void onDataVisibleChanged(boolean visible);
}

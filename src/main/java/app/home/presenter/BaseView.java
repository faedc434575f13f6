package app.home.presenter;

/**
 * Marker for the views a presenter can be attached to.
 */
public interface BaseView {
}

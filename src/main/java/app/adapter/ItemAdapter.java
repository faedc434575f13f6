/*
 * Gives list-like adapters a size and lookup by position of an item of type T.
 */
package app.adapter;

public interface ItemAdapter<T> {
    int getCount();
    T getItem(final int position);
}

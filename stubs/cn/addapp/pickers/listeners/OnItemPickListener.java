/*
 * Stand-in for cn.addapp.pickers.listeners.OnItemPickListener of the picker library (not served
 * by any registry): told which item of a list picker was picked.
 */
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}

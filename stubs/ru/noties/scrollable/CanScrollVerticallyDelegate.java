package ru.noties.scrollable;

/**
 * Stand-in for the Scrollable library's delegate that tells whether the body can scroll further.
 */
public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}

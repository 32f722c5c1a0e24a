package tablayout;

/**
 * Told when a tab of a CommonTabLayout is selected, or selected again.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}

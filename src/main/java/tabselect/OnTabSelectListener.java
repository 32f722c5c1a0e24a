package tabselect;

/** Told when a tab of a tab strip is selected, left, tapped or tapped again. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);

    void onTabUnselect(int position);

    void onTabClick(int position);
}

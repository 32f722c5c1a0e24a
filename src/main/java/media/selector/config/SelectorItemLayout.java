package media.selector.config;

/** The layout of one item of the picker. */
public enum SelectorItemLayout {
    MULTI_SELECT
}

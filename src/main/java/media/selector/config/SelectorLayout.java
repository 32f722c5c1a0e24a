package media.selector.config;

/** The picker screen's layout. */
public enum SelectorLayout {
    MULTI_SELECT
}

package media.selector.config;

/** The media that the picker offers. */
public enum MediaType {
    MIXED
}

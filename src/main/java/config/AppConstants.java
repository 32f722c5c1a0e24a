package config;

/** Names the app hands between its screens (also imported as constants.AppConstants). */
public class AppConstants {
    /** Who asks the map picker for a place. */
    public static class MapPicker {
        /** The screen a pick comes from. */
        public static class From {
            public static final String FORUM = "forum";
        }

        /** The part of a screen a pick is for. */
        public static class Source {
            public static final String ADD_POST_ITEM = "add_post_item";
        }
    }
}

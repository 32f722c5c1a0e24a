package com.pelmevex.app74590.util;

/**
 * Constants that tell a screen where it was opened from.
 */
public class StaticUtil {

    public static class Pai_WeekorMonthHotWithChooseFragment {
        public static class TYPE {
            /** As a main-screen tab. */
            public static final int HOME_TAB = 1;
        }
    }

    public static class ShortVideoFragment {
        public static class TYPE {
            /** As a main-screen tab. */
            public static final int HOME_TAB = 1;
        }
    }
}

package theme;

/** The site's tab look (1 plain, 2 half-width indicator, 3 bold rounded indicator). */
public class ThemeConfig {
    public static int tabStyle = 1;
}

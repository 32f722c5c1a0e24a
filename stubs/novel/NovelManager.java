package novel;

import androidx.fragment.app.Fragment;

import cloudcontent.ContentFragment;

/**
 * Stand-in for the Pangolin novel SDK's entry (its books come from ByteDance's content servers): the
 * novel page is the content SDK stand-in's list of the items it serves.
 */
public class NovelManager {
    private static final NovelManager instance = new NovelManager();

    public static NovelManager getInstance() {
        return instance;
    }

    public Fragment getNovelFragment() {
        return ContentFragment.newInstance(ContentFragment.STYLE_GRID, null);
    }
}

package event;

import com.pelmevex.app74590.entity.forum.ThemeTypeEntity;

/** Told on the app bus when a board is picked for a post: its fid, name and thread types. */
public class ForumSelectEvent {
    private final String fid;
    private final String forumName;
    private final ThemeTypeEntity themeTypeEntity;

    public ForumSelectEvent(String fid, String forumName, ThemeTypeEntity themeTypeEntity) {
        this.fid = fid;
        this.forumName = forumName;
        this.themeTypeEntity = themeTypeEntity;
    }

    public String getFid() {
        return fid;
    }

    public String getForumName() {
        return forumName;
    }

    public ThemeTypeEntity getThemeTypeEntity() {
        return themeTypeEntity;
    }
}

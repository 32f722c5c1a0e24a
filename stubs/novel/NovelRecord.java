package novel;

/** Stand-in for the Pangolin novel SDK's read record: a book the user has read. */
public class NovelRecord {
    private final String title;

    public NovelRecord(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

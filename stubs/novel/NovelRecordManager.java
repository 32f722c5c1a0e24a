package novel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Pangolin novel SDK's read records (kept by the SDK with ByteDance's content
 * servers): without the SDK no book has been read, so the records are empty.
 */
public class NovelRecordManager {
    private static final NovelRecordManager instance = new NovelRecordManager();

    public static NovelRecordManager getInstance() {
        return instance;
    }

    public void getReadRecords(NovelRecordCallback<List<NovelRecord>> callback) {
        callback.onResult(new ArrayList<>());
    }
}

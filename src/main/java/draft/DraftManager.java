/*
 * Stores post drafts in a private SharedPreferences file, each as fastjson text keyed by its
 * numeric id. A long counter under "next_id" sits beside them and hands out new ids. insertDraft
 * creates or overwrites a record and deleteDraft removes one. getDrafts scans every string value,
 * keeps those of one user and sorts them by id.
 */
package draft;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.utilslibrary.AppUtils;

import java.util.ArrayList;
import java.util.List;

/** The drafts of posts, kept on the device (one JSON record per draft id). */
public class DraftManager {
    private static final String PREFS = "drafts";

    private static SharedPreferences prefs() {
        return AppUtils.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Saves a draft under draftId, or under a new id when draftId is -1 or unknown; returns its id.
     */
    public static Long insertDraft(Long draftId, long targetId, String uid, String title, String content, int type,
            String fid, String forumName, int attachType, String attachUrl, String publishJson, int publishType) {
        SharedPreferences prefs = prefs();
        long id = draftId == null ? -1 : draftId;
        // A null, zero or negative id, or one with no saved record, gets a fresh id from the
        // counter, which starts at 1; for example, a counter at 5 gives id 5 and moves to 6. An
        // existing id keeps its key, so its record is replaced.
        if (id <= 0 || !prefs.contains(String.valueOf(id))) {
            id = prefs.getLong("next_id", 1);
            prefs.edit().putLong("next_id", id + 1).apply();
        }
        NewDraftEntity draft = new NewDraftEntity();
        draft.setDraftId(id);
        draft.setTargetId(targetId);
        draft.setUid(uid);
        draft.setTitle(title);
        draft.setContent(content);
        draft.setType(type);
        draft.setFid(fid);
        draft.setForumName(forumName);
        draft.setAttachType(attachType);
        draft.setAttachUrl(attachUrl);
        draft.setPublishJson(publishJson);
        draft.setPublishType(publishType);
        prefs.edit().putString(String.valueOf(id), JSON.toJSONString(draft)).apply();
        return id;
    }

    public static void deleteDraft(Long draftId) {
        prefs().edit().remove(String.valueOf(draftId)).apply();
    }

    /** The drafts of the user uid, oldest first. */
    public static List<NewDraftEntity> getDrafts(String uid) {
        List<NewDraftEntity> drafts = new ArrayList<>();
        // The counter is stored as a Long, not a String, so the instanceof check skips it and only
        // draft records are parsed.
        for (Object value : prefs().getAll().values()) {
            if (value instanceof String) {
                NewDraftEntity draft = JSON.parseObject((String) value, NewDraftEntity.class);
                if (uid.equals(draft.getUid())) {
                    drafts.add(draft);
                }
            }
        }
        drafts.sort((a, b) -> Long.compare(a.getDraftId(), b.getDraftId()));
        return drafts;
    }
}

package com.pelmevex.app74590.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.newforum.utils.FakeDataManager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.utilslibrary.AppUtils;

import draft.DraftManager;
import p1.FilePublishTask;
import p1.PublishTaskManager;

/**
 * Shows a post as it will read (board, title, text) before it goes; "发布" publishes it as a task
 * (PublishTaskManager), deletes the editor's draft (when it was opened from one) and closes the editor.
 */
public class ForumPreviewActivity extends BaseActivity {

    public static void navToActivity(Context context, PublishForumPageData pageData) {
        FakeDataManager.getInstance().fakeData = pageData;
        // the editor's draft (-1: none), deleted once the post goes, as the editor's own exits delete it
        long draftId = context instanceof NewForumPublishActivity ? ((NewForumPublishActivity) context).draftId : -1;
        context.startActivity(new Intent(context, ForumPreviewActivity.class).putExtra("draft_id", draftId));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_preview);
        PublishForumPageData page = FakeDataManager.getInstance().fakeData;
        ((TextView) findViewById(R.id.tv_forum_name)).setText(page.forum_name);
        ((TextView) findViewById(R.id.tv_title)).setText(page.title);
        StringBuilder content = new StringBuilder();
        for (ForumItemEntity item : page.items_data) {
            if (item.getItemType() == 7 && !item.content.isEmpty()) {
                content.append(content.length() == 0 ? "" : "\n").append(item.content);
            }
        }
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_publish).setOnClickListener(v -> {
            FakeDataManager.getInstance().mSendStatus = 0;
            PublishTaskManager.getInstance().addTask(new FilePublishTask(page));
            DraftManager.deleteDraft(getIntent().getLongExtra("draft_id", -1));   // a draft published is one no more
            AppUtils.finishActivity(NewForumPublishActivity.class);
            finish();
        });
    }
}

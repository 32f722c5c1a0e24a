package com.pelmevex.app74590.activity.My;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.fragment.PublishUploadingFragment;
import com.pelmevex.app74590.activity.My.fragment.WaitForPublishDraftFragment;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The drafts screen in its plainest working form: the saved drafts (WaitForPublishDraftFragment), each
 * opening in the post editor, then the publish and upload tasks that are running
 * (PublishUploadingFragment), each with open and cancel.
 */
public class MyDraftActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_draft);
        ((TextView) findViewById(R.id.tv_title)).setText("草稿箱");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_drafts, new WaitForPublishDraftFragment());
            loadRootFragment(R.id.fl_container, new PublishUploadingFragment());
        }
    }
}

/*
 * Takes the board id from the fid extra, or AppSettings' default board when the extra is empty,
 * and fetches that board's publish config through ForumService on an IO thread, with results on
 * the main thread. When the board has thread types, TypesBeanAdapter lists them and a tap opens
 * NewForumPublishActivity with that type. With none, the editor opens at once with type 0. Either
 * way, the screen finishes after opening the editor.
 */
package com.pelmevex.app74590.activity.Forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app74590.newforum.adapter.TypesBeanAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.retrofit.rx.ResultTransformer;
import com.qianfanyun.base.retrofit.rx.RxSchedulers;
import com.qianfanyun.base.retrofit.rx.RxSubscriber;

import api.ForumService;
import network.ApiClient;

/**
 * Picking the thread type before the editor (a board with is_sort, or the forumpublish link's is_sort):
 * the board's types (forum/publish-config of the extra fid, else the default board); the one tapped opens
 * the editor on it. A board without types opens the editor at once.
 */
public class SelectTypeActivity extends BaseActivity {
    /**
     * Set once in init and read by openEditor, so the editor always opens on the board whose
     * config was requested.
     */
    private int fid;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_type);
        String extra = getIntent().getStringExtra("fid");
        // A missing or empty extra falls back to the default board; a non-numeric one makes
        // parseInt throw NumberFormatException inside init.
        fid = TextUtils.isEmpty(extra) ? config.AppSettings.getInstance().getDefaultFid() : Integer.parseInt(extra);
        TextView title = findViewById(R.id.tv_title);
        title.setText(getString(R.string.forum_select_type));
        RecyclerView types = findViewById(R.id.rv_content);
        types.setLayoutManager(new LinearLayoutManager(this));
        ApiClient.getInstance().create(ForumService.class).getPublishInitConfig(fid, 0, 1)
                .compose(RxSchedulers.ioToMain())
                .compose(ResultTransformer.handleResult())
                .subscribe(new RxSubscriber<PublishInitConfig>() {
                    @Override
                    public void onSuccess(PublishInitConfig data) {
                        title.setText(getString(R.string.forum_select_type) + " · " + data.forum_name);
                        // A null type block, a null list and an empty list all count as having no
                        // types.
                        if (data.forum_type == null || data.forum_type.getTypes() == null || data.forum_type.getTypes().isEmpty()) {
                            openEditor(0);
                            return;
                        }
                        types.setAdapter(new TypesBeanAdapter(data.forum_type.getTypes(), typeId -> openEditor(typeId)));
                    }

                    @Override
                    public void onFail(Throwable e, int code) {
                        // On failure the title line carries the error text, and neither a list nor
                        // the editor is shown.
                        title.setText(R.string.http_request_failed);
                    }

                    @Override
                    public void onOtherRet(BaseEntity o, int code) {
                        title.setText(o.getText());
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Finishing right after navigating keeps this picker off the back stack, so Back from the
     * editor skips it.
     */
    private void openEditor(int typeId) {
        NewForumPublishActivity.navToActivityWithFid(this, fid, typeId);
        finish();
    }
}

/*
 * Shows one board and lets the signed-in user join or leave it. init reads the board id and wires
 * the button. onResume fetches the board through loadBoard each time the screen comes to the
 * front. showBoard paints the cached forum entity, and join flips the follow state so that onAfter
 * repaints from local edits without another fetch.
 */
package com.pelmevex.app74590.activity.My;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.pelmevex.app74590.util.IntentHelper;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import api.ForumApi;
import api.ForumService;
import callback.HttpCallback;
import id.UserSession;
import network.ApiClient;
import retrofit2.Call;

/**
 * Joining a board (the joinForum link, JoinBoardHandler): the board of the link's uid (forum/plate),
 * its followers, and the join button, which follows it (forum/board-follow) or leaves it once joined.
 */
public class JoinBoardActivity extends BaseActivity {
    private String fid;
    /**
     * Null until the first successful load, and join uses that as its guard. After a follow, its
     * isfavor and favors are edited in place instead of refetched.
     */
    private InfoFlowForumExtEntity forum;
    private TextView tvForumName;
    private TextView tvForumInfo;
    private Button btnJoin;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join_board);
        tvForumName = findViewById(R.id.tv_forum_name);
        tvForumInfo = findViewById(R.id.tv_forum_info);
        btnJoin = findViewById(R.id.btn_join);
        fid = getIntent().getStringExtra("uid");
        btnJoin.setOnClickListener(v -> join());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Again on coming back from the sign-in page: whether the user has joined is the user's.
        loadBoard();
    }

    private void loadBoard() {
        // Only fid varies; the other arguments are fixed. On success, forum is replaced and the
        // screen repainted; on a refusal or a network failure, the message goes into the name view
        // and forum keeps its old value.
        ApiClient.getInstance().create(ForumApi.class).getForumPlate(1, 0, fid, 0, 0, null)
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        forum = response.getData().getExt().getForum();
                        showBoard();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                        tvForumName.setText(response.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int code) {
                        tvForumName.setText(R.string.http_request_failed);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void showBoard() {
        tvForumName.setText(forum.getName());
        tvForumInfo.setText(getString(R.string.forum_join_info, forum.getFavors()));
        btnJoin.setText(forum.getIsfavor() == 1 ? R.string.forum_joined : R.string.forum_join);
        // join disables the button while a request runs, and this re-enables it after every load
        // or follow outcome.
        btnJoin.setEnabled(true);
    }

    private void join() {
        if (forum == null) {   // no board loaded (a refused or failed forum/plate): nothing to join
            return;
        }
        if (!UserSession.getInstance().isLogin()) {
            IntentHelper.startLogin(this);
            return;
        }
        // Toggle target: joined (1) sends 0 to leave, and any other value sends 1 to join.
        final int follow = forum.getIsfavor() == 1 ? 0 : 1;
        btnJoin.setEnabled(false);
        ApiClient.getInstance().create(ForumService.class).followForum(fid, follow).enqueue(new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> response) {
                forum.setIsfavor(follow);
                // Adjusts the count locally: joining adds 1 and leaving subtracts 1. The floor at
                // 0 keeps a stale count of 0 from showing -1.
                forum.setFavors(Math.max(0, forum.getFavors() + (follow == 1 ? 1 : -1)));
            }

            @Override
            public void onOtherRet(BaseEntity<Void> response, int ret) {
                showToast(response.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable e, int code) {
                showToast(getString(R.string.http_request_failed));
            }

            @Override
            public void onAfter() {
                // Runs after success, refusal or failure alike. On refusal or failure forum is
                // unchanged, so this only restores the old label and re-enables the button.
                showBoard();
            }
        });
    }
}

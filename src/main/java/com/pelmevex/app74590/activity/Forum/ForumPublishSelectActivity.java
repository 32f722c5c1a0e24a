/*
 * Lists the boards from ForumPublishClient.requestForumPlates, called with 1 and "hits", in a
 * ForumHomePlateAdapter. A tap posts a ForumSelectEvent with that board's fid and name on
 * MyApplication's bus and then finishes. The choice reaches only whoever listens on the bus; the
 * screen sets no activity result.
 */
package com.pelmevex.app74590.activity.Forum;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.api.ForumPublishClient;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.pelmevex.app74590.entity.forum.ResultForumPlateEntity;
import com.pelmevex.app74590.fragment.adapter.ForumHomePlateAdapter;
import com.qianfanyun.base.base.BaseActivity;

import event.ForumSelectEvent;

/**
 * Picking the board of a post (the editor's board name): the boards (forum/plates); the one tapped goes
 * to the editor on the app bus as a ForumSelectEvent, and the screen closes.
 */
public class ForumPublishSelectActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_type);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.forum_select_plate);
        RecyclerView boards = findViewById(R.id.rv_content);
        boards.setLayoutManager(new LinearLayoutManager(this));
        ForumHomePlateAdapter adapter = new ForumHomePlateAdapter(this, null) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Positions at or past the item count are rows the adapter adds beyond its boards,
                // and they get no tap handler.
                if (position < getItems().size()) {
                    ResultForumPlateEntity.ForumPlateEntity board = getItems().get(position);
                    holder.itemView.setOnClickListener(v -> {
                        // The numeric fid is turned into a String, and the event's third value is
                        // null.
                        MyApplication.getBus().post(new ForumSelectEvent(String.valueOf(board.getFid()), board.getName(), null));
                        finish();
                    });
                }
            }
        };
        boards.setAdapter(adapter);
        new ForumPublishClient<ResultForumPlateEntity>().requestForumPlates(1, "hits", new ResponseCallback<ResultForumPlateEntity>() {
            @Override
            public void onSuccess(ResultForumPlateEntity entity) {
                // Only a ret of 0 adds the boards. Footer state is 2 on success, and 3 for any
                // other ret, the same as a network error.
                if (entity.getRet() == 0) {
                    adapter.addData(entity.getData());
                }
                adapter.setFooterState(entity.getRet() == 0 ? 2 : 3);
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e, int code) {
                adapter.setFooterState(3);
            }
        });
    }
}

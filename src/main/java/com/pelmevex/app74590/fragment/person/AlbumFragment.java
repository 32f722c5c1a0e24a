/*
 * Builds the tab's view and, each time the view is created, asks FollowApi.getAlbum for the uid
 * argument. The reply's callbacks then fill a status text and add one fixed-height image view per
 * album entry to a vertical layout. Of the five arguments put into the Bundle, only uid is read in
 * this class. The root view is kept so getScrollableView can hand it to the page's scrolling
 * helper.
 */
package com.pelmevex.app74590.fragment.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

import api.FollowApi;
import callback.HttpCallback;
import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;
import network.ApiClient;
import retrofit2.Call;

/**
 * The album tab of a user's home page, with the privacy that the page came with (who may see, how
 * long back) and the follow relation: the pictures of the user's album (user/album), newest first.
 */
public class AlbumFragment extends Fragment implements ScrollableHelper.Scrollable {
    /**
     * The root view of the last onCreateView; null before the first one.
     */
    private View scrollView;

    /**
     * The values go into the fragment's arguments, so they are still there after the system
     * recreates the fragment.
     */
    public static AlbumFragment newInstance(int uid, int whoPrivacy, int howLongPrivacy, int isFollow, int isBeFollowed) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("who_privacy", whoPrivacy);
        args.putInt("how_long_privacy", howLongPrivacy);
        args.putInt("is_follow", isFollow);
        args.putInt("is_be_followed", isBeFollowed);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_tab, container, false);
        scrollView = view;
        TextView count = view.findViewById(R.id.tv_person_tab);
        LinearLayout photos = view.findViewById(R.id.ll_person_album);
        // The loading text stays until one of the callbacks below replaces it.
        count.setText(R.string.person_album_loading);
        // The callbacks capture count and photos from this inflated view, so a reply writes into
        // the view that sent the request.
        ApiClient.getInstance().create(FollowApi.class).getAlbum(requireArguments().getInt("uid")).enqueue(new HttpCallback<BaseEntity<JSONArray>>() {
            @Override
            public void onSuc(BaseEntity<JSONArray> response) {
                // A reply with no data is treated as an empty album, so the empty text shows
                // instead of a crash on size().
                JSONArray album = response.getData() == null ? new JSONArray() : response.getData();
                // Example: 3 entries format person_album_count with 3.
                count.setText(album.isEmpty() ? count.getContext().getString(R.string.person_album_empty)
                        : count.getContext().getString(R.string.person_album_count, album.size()));
                // 200 dp turned into pixels. Example: density 2.0 gives 400 px for each picture's
                // height.
                int height = Math.round(200 * count.getResources().getDisplayMetrics().density);
                for (int i = 0; i < album.size(); i++) {
                    ImageView photo = new ImageView(photos.getContext());
                    photo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    // Each entry must be a JSON object with a "url" field. The default avatar
                    // serves as both placeholder and error image.
                    ImageLoader.load(photo, album.getJSONObject(i).getString("url"), ImageLoaderConfig.Companion.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
                    photos.addView(photo);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<JSONArray> response, int ret) {
                // A reply whose ret is not a success shows the server's own text in place of the
                // count.
                count.setText(response.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<JSONArray>> call, Throwable e, int code) {
                // A failed request shows the failed text, and no picture views are added.
                count.setText(R.string.person_album_failed);
            }

            @Override
            public void onAfter() {
            }
        });
        return view;
    }

    @Override
    public View getScrollableView() {
        // The same root as inflated, so the helper measures scrolling on the whole tab view.
        return scrollView;
    }
}

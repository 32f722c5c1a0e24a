/*
 * Lets the user review and trim the pictures of a text block. navToActivity copies the caller's
 * list into a static field, and the screen edits that copy, so deleting here leaves the caller's
 * list alone. 完成 then hands back a further copy along with the unchanged attach type. position
 * marks the selected picture. show() rebuilds every row on each call, highlights the marked row
 * and wires taps that move the mark.
 */
package com.pelmevex.app74590.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.databinding.ItemPingtuModelBinding;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.ArrayList;
import java.util.List;

import imageloader.ImageLoader;

/**
 * The pictures of a post's text block (the editor's picture tapped): all of them, the tapped one marked
 * ("2/3"); a tap marks another, 删除 takes the marked one out, 完成 hands the pictures left and the
 * block's layout (attach type) back to the editor.
 */
public class ImagePreviewAndPingTuActivity extends BaseActivity {
    public interface PingTuDataCallBack {
        void getData(List<CommonAttachEntity> pingtuImage, String pingtuAttachType);
    }

    public static PingTuDataCallBack callback;
    /**
     * Carries the list from navToActivity to init; a later navToActivity replaces it.
     */
    private static List<CommonAttachEntity> previewImages = new ArrayList<>();
    private List<CommonAttachEntity> images;
    private int position;
    private LinearLayout llImages;

    public static void navToActivity(Context context, List<CommonAttachEntity> images, int position, String attachType, PingTuDataCallBack pingTuCallback) {
        callback = pingTuCallback;
        previewImages = new ArrayList<>(images);
        Intent intent = new Intent(context, ImagePreviewAndPingTuActivity.class);
        intent.putExtra("count", images.size());
        intent.putExtra("position", position);
        intent.putExtra("attach_type", attachType);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_image_preview_pingtu);
        images = previewImages;
        // Clamps the requested index into the list: position 5 with 3 pictures gives 2, and an
        // empty list gives max(0, -1) = 0.
        position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), images.size() - 1));
        llImages = findViewById(R.id.ll_images);
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            if (!images.isEmpty()) {
                images.remove(position);
                // The mark keeps its index, which now points at the next picture, or falls back to
                // the new last picture. Deleting index 2 of 3 leaves index 1 of 2; deleting the
                // only picture leaves 0 with an empty list.
                position = Math.max(0, Math.min(position, images.size() - 1));
                show();
            }
        });
        findViewById(R.id.tv_finish).setOnClickListener(v -> {
            // Passes a copy, so any later change to this screen's list cannot alter what the
            // editor received.
            callback.getData(new ArrayList<>(images), getIntent().getStringExtra("attach_type"));
            finish();
        });
        show();
    }

    private void show() {
        ((TextView) findViewById(R.id.tv_title)).setText(images.isEmpty() ? "0/0" : (position + 1) + "/" + images.size());
        llImages.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            ItemPingtuModelBinding item = ItemPingtuModelBinding.inflate(LayoutInflater.from(this), llImages, true);
            ImageLoader.INSTANCE.displayImage(item.itemImage, images.get(i).getUrl());
            item.getRoot().setBackgroundColor(i == position ? Color.parseColor("#4C9EE8") : Color.WHITE);
            // A per-row copy of i for the tap lambda, since i keeps changing.
            final int index = i;
            item.itemImage.setOnClickListener(v -> {
                position = index;
                show();
            });
        }
    }
}

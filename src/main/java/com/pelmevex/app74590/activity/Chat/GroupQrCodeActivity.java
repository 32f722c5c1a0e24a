/*
 * Shows a group's avatar, name, description and QR code image passed in through intent extras, and
 * lets the user save or share a snapshot of the QR card. init reads the four extras and then calls
 * initView, which starts the Glide load of the QR image; that load's success callback sets
 * qrReady, and both buttons only show a loading snackbar until it is true. Save and share both
 * render qrCodeLayout through saveQrCode and hand the file to ImageSaveUtil, whose success
 * callback stores the reported path in savedPath so that later shares reuse it. finish passes the
 * cache image directory to FileUtil.deleteFile, and onDestroy recycles the drawing cache.
 */
package com.pelmevex.app74590.activity.Chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.util.IntentHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.google.android.material.snackbar.Snackbar;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.ImageLoadUtils;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.wangjing.utilslibrary.StringUtil;

import com.bumptech.glide.request.target.Target;

import java.io.File;

import bitmaputil.BitmapUtil;
import fileutil.FileUtil;
import pathconfig.PathConfig;

public class GroupQrCodeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imv_finish)
    ImageView imvFinish;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    @BindView(R.id.tv_hello)
    TextView tvHello;
    /**
     * Filled from the extras "group_avatar", "group_name", "group_desc" and "qrcode_url" in init,
     * so each is null when its extra is absent; initView skips loading a null avatar or QR URL,
     * while name and description go to setText as they are.
     */
    public String groupAvatar;
    public String groupName;
    public String groupDesc;
    public String qrcodeUrl;
    public RelativeLayout qrCodeLayout;
    public ImageView qrCodeImage;
    /**
     * Set to true only in the Glide success callback and never reset, so save and share stay
     * blocked while the load is pending or after it fails.
     */
    public boolean qrReady = false;
    /**
     * Empty until a save or share callback succeeds; once it is non-empty, share sends that file
     * without rendering again.
     */
    public String savedPath = "";

    /**
     * Must run after setContentView and ButterKnife.bind in init, because it uses the bound views
     * and findViewById.
     */
    private void initView() {
        qrCodeImage = findViewById(R.id.sdv_qrcode);
        qrCodeLayout = findViewById(R.id.rl_qr_code);
        if (groupAvatar != null) {
            ImageLoadUtils.INSTANCE.loadImage(ivGroup, Uri.parse(groupAvatar));
        }
        if (qrcodeUrl != null) {
            // 二维码加载完成后才能保存或分享
            Glide.with(qrCodeImage).load(Uri.parse(qrcodeUrl)).placeholder(R.color.color_grey_no_image)
                    .error(R.color.color_grey_no_image).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide still apply the error drawable, and qrReady stays
                    // false.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    qrReady = true;
                    // Returning false lets Glide go on to set the drawable into qrCodeImage.
                    return false;
                }
            }).into(qrCodeImage);
        }
        tvGroupName.setText(groupName);
        tvGroupDesc.setText(groupDesc);
        tvSave.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    public void back(View view) {
        finish();
    }

    /**
     * The back button handler, onBackPressed and any other close all pass through here, so cached
     * share images are cleared whenever the screen closes.
     */
    @Override
    public void finish() {
        //清除缓存二维码图片
        FileUtil.deleteFile(new File(PathConfig.CACHE_IMAGE_DIR));
        super.finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_qrcode);
        ButterKnife.bind(this);
        this.setSlideBack();
        // This local shadows the bound toolBar field, but both refer to the same view id.
        Toolbar toolBar = this.findViewById(R.id.tool_bar);
        // 去除默认Padding
        toolBar.setContentInsetsAbsolute(0, 0);
        groupAvatar = this.getIntent().getStringExtra("group_avatar");
        groupName = this.getIntent().getStringExtra("group_name");
        groupDesc = this.getIntent().getStringExtra("group_desc");
        qrcodeUrl = this.getIntent().getStringExtra("qrcode_url");
        initView();

    }

    @Override
    public void setAppTheme() {

    }


    /**
     * Shows tvHello and hides the button row only while the drawing cache is built and written,
     * then restores both, so the file is taken in that state; it returns its argument unchanged,
     * and callers ignore the result.
     */
    public final String saveQrCode(String savePath) {
        tvHello.setVisibility(View.VISIBLE);
        rlButton.setVisibility(View.INVISIBLE);
        qrCodeLayout.buildDrawingCache();
        BitmapUtil.saveBitmap(qrCodeLayout.getDrawingCache(), new File(savePath), 100, false);
        tvHello.setVisibility(View.INVISIBLE);
        rlButton.setVisibility(View.VISIBLE);
        return savePath;
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public void onClick(View view) {
        // Only tv_save and tv_share get this listener in initView, so the default branch does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_save:
                if (qrReady) {
                    // The name is the directory plus "QR_CODE" plus the current milliseconds, with
                    // no separator added; for example, 1234 ms gives SAVE_IMAGE_DIR +
                    // "QR_CODE1234.jpg", so the directory string must end with a separator.
                    String savePath = PathConfig.SAVE_IMAGE_DIR + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                    // The directory is created before saveQrCode writes into it.
                    FileUtil.makeDirs(PathConfig.SAVE_IMAGE_DIR);
                    saveQrCode(savePath);
                    ImageSaveUtil.saveImage(savePath, new ImageSaveUtil.SaveCallback() {
                        @Override
                        public void onSuccess(String path) {
                            // Recording the path here means a later share sends this saved file
                            // instead of rendering a cache copy.
                            savedPath = path;
                            Snackbar.make(qrCodeLayout, "保存成功", Snackbar.LENGTH_LONG)
                                    .setAction("查看", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            IntentHelper.openImageFile(mContext, path);
                                        }
                                    }).show();
                        }

                        @Override
                        public void onError(String msg) {
                            GroupQrCodeActivity.this.showToast(msg);
                        }
                    });
                } else {
                    Snackbar.make(qrCodeLayout, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_share:
                if (qrReady) {
                    // The first share with nothing saved renders into the cache directory, which
                    // finish clears.
                    if (StringUtil.isEmpty(savedPath)) {
                        FileUtil.makeDirs(PathConfig.CACHE_IMAGE_DIR);
                        String savePath1 = PathConfig.CACHE_IMAGE_DIR + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                        saveQrCode(savePath1);
                        ImageSaveUtil.saveImage(savePath1, new ImageSaveUtil.SaveCallback() {
                            @Override
                            public void onSuccess(String path) {
                                savedPath = path;
                                // Uri.fromFile gives a file scheme Uri for the path reported by
                                // the callback.
                                Uri imageUri = Uri.fromFile(new File(savedPath));
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.setType("image/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                                startActivity(shareIntent);
                            }

                            @Override
                            public void onError(String msg) {
                                GroupQrCodeActivity.this.showToast(msg);
                            }
                        });
                    } else {
                        //已经保存过，直接分享
                        Uri imageUri = Uri.fromFile(new File(savedPath));
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                        startActivity(shareIntent);
                    }
                } else {
                    Snackbar.make(qrCodeLayout, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The drawing cache is built only by saveQrCode, so it is null when nothing was saved or
        // shared.
        if (qrCodeLayout.getDrawingCache() != null) {
            qrCodeLayout.getDrawingCache().recycle();
        }
    }
}

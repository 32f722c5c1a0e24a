/*
 * Shows a captured screenshot full screen with a horizontal row of share channels and two ways to
 * close. showShareDialog stores the image path and ShareEntity, then shows the fragment.
 * onSaveInstanceState and onCreate carry both values across recreation. initView wires the close
 * targets, builds a ShareDialogAdapter whose main-thread Handler reports channel picks back, loads
 * the image, then calls setupShareContent. That method rewrites the ShareEntity to describe the
 * local image before handing it to the adapter. A pick with message code 16 saves the image, and
 * any other code closes the dialog.
 */
package com.pelmevex.app74590.wedgit.cropscreenshare;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.databinding.FragmentDialogCropShareBinding;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.base.dialog.BaseDialogFragment;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.base.wedgit.share.ShareDialogAdapter;
import com.wangjing.utilslibrary.StringUtil;

import image.BitmapUtils;
import imageloader.ImageLoader;
import listener.NoDoubleClickListener;

/**
 * Full-screen dialog showing a screenshot with a row of share channels. Open it through
 * showShareDialog so that imagePath and shareEntity are set before initView uses them; a dialog
 * that the system restores takes them back from its saved state.
 */
public class CropScreenShareDialog extends BaseDialogFragment {
    public String imagePath;
    public FragmentDialogCropShareBinding binding;
    public BaseActivity activity;
    public ShareDialogAdapter adapter;
    public int themeColor;
    public ShareEntity shareEntity;
    public boolean saveEnabled;

    public CropScreenShareDialog() {
        this.themeColor = 12329250;
    }
    /**
     * 显示
     */
    public void showShareDialog(BaseActivity activity, String imagePath, ShareEntity shareEntity) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.shareEntity = shareEntity;
        // The activity supplies the fragment manager, and the tag "post" names the fragment within
        // it.
        show(activity.getSupportFragmentManager(), "post");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has saved state; a fresh one keeps the values showShareDialog
        // set before calling show.
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("imagePath");
            shareEntity = (ShareEntity) savedInstanceState.getSerializable("shareEntity");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both keys must match the ones read in onCreate; shareEntity is stored through
        // Serializable.
        outState.putString("imagePath", imagePath);
        outState.putSerializable("shareEntity", shareEntity);
    }

    /**
     * 布局文件
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_crop_share;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built with PosterDialogTheme, so its window look comes from that style.
        return new Dialog(getContext(), R.style.PosterDialogTheme);
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        binding = FragmentDialogCropShareBinding.bind(rootView);

        //关闭弹窗
        binding.ivClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                closeDialog();
            }
        });

        // Tapping the blank area around the content closes the dialog the same way the close icon
        // does.
        binding.viewBlank.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                closeDialog();
            }
        });


        //分享渠道item
        binding.rvShare.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter reports a tapped channel as a Message on the main looper, so the callback
        // can touch views. Code 16 triggers saveImage and every other code dismisses. Returning
        // false lets the Handler's own handleMessage run as well.
        adapter = new ShareDialogAdapter(getContext(), new Handler(getContext().getMainLooper(), new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                if (msg.what == 16) {
                    saveImage();
                } else {
                    dismiss();
                }
                return false;
            }
        }));
        binding.rvShare.setAdapter(adapter);

        //设置截屏
        ImageLoader.INSTANCE.loadPath(binding.ivScreenshot, imagePath);

        // This must run after the adapter is created, because setupShareContent passes the share
        // data into it.
        setupShareContent();

    }

    /**
     * 设置宽高
     */
    @Override
    public void setDialogAttributes(Dialog dialog) {
        //设置宽高占满全屏
        dialog.getWindow().setLayout(-1, -1);
    }

    @Override
    public void initData() {

    }

    public void closeDialog(){
        dismiss();
    }

    public final void saveImage() {
        // Does nothing when the entity has no image URL; after setupShareContent that URL is the
        // local screenshot path. Only success is reported, with a toast, and errors are dropped.
        if (!StringUtil.isEmpty(this.shareEntity.getImageUrl())) {
            ImageSaveUtil.saveImage(this.shareEntity.getImageUrl(), new ImageSaveUtil.SaveCallback() {
                public void onSuccess(String path) {
                    Toast.makeText(CropScreenShareDialog.this.getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                }

                public void onError(String message) {
                }
            });
        }
    }

    public void setupShareContent() {
        Bitmap bitmap;

        // The bitmap is decoded from the same path with 1024 by 1024 passed to BitmapUtils as size
        // bounds, then given to the adapter along with the entity.
        bitmap = BitmapUtils.decodeBitmap(this.imagePath, 1024, 1024);
        // This changes the caller's entity in place: the image URL becomes the local path, share
        // type becomes 2 and red packet status becomes 0. Later shares and saveImage then use the
        // screenshot.
        this.shareEntity.setImageUrl(this.imagePath);
        this.shareEntity.setShareType(2);
        this.shareEntity.setRedPacketStatus(0);
        this.adapter.setShareData(this.shareEntity, bitmap, true, false, true);
        this.adapter.refreshItems();
        this.adapter.setScreenshotMode(true);
    }

}

/*
 * Binds each row of the uploading list for three task kinds: OldPublishForumTask, FilePublishTask
 * and PaiPublishTask. For each kind it makes a row tap open the detail screen, shows the first
 * file as the thumbnail with a play icon for non-zero file types, and counts files whose upload
 * state is 2 against the total. It also scales the task's progress values into the ProgressBar.
 * The cancel control appears only while that count is below the total, and it then opens the
 * matching confirmation dialog.
 */
package com.pelmevex.app74590.activity.My.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.forum.OldPublishForumTask;
import com.pelmevex.app74590.entity.pai.PaiPublishTask;
import com.pelmevex.app74590.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app74590.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.rlayout.RImageView;

import imageloader.ImageLoader;

import java.util.List;

import p1.FilePublishTask;
import p1.PublishTask;

public class UploadingAdapter extends BaseQuickAdapter<PublishTask, BaseView> {

    public final PublishUploadingFragment fragment;

    public UploadingAdapter(PublishUploadingFragment publishUploadingFragment, int res, List<PublishTask> uploadingTasks) {
        super(res, uploadingTasks);
        fragment = publishUploadingFragment;

    }

    // Gives the click listeners access to the adapter's context.
    public Context getAdapterContext() {
        return mContext;
    }

    @Override
    public void convert(@NonNull BaseView helper, PublishTask item) {
        TextView tvTipProgress = helper.getView(R.id.tv_progress_tip);
        TextView tvCancel = helper.getView(R.id.cancel);
        ImageView playIcon = helper.getView(R.id.iv_video_begin);
        ProgressBar progressBar = helper.getView(R.id.progress);
        RImageView iconIcon = helper.getView(R.id.iv_pic);
        if (item instanceof OldPublishForumTask) {
            OldPublishForumTask task = (OldPublishForumTask) item;
            // Row views are reused for different tasks, so the tap listener is rebound on every
            // convert.
            helper.itemView.setOnClickListener(new ForumOpenClickListener(this, task));
            OldPublishForumPageData pageData = ((OldPublishForumTask) item).pageData;
            // Only the first file of the first image-text block becomes the thumbnail. Both size
            // checks are needed, since the block list or that block's file list may be empty.
            if (pageData.mAddList.size() > 0 && pageData.mAddList.get(0).getImagePath().size() > 0) {
                ImageLoader.INSTANCE.loadImage(iconIcon, pageData.mAddList.get(0).getImagePath().get(0).getPath());

                if (pageData.mAddList.get(0).getImagePath().get(0).getType() == 0) {
                    playIcon.setVisibility(View.GONE);
                } else {
                    playIcon.setVisibility(View.VISIBLE);
                }
            } else {
                playIcon.setVisibility(View.GONE);
            }
            // The total spans every block. For example, blocks with 2 and 1 files give 3, and with
            // one file in state 2 the tip reads 1/3 and cancel stays visible.
            int fileTotal = 0;
            for (NewAddImgTextEntity newAddImgTextEntity : pageData.mAddList) {
                fileTotal += newAddImgTextEntity.getImagePath().size();
            }
            int fileUpload = 0;
            for (NewAddImgTextEntity newAddImgTextEntity : pageData.mAddList) {
                for (FileEntity fileEntity : newAddImgTextEntity.getImagePath()) {
                    if (fileEntity.getUploadState() == 2) {
                        fileUpload++;
                    }
                }
            }

            // Progress values are multiplied by 100 and truncated to int. For example, total 3.0
            // and current 1.25 give a max of 300 and a progress of 125.
            progressBar.setMax((int) (task.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (task.getCurrentProgress() * 100.0));
            tvTipProgress.setText("正在上传中（" + fileUpload + "/" + fileTotal + ")");
            // With no files at all, both counts are 0 and cancel is hidden.
            if (fileUpload == fileTotal) {
                tvCancel.setVisibility(View.GONE);
            } else {
                tvCancel.setVisibility(View.VISIBLE);
                // A new listener is bound on each bind so the dialog cancels the task this row
                // currently shows.
                tvCancel.setOnClickListener(new ForumCancelClickListener(this, task));
            }
        }
        if (item instanceof FilePublishTask) {
            FilePublishTask filePublishTask = (FilePublishTask) item;
            helper.itemView.setOnClickListener(new FileOpenClickListener(this, filePublishTask));
            PublishForumPageData pageData = ((FilePublishTask) item).pageData;
            // A post with no media files but with fujianFiles gets a fixed resource icon; with
            // neither, the thumbnail is not set in this bind.
            if (pageData.uploadFiles.size() > 0) {
                ImageLoader.INSTANCE.loadImage(iconIcon, pageData.uploadFiles.get(0).getPath());

                if (pageData.uploadFiles.get(0).getType() == 0) {
                    playIcon.setVisibility(View.GONE);
                } else {
                    playIcon.setVisibility(View.VISIBLE);
                }
            } else {
                playIcon.setVisibility(View.GONE);
                if (pageData.fujianFiles.size() > 0) {
                    ImageLoader.INSTANCE.loadResource(iconIcon, R.mipmap.fujian_icon);
                }
            }
            int fileUpload = 0;
            for (FileEntity fileEntity : pageData.uploadFiles) {
                if (fileEntity.getUploadState() == 2) {
                    fileUpload++;
                }
            }
            for (FileEntity fileEntity : pageData.fujianFiles) {
                if (fileEntity.getUploadState() == 2) {
                    fileUpload++;
                }
            }
            // Both the count and the total span uploadFiles and fujianFiles. For example, 2 media
            // files plus 1 attachment, with 2 in state 2, show 2/3.
            int fileTotal = pageData.uploadFiles.size() + pageData.fujianFiles.size();

            progressBar.setMax((int) (filePublishTask.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (filePublishTask.getCurrentProgress() * 100.0));
            tvTipProgress.setText("正在上传中（" + fileUpload + "/" + fileTotal + ")");
            if (fileUpload == fileTotal) {
                tvCancel.setVisibility(View.GONE);
            } else {
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setOnClickListener(new FileCancelClickListener(this, filePublishTask));
            }
        }
        if (item instanceof PaiPublishTask) {

            PaiPublishTask task = (PaiPublishTask) item;
            helper.itemView.setOnClickListener(new PaiOpenClickListener(this, task));
            PaiPublishPageData uploadData = ((PaiPublishTask) item).uploadData;
            // Only the first entry of fileEntityList supplies the thumbnail and decides the play
            // icon.
            if (uploadData.fileEntityList.size() > 0) {
                ImageLoader.INSTANCE.loadImage(iconIcon, uploadData.fileEntityList.get(0).getPath());

                if (uploadData.fileEntityList.get(0).getType() == 0) {
                    playIcon.setVisibility(View.GONE);
                } else {
                    playIcon.setVisibility(View.VISIBLE);
                }
            }

            int fileUpload = 0;
            for (FileEntity fileEntity : uploadData.fileEntityList) {
                if (fileEntity.getUploadState() == 2) {
                    fileUpload++;
                }
            }

            progressBar.setMax((int) (task.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (task.getCurrentProgress() * 100.0));
            // The total here is the size of fileEntityList, so 4 files with all 4 in state 2 hide
            // the cancel control.
            tvTipProgress.setText("正在上传中（" + fileUpload + "/" + uploadData.fileEntityList.size() + ")");
            if (fileUpload == uploadData.fileEntityList.size()) {
                tvCancel.setVisibility(View.GONE);
            } else {
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setOnClickListener(new PaiCancelClickListener(this, task));
            }
        }
    }

}

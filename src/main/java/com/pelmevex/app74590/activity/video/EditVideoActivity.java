/*
 * Lets the user choose a segment of a local video and trims it with ffmpeg. init reads the video
 * from the intent, and prepareVideo grabs a thumbnail on the shared executor to learn the frame
 * size. Back on the UI thread it sizes the player, wires the seek bar and builds a horizontal
 * strip of frame thumbnails, which are extracted lazily on the same executor and cached as JPEG
 * files. getTimeAt turns the left handle's x position into a start time through the strip cell
 * under it. On commit, crop trims on a new thread and then either opens the publish screen or
 * posts a VideoCropEvent through the main-thread handler before finishing.
 */
package com.pelmevex.app74590.activity.video;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Pai.PaiPublishActivity;
import com.qianfanyun.base.base.BaseActivity;
import com.pelmevex.app74590.config.AppConfig;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.pelmevex.app74590.entity.video.VideoImageEntity;
import com.pelmevex.app74590.event.video.VideoCropEvent;
import com.pelmevex.app74590.util.StatusBarUtil;
import com.pelmevex.app74590.util.StringUtils;
import com.pelmevex.app74590.util.AppUtils;
import com.pelmevex.app74590.util.VideoUtils;
import com.pelmevex.app74590.util.PathUtils;
import com.pelmevex.app74590.util.FileUtils;
import com.pelmevex.app74590.util.LogUtils;
import com.pelmevex.app74590.video.edit.TwoSideSeekBar;
import com.pelmevex.app74590.wedgit.listVideo.widget.TextureVideoView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoFrameLayout;

import imageloader.ImageLoader;
import org.ffmpeg.android.FfmpegController;
import org.ffmpeg.android.ShellUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EditVideoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.videoView)
    TextureVideoView videoView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.seekBar)
    TwoSideSeekBar seekBar;

    /**
     * Set by the seek bar listener and first set to 30dp in initSeekBar, so getTimeAt has an x
     * coordinate before any drag.
     */
    private float leftPosition;
    private float rightPosition = 0;

    private FileEntity video;

    private LinearLayoutManager layoutManager;

    private List<VideoImageEntity> imageList;

    /**
     * True while the strip scrolls, false once it is idle; onBindViewHolder and queued thumbnail
     * tasks skip frame extraction while it is true, and onDestroy sets it true so pending tasks do
     * nothing.
     */
    private boolean scrolling = false;

    private ThumbAdapter adapter;

    /**
     * Shared by the first-thumbnail task and every per-cell frame extraction; commit shuts it
     * down, which stops new thumbnail tasks from being queued.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(12);

    private String outputDir;

    private String fromSource;

    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private String videoName;

    private int thumbWidth;
    private int thumbHeight;

    /**
     * Taken from the ADD_POSITION extra (-1 when absent) and only passed on in the VideoCropEvent.
     */
    private int addPosition;

    private ProgressDialog progressDialog;

    /**
     * Written on an executor thread in prepareVideo from the thumbnail's size and read on the UI
     * thread afterwards; they give the aspect ratio for layout and are passed to ffmpeg and the
     * next screen.
     */
    private int videoWidth;
    private int videoHeight;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_video);
        ButterKnife.bind(this);

        toolbar.setContentInsetsAbsolute(0, 0);

        video = (FileEntity) getIntent().getSerializableExtra("video");

        fromSource = getIntent().getStringExtra("FROM_FORUM");

        addPosition = getIntent().getIntExtra("ADD_POSITION", -1);

        // Without a video there is nothing to edit, so the activity closes before any dialog or
        // task is created.
        if (video == null) {
            finish();
            return;
        }

        LogUtils.log("file path====>" + video.getPath());

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }

        prepareVideo();

    }

    private void prepareVideo() {
        progressDialog.setTitle("正在处理视频...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A null thumbnail ends the screen; dismissal and finish are posted to the UI
                // thread because this runs on the executor.
                Bitmap bitmap = VideoUtils.getVideoThumbnail(getContentResolver(),video.getVideoId());
                if (bitmap == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            finish();
                        }
                    });
                    return;
                }
                videoWidth = bitmap.getWidth();
                videoHeight = bitmap.getHeight();
                
                // Order matters here: initThumbnails builds cache file names from videoName, which
                // initVideoSize sets. Click listeners are attached last, so commit cannot run
                // before sizes and thumbnails exist.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initVideoSize();
                        initSeekBar();
                        initThumbnails();
                        btnCommit.setOnClickListener(EditVideoActivity.this);
                        rlFinish.setOnClickListener(EditVideoActivity.this);
                        progressDialog.dismiss();
                    }
                });
            }
        });


    }

    @Override
    protected void initStatusBar() {
        setBarStatus(false);
        StatusBarUtil.setStatusBar(this);
    }

    private void initVideoSize() {

        // replace removes every ".mp4" in the name, e.g. "clip.mp4" becomes "clip"; the result
        // prefixes the cached thumbnail files.
        videoName = new File(video.getPath()).getName().replace(".mp4", "");
        
        LogUtils.logWithTag("initVideoSize", "video_name==>" + videoName);

        LogUtils.log("width====>" + videoView.getWidth() + "height====>" + videoView.getHeight());

        // Vertical room left for the player: screen height minus the status bar and two fixed dp
        // amounts.
        int maxHeight = AppUtils.getScreenHeight(this)
                - AppUtils.getStatusBarHeight(this)
                - AppUtils.dp2px(mContext, 50.0f)
                - AppUtils.dp2px(mContext, 95.0f);

        LogUtils.log("maxHeight=====>" + maxHeight);

        thumbWidth = AppUtils.dp2px(this, 100.0f);

        // Scales the 100dp width by the video's aspect ratio; e.g. 300px wide and a 1080x1920
        // video give a height of 533.
        thumbHeight = (int) (thumbWidth * ((float) videoHeight / videoWidth));

        // keep the longer side as the width
        if (thumbHeight > thumbWidth) {
            // Swaps the two values without a temporary: 533 and 300 become 833, then width
            // 833-300=533, then height 833-533=300.
            thumbHeight = thumbHeight + thumbWidth;
            thumbWidth  = thumbHeight - thumbWidth;
            thumbHeight = thumbHeight - thumbWidth;
        }

        LogUtils.log("thumbWidth===>" + thumbWidth + "thumbHeight===>" + thumbHeight);



        int screenWidth = AppUtils.getScreenWidth((Context) EditVideoActivity.this);

        Log.d("video", "width====>" + videoWidth + "height======>" + videoHeight);

        // The cast requires the player's parent to use AutoFrameLayout params, otherwise it throws
        // ClassCastException.
        AutoFrameLayout.LayoutParams params = (AutoFrameLayout.LayoutParams) videoView.getLayoutParams();

        // Compares aspect ratios to decide which side limits the player. With screen 1080 and
        // maxHeight 1600 (ratio 1.48), a 1080x1920 video (1.78) fits the height: 1600 high and 900
        // wide. A 1920x1080 video (0.56) fits the width: 1080 wide and 607 high.
        if ((float) videoHeight / videoWidth > (float) maxHeight / screenWidth) {
            params.height = maxHeight;
            params.width  = (int) (maxHeight * ((float) videoWidth / videoHeight));
        } else {
            params.width  = screenWidth;
            params.height = (int) (screenWidth * ((float) videoHeight / videoWidth));
        }

        Log.d("video", "targetWidth=====>" + params.width + "targetHeight======>" + params.height);

        videoView.setLayoutParams(params);

        videoView.setVideoPath(video.getPath());
        videoView.start();
    }

    private void initThumbnails() {
        imageList = new ArrayList<>();

        File file = new File(AppConfig.VIDEO_THUMB_DIR);

        if (!file.exists()) {
            file.mkdirs();
        }

        AppUtils.scanDirectory(AppConfig.VIDEO_THUMB_DIR);

        // The duration is compared with the seek bar's default total times 1000. Longer videos get
        // duration/durationPerGrid + 2 cells, e.g. 45000 and 3000 give 17 cells; shorter ones get
        // 12. The count must stay equal to getItemCount, or imageList.get goes out of bounds.
        if (video.getDuration() > seekBar.getmDefaultTotalDuration() * 1000) {
            for (int i = 0; i < (int) (video.getDuration() / seekBar.getDurationPerGrid() + 2); i++) {
                imageList.add(new VideoImageEntity(AppConfig.VIDEO_THUMB_DIR + videoName + "_" + i + ".jpeg"));
            }
        } else {
            for (int i = 0; i < 12; i++) {
                imageList.add(new VideoImageEntity(AppConfig.VIDEO_THUMB_DIR + videoName + "_" + i + ".jpeg"));
            }
        }

        adapter = new ThumbAdapter();

        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling settles, the start time is recomputed from the new cell under the
                // handle. Rebinding every cell lets thumbnails that were skipped during the scroll
                // be queued now.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false;
                    videoView.seekTo(getTimeAt(leftPosition, rightPosition));
                    seekBar.resetProgress();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolling = true;
            }
        });

        adapter.notifyDataSetChanged();
    }

    private void initSeekBar() {
        leftPosition = AppUtils.dp2px(this, 30.0f);

        // Integer division passes the duration in whole units of 1000, e.g. 45900 becomes 45.
        seekBar.setTotalDuration((int) (video.getDuration() / 1000));

        seekBar.setOnVideoStateChangeListener(new TwoSideSeekBar.OnVideoStateChangeListener() {
            @Override
            public void onPositionChange(float leftPosition, float rightPosition) {
                EditVideoActivity.this.leftPosition = leftPosition;
                EditVideoActivity.this.rightPosition = rightPosition;

                videoView.seekTo(getTimeAt(EditVideoActivity.this.leftPosition, EditVideoActivity.this.rightPosition));
            }

            @Override
            public void onDragStart() {
                // Playback is paused during a drag; onDragEnd only seeks and does not restart it.
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
            }

            @Override
            public void onDragEnd() {
                videoView.seekTo(getTimeAt(EditVideoActivity.this.leftPosition, EditVideoActivity.this.rightPosition));
            }
        });

    }

    /**
     * rightPosition is not read; only the cell under the left x position decides the time.
     */
    private int getTimeAt(float leftPosition, float rightPosition) {

        // findChildViewUnder takes (x, y), so the strip's vertical middle is used as the y
        // coordinate.
        int position = recyclerView.getChildAdapterPosition(recyclerView.findChildViewUnder(leftPosition, recyclerView.getHeight() / 2f));

        Log.d("currentTime", "currentTime====>" + (position - 1) * seekBar.getDurationPerGrid());

        // Subtracts one from the cell index and multiplies by the grid duration: cell 3 with 3000
        // per grid gives 6000. Cell 0 gives a negative time, and crop clamps negatives to 0.
        return (position - 1) * seekBar.getDurationPerGrid();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Shutting down first stops onBindViewHolder from queueing more extractions; tasks
                // already queued still run.
                executor.shutdown();

                LogUtils.log("currentTime====>" + getTimeAt(EditVideoActivity.this.leftPosition, EditVideoActivity.this.rightPosition)
                        + "current length===>" + seekBar.getCropTime());

                crop();
                break;
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    public void crop() {
        // Stops progress and playback before trimming so the player no longer holds the source.
        seekBar.stopProgress();
        videoView.stopPlayback();

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        progressDialog.setTitle("正在处理视频...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // A plain thread is used because the executor has just been shut down, and a shut-down
        // executor rejects new tasks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    long startTime = getTimeAt(EditVideoActivity.this.leftPosition, EditVideoActivity.this.rightPosition);
                    startTime = startTime >= 0 ? startTime : 0;

                    // The segment length comes from the seek bar, independent of the start time
                    // computed above.
                    long duration = seekBar.getCropTime();

                    Log.d("crop", "startTime======>" + startTime + "cropTime=====>" + duration);

                    File dataDir = new File(EditVideoActivity.this.getApplicationInfo().dataDir);
                    FfmpegController ffmpeg = new FfmpegController(EditVideoActivity.this, dataDir);

                    File dir = new File(AppConfig.VIDEO_CROP_DIR);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    // Without the FROM_FORUM extra the trimmed file goes to the publish screen;
                    // with it, the result is handed back through an event.
                    if (StringUtils.isEmpty(fromSource)) {
                        // The timestamp makes each output name distinct, so repeated crops do not
                        // overwrite one another.
                        String targetFilePath = AppConfig.VIDEO_CROP_DIR + "crop_" + System.currentTimeMillis() + ".mp4";

                        ffmpeg.trimVideo(video.getPath(), targetFilePath, startTime, duration, new ShellUtils.ShellCallback() {
                            @Override
                            public void shellOut(String shellLine) {
                                Log.d("shellout", "shellLine====>" + shellLine);
                            }

                            @Override
                            public void processComplete(int returnCode) {
                                // The crop directory is scanned and the dialog dismissed whatever
                                // the return code. On failure the activity stays open with no
                                // further action.
                                AppUtils.scanDirectory(AppConfig.VIDEO_CROP_DIR);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                    }
                                });
                                if (returnCode != 0) {
                                    return;
                                }
                                LogUtils.log("bitmap width====>" + videoWidth + "height===>" + videoHeight);

                                // The publish screen gets the trimmed path, the frame size
                                // measured from the thumbnail and the source video id.
                                Intent publishIntent = new Intent(mContext, PaiPublishActivity.class);
                                publishIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                publishIntent.putExtra("path", targetFilePath);
                                publishIntent.putExtra("width", videoWidth);
                                publishIntent.putExtra("height", videoHeight);
                                publishIntent.putExtra("video_id", video.getVideoId());

                                LogUtils.log("targetFilePaht===>" + targetFilePath);
                                publishIntent.putExtra("need_start_photo_select_activity", false);

                                mContext.startActivity(publishIntent);

                                finish();
                            }
                        });


                    } else {
                        // "from_edit_info" selects the edit-info directory; any other non-empty
                        // source uses the compress directory.
                        if ("from_edit_info".equals(fromSource)) {
                            outputDir = AppConfig.EDIT_INFO_VIDEO_DIR;
                        } else {
                            outputDir = AppConfig.VIDEO_COMPRESS_DIR;
                        }

                        File outDir = new File(outputDir);
                        if (!outDir.exists()) {
                            outDir.mkdirs();
                        }

                        String targetFilePath = outputDir + "crop_" + System.currentTimeMillis() + "comp.mp4";


                        // Unlike the publish branch, this trim also receives the measured width
                        // and height.
                        ffmpeg.trimVideo(video.getPath(), targetFilePath, startTime, duration, videoWidth, videoHeight, new ShellUtils.ShellCallback() {
                            @Override
                            public void shellOut(String shellLine) {
                                Log.d("shellout", "shellLine====>" + shellLine);
                            }

                            @Override
                            public void processComplete(int returnCode) {

                                // outputDir is a field read here inside the callback, and the
                                // directory is recreated if it went missing during the trim.
                                File dir = new File(outputDir);
                                if (!dir.exists()) {
                                    try {
                                        dir.mkdirs();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                    }
                                });
                                if (returnCode != 0) {
                                    return;
                                }

                                String path;
                                if (!targetFilePath.startsWith("file://")) {
                                    path = "file://" + targetFilePath;
                                } else {
                                    path = targetFilePath;
                                }

                                LogUtils.logInfo("压缩结束后视频地址====>" + targetFilePath);

                                MyApplication.getmSeletedImg().add(path);

                                VideoCropEvent event = new VideoCropEvent();

                                event.setPath(targetFilePath);

                                event.setPosition(addPosition);
                                event.setWidth(videoWidth);
                                event.setHeight(videoHeight);
                                event.setVideoId(video.getVideoId());
                                // Sending through the handler, which is built on the main thread,
                                // makes the bus post and finish run there rather than on the
                                // callback's thread.
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = event;
                                handler.sendMessage(msg);

                            }
                        });
                    }

                } catch (IOException io) {
                    io.printStackTrace();
                    dismissProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgress();
                }
            }
        }).start();
    }

    /**
     * Called from worker threads, so the dismissal is posted to the UI thread.
     */
    private void dismissProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Handles only what == 1: it posts the crop event to the app bus and closes the screen. Other
     * message codes fall through to the default dispatch.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            if (msg.what == 1) {
                VideoCropEvent event = (VideoCropEvent) msg.obj;
                MyApplication.getBus().post(event);
                finish();
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting scrolling makes queued thumbnail tasks skip extraction once the activity is
        // gone.
        scrolling = true;
        if (videoView != null) {
            videoView.stopPlayback();
        }
        // Deletes the whole thumbnail cache, so the next visit extracts frames again.
        FileUtils.deleteFile(new File(AppConfig.VIDEO_THUMB_DIR));

        if (seekBar != null) {
            seekBar.release();
        }

        if (executor != null) {
            executor.shutdown();
        }
    }

    /**
     * Each cell shows the cached JPEG for its index, or queues extraction of that frame when the
     * file is missing.
     */
    class ThumbAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ThumbHolder(LayoutInflater.from(mContext).inflate(R.layout.item_edit_video, parent, false));

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ThumbHolder thumbHolder = (ThumbHolder) holder;

            // Every cell takes the seek bar's single-cell size, so cell positions line up with the
            // grid duration used in getTimeAt.
            thumbHolder.thumb.setLayoutParams(new LinearLayout.LayoutParams(seekBar.getSingleWidth(), seekBar.getSingleHeight()));

            final VideoImageEntity item = imageList.get(position);
            ImageLoader.loadImage(thumbHolder.thumb, "file://" + item.getImagePath(), seekBar.getSingleWidth(), seekBar.getSingleHeight());

            // An existing cache file marks the item done. Otherwise the isAsync flag keeps one
            // item from being queued twice when it is rebound.
            if (!TextUtils.isEmpty(item.getImagePath()) && new File(item.getImagePath()).exists()) {
                Log.e("onBindViewHolder", "position=>" + position + "图片存在");
                item.setAsync(true);
            } else {
                Log.e("onBindViewHolder", "position=>" + position + "图片不存在");
                if (!item.isAsync() && !executor.isShutdown() && !scrolling) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Scrolling may have started while the task waited in the queue, so it
                            // is checked again. A skipped task leaves isAsync false and can be
                            // queued on the next idle rebind.
                            if (!scrolling) {
                                item.setAsync(true);
                                MediaMetadataRetriever retriever = null;
                                try {
                                    Log.e("doInBackground", position + "--start==>" + System.currentTimeMillis());
                                    retriever = new MediaMetadataRetriever();
                                    retriever.setDataSource(video.getPath());

                                    // getFrameAtTime takes microseconds. Casting position to long
                                    // first keeps the product from overflowing int: cell 1000 with
                                    // 3000 per grid would need 3,000,000,000.
                                    Bitmap bitmap = retriever.getFrameAtTime((long) position * seekBar.getDurationPerGrid() * 1000,
                                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                                    //压缩图 -- >根据百分比压缩  百分比也是根据 设置的宽度--> 百分率
                                    if (bitmap != null) {
                                        // The scale factor makes the saved image twice the cell
                                        // width; e.g. a 120px cell and a 1080px frame give 0.222,
                                        // so the image is 240px wide.
                                        Bitmap compressBitmap = PathUtils.scaleBitmap(bitmap, seekBar.getSingleWidth() * 2f / bitmap.getWidth(), bitmap.getWidth(), bitmap.getHeight());
                                        // The file name matches the path stored in imageList, so
                                        // the next bind finds the cached file.
                                        boolean isSaved = PathUtils.saveBitmap(compressBitmap, AppConfig.VIDEO_THUMB_DIR, videoName + "_" + position + ".jpeg");

                                        if (compressBitmap != null && !compressBitmap.isRecycled()) {
                                            compressBitmap.recycle();
                                        }
                                        if (isSaved) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Rebinding this cell reloads it from the newly
                                                    // written file.
                                                    adapter.notifyItemChanged(position);
                                                }
                                            });
                                        }

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    // release() declares IOException on API 29 and later
                                    try {
                                        retriever.release();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }


        @Override
        public int getItemCount() {
            // Must give the same count that initThumbnails used to fill imageList.
            return video.getDuration() > seekBar.getmDefaultTotalDuration() * 1000
                    ? (int) (video.getDuration() / seekBar.getDurationPerGrid() + 2) : 12;
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
        }

        class ThumbHolder extends RecyclerView.ViewHolder {

            SimpleDraweeView thumb;

            public ThumbHolder(View itemView) {
                super(itemView);
                thumb = (SimpleDraweeView) itemView.findViewById(R.id.sdv_crop);
            }
        }
    }

}

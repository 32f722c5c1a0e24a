/*
 * Records, plays and hands back a voice introduction. init reads the current voice from the
 * intent. The record button toggles startRecording and stopRecording, which own the MediaRecorder
 * and set recordFile and seconds. onClick sends the voice bar to play and delete to post with an
 * emptied voice. Finish uploads when a recording exists and otherwise just closes. post sends the
 * result on the app bus and closes the screen, and onDestroy releases a recorder that is still
 * running.
 */
package com.pelmevex.app74590.activity.My;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.AudioInfoEntity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import api.FollowApi;
import butterknife.ButterKnife;
import callback.HttpCallback;
import imageloader.ImageLoader;
import id.UserSession;
import makefriends.PickResultEvent;
import network.ApiClient;
import preference.PreferenceHelper;
import retrofit2.Call;

/**
 * The dating profile's voice introduction (from EditPersonInfoActivity, extra "audio": the current one).
 * The record button starts and stops recording (the platform's MediaRecorder; the file's path is kept as
 * "audio_record_path"); the voice bar plays the recording; finishing uploads it and hands the editor the
 * new voice (a PickResultEvent of type 15), deleting hands it a deleted one.
 */
public class RecordAudioActivity extends BaseActivity {
    /**
     * The event type the editor listens for; both a new voice and a deleted one use it.
     */
    static final int TYPE_AUDIO = 15;

    /**
     * View fields filled by ButterKnife.bind(this) in init, matched to layout ids.
     */
    Button btn_record;
    TextView tv_text_time;
    LinearLayout ll_time;
    TextView tv_second;
    LinearLayout ll_yuyintiao;
    TextView tv_description;
    LinearLayout ll_delete;
    TextView tv_yuyin_time;
    Button btn_play_anim;
    LinearLayout rl_finish;
    TextView tv_tips;
    ImageView img_head;

    /**
     * The voice passed in may be null. Its url decides whether the voice bar and the delete row
     * start visible.
     */
    private AudioInfoEntity audio;
    /**
     * Non-null exactly while recording. The record button and finish use it to know whether to
     * stop.
     */
    private MediaRecorder recorder;
    private long recordStart;
    /**
     * Set only after start() succeeds and cleared if stop fails. A non-null value makes finish
     * upload instead of just closing.
     */
    private File recordFile;
    /**
     * Length shown in whole seconds: first the passed voice's attach_time, then each recording's
     * measured length.
     */
    private int seconds;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_record_audio);
        ButterKnife.bind(this);
        audio = (AudioInfoEntity) getIntent().getSerializableExtra("audio");
        ImageLoader.loadImage(img_head, UserSession.getInstance().getFaceurl());
        // An empty url counts as no voice, which matches the empty url that delete posts.
        boolean hasVoice = audio != null && audio.getUrl() != null && !audio.getUrl().isEmpty();
        seconds = audio == null ? 0 : audio.getAttach_time();
        showVoice(hasVoice);
        btn_record.setOnClickListener(v -> {
            if (recorder == null) {
                startRecording();
            } else {
                stopRecording();
            }
        });
    }

    @Override
    public void setAppTheme() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_yuyintiao:
                play();
                break;
            case R.id.ll_delete:
                AudioInfoEntity deleted = new AudioInfoEntity();
                deleted.setIs_delete(1);
                // is_delete 1 with an empty url marks the removal. It is posted at once, with no
                // server call here.
                deleted.setUrl("");
                post(deleted);
                break;
            case R.id.rl_finish:
                // Finishing mid-recording stops first, so the file is complete before the upload.
                if (recorder != null) {
                    stopRecording();
                }
                if (recordFile == null) {
                    finish();
                } else {
                    upload();
                }
                break;
            default:
                break;
        }
    }

    private void showVoice(boolean hasVoice) {
        ll_yuyintiao.setVisibility(hasVoice ? View.VISIBLE : View.GONE);
        ll_delete.setVisibility(hasVoice ? View.VISIBLE : View.GONE);
        tv_yuyin_time.setText(seconds + "\"");
    }

    private void startRecording() {
        File file = new File(getCacheDir(), "voice_intro_" + System.currentTimeMillis() + ".amr");
        // The path is saved before recording begins, even if prepare or start then fails.
        PreferenceHelper.getInstance().putString("audio_record_path", file.getAbsolutePath());
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recordFile = file;
            recordStart = System.currentTimeMillis();
            ll_time.setVisibility(View.VISIBLE);
            tv_description.setText(R.string.record_audio_stop);
        } catch (IOException | RuntimeException e) {
            // Leaves recorder null so the next tap tries again; recordFile keeps any earlier
            // recording.
            recorder = null;
            Toast.makeText(this, R.string.record_audio_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRecording() {
        try {
            // stop() throws when no valid audio was captured, as with an immediate stop.
            recorder.stop();
        } catch (RuntimeException ignored) {
            // nothing was recorded
            recorder.release();
            recorder = null;
            recordFile.delete();
            recordFile = null;
            tv_description.setText(R.string.record_audio_start);
            Toast.makeText(this, R.string.record_audio_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        recorder.release();
        recorder = null;
        // Elapsed milliseconds divided by 1000, truncated, with a minimum of 1: a 2,700 ms take
        // gives 2, and a 400 ms take gives 1.
        seconds = (int) Math.max(1, (System.currentTimeMillis() - recordStart) / 1000);
        tv_second.setText(String.valueOf(seconds));
        tv_description.setText(R.string.record_audio_start);
        showVoice(true);
    }

    private void play() {
        // Prefers the fresh recording over the url of the voice passed in.
        String source = recordFile != null ? recordFile.getAbsolutePath() : audio == null ? null : audio.getUrl();
        if (source == null || source.isEmpty()) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(source);
            // The player releases itself on completion. No reference is kept, so each tap creates
            // its own player.
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            player.release();
            Toast.makeText(this, R.string.record_audio_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /** Uploads the recording; its address becomes the new voice. */
    private void upload() {
        final String data;
        try {
            // Reads the whole file into memory and sends it, with the file name, as one unwrapped
            // Base64 string.
            data = Base64.encodeToString(Files.readAllBytes(recordFile.toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            Toast.makeText(this, R.string.record_audio_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.getInstance().create(FollowApi.class).uploadFile(recordFile.getName(), data).enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> response) {
                AudioInfoEntity recorded = new AudioInfoEntity();
                // Only a successful upload posts the new voice. A refusal or failure shows a toast
                // and keeps the screen and the file for another try.
                recorded.setUrl(response.getData().getString("url"));
                recorded.setAttach_time(seconds);
                post(recorded);
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> response, int ret) {
                Toast.makeText(RecordAudioActivity.this, response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable e, int code) {
                Toast.makeText(RecordAudioActivity.this, R.string.record_audio_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void post(AudioInfoEntity voice) {
        PickResultEvent event = new PickResultEvent(TYPE_AUDIO);
        event.setAudio(voice);
        MyApplication.getBus().post(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}

/*
 * Second guide page that plays a bundled video on a SurfaceView and then lets the user tap through
 * to the main tab screen. init binds the view, creates the player, registers this fragment as the
 * surface callback, and then wires the listeners. The player gets its display and data source only
 * when surfaceCreated fires. The surface stays disabled during playback and is enabled on
 * completion, so taps navigate only after the video ends. Pager visibility changes either restart
 * playback or disable the surface again.
 */
package com.pelmevex.app74590.activity.guide;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.R;
import com.qianfanyun.base.BaseFragment;

public class GuideSurfaceViewFragment extends BaseFragment implements SurfaceHolder.Callback {

    @BindView(R.id.surfaceview)
    public SurfaceView surfaceView;
    public MediaPlayer mediaPlayer;
    public SurfaceHolder surfaceHolder;

    public final void setListeners(){
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
               surfaceView.setEnabled(true);
            }
        });
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the guide by opening the main tab screen and finishing the hosting
                // activity, so back does not return here.
                Intent intent = new Intent(context, MainTabActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    /**
     * The player is created before the holder callback is added, because surfaceCreated
     * dereferences mediaPlayer.
     */
    public final void initPlayer(){
        surfaceView.setEnabled(false);
        mediaPlayer = new MediaPlayer();
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer.isPlaying())
            mediaPlayer.stop();
        mediaPlayer.release();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visible again: playback restarts from the beginning. Hidden: the surface is disabled until the
        // next completion.
        if(getUserVisibleHint()) {
            if(mediaPlayer != null){
                if (mediaPlayer.isPlaying())
                    mediaPlayer.seekTo(0);
                mediaPlayer.start();
            }


        }else{
            if(surfaceView != null) {
                surfaceView.setEnabled(false);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setDisplay(surfaceHolder);
        try {
            // Loads the video from a raw resource of this package addressed by numeric id. prepare
            // runs synchronously, and any failure is only printed, so the player is not prepared.
            mediaPlayer.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/2131755008"));
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void init() {
        // Binding must come first, because initPlayer and setListeners both dereference
        // surfaceView.
        ButterKnife.bind(this, rootView);
        initPlayer();
        setListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_surfaceview;
    }
}

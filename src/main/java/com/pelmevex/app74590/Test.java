/*
 * Pushes live video through the static LiveStreamManager. On init it prepares a camera stream to a
 * fixed push URL, and tapping the image prepares a 480x848 screen stream to streamUrl. Each push
 * starts only when its listener reports mode 1. createLiveAndStream asks the server to create a
 * live room and pushes to the URL in the reply. Lifecycle callbacks forward resume, pause, release
 * and destroy to the manager. Back sends a delete request and stops the stream when that request
 * reaches onAfter.
 */
package com.pelmevex.app74590;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pelmevex.app74590.base.retrofit.HostManager;
import com.pelmevex.app74590.entity.live.LiveEntity;
import com.pelmevex.app74590.wedgit.CameraGLSurfaceView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.utilslibrary.ResourceUtils;

import service.LiveService;

import app.live.LiveStreamManager;

import callback.HttpCallback;

import listener.StreamSessionListener;
import listener.StreamStateListener;

import network.ApiClient;

public class Test extends BaseActivity {


    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.test_screenscream);
        // The cast throws ClassCastException if the gl view in this layout is not a
        // CameraGLSurfaceView.
        CameraGLSurfaceView gLSurfaceView = (CameraGLSurfaceView) findViewById(R.id.gl);
        ImageView img = (ImageView) findViewById(R.id.img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startStreaming();
            }
        });
        // streamUrl is set inside init, before any click can be handled, so startStreaming always
        // sees it assigned.
        streamUrl="rtmp://pili-publish.qnsdk.com/sdk-live/3bc0f7cb-d80a-4ad6-83e9-85502186bdbb?e=1634703294&token=YOUR_STREAM_TOKEN";
        LiveStreamManager.prepareCameraStream(mContext, gLSurfaceView, "rtmp://pili-publish.qnsdk.com/sdk-live/3bc0f7cb-d80a-4ad6-83e9-85502186bdbb?e=1634703294&token=YOUR_STREAM_TOKEN", new StreamStateListener() {
            @Override
            public void onStateChanged(int mode) {
                // Only mode 1 starts the camera push; any other mode is ignored.
                if (mode == 1) {
                    LiveStreamManager.startCameraStream();
                }
            }
        }, new StreamSessionListener() {
            @Override
            public void onRestartStreamingHandled(int i) {

            }

            @Override
            public void onRecordAudioFailedHandled(int i) {

            }
        }, ResourceUtils.getString(R.string.debug));

    }

    /**
     * Written in init and read by startStreaming; it is null before init runs.
     */
    public String streamUrl;

    // Pushes to the stored stream URL at 480x848
    public final void startStreaming() {

        // Preparing only registers the listener. The screen push begins when the listener later
        // reports mode 1.
        LiveStreamManager.prepareScreenStream(mContext, streamUrl, 480, 848, new StreamStateListener() {
            @Override
            public void onStateChanged(int mode) {
                if (mode == 1) {
                    LiveStreamManager.startScreenStream();
                }
            }
        }, new StreamSessionListener() {
            @Override
            public void onRestartStreamingHandled(int i) {

            }

            @Override
            public void onRecordAudioFailedHandled(int i) {

            }
        }, true);
    }

    // Creates a live room on the server, then pushes to the stream URL it returns
    public final void createLiveAndStream() {
        // The request URL is HostManager.HOST with the create path appended, and the remaining
        // arguments are fixed literals. enqueue makes the call asynchronous, so this method
        // returns before any stream is prepared.
        ApiClient.getInstance().create(LiveService.class).createLive(HostManager.HOST + "live/live/create", "title", "front2_0_2564_FmYSvhK8SOcuc3DWb-iBhZ03hJvY.1634709110_13_51_50.jpg", "", "", "", 0.0, 0.0, 0, "0",
                "AvlYhJ3Q8mXL3aUkj3dJ4phfpeB_tUaYekGwIx_yMQXn").enqueue(new HttpCallback<BaseEntity<LiveEntity>>() {

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<LiveEntity> entity) {
                // The push URL comes from the server reply rather than from streamUrl.
                LiveStreamManager.prepareScreenStream(Test.this.mContext, entity.getData().getPush_stream(), 480, 848, new StreamStateListener() {
                    @Override
                    public void onStateChanged(int mode) {
                        if (mode == 1) {
                            LiveStreamManager.startScreenStream();
                        }
                    }
                }, new StreamSessionListener() {
                    @Override
                    public void onRestartStreamingHandled(int i) {

                    }

                    @Override
                    public void onRecordAudioFailedHandled(int i) {

                    }
                }, true);
            }

            // On failure nothing is prepared, so no stream starts.
            @Override
            public void onFail(retrofit2.Call<BaseEntity<LiveEntity>> call, Throwable t, int errcode) {
            }

            @Override
            public void onOtherRet(BaseEntity<LiveEntity> entity, int state) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The delete request is sent after super.onBackPressed has begun finishing the activity.
        ApiClient.getInstance().create(LiveService.class).deleteLive(HostManager.HOST + "live/live/delete").enqueue(new HttpCallback<BaseEntity<LiveEntity>>() {

            @Override
            public void onAfter() {
                // The stream stops only when the callback reaches onAfter, not at the moment back
                // is pressed.
                LiveStreamManager.stopStream();
            }

            @Override
            public void onSuc(BaseEntity<LiveEntity> entity) {

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<LiveEntity>> call, Throwable t, int errcode) {
            }

            @Override
            public void onOtherRet(BaseEntity<LiveEntity> entity, int state) {
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and calls release before destroy on the shared manager.
        LiveStreamManager.release();
        LiveStreamManager.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the pause in onStop rather than onPause, so streaming continues while the
        // activity is still partly visible.
        LiveStreamManager.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        LiveStreamManager.pause();
    }


}

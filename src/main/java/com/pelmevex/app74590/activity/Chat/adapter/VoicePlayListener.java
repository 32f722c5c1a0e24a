/*
 * A click either stops the voice this listener started or plays its message, from the local file
 * when it exists or else after MessageFileLoader fetches it. Each start makes this listener the
 * adapter's player, clears the previous player's playing flag, sets the adapter's session key to
 * the message id and refreshes the list. stopped resets the flag and the key together, on
 * completion or on a stop click.
 */
package com.pelmevex.app74590.activity.Chat.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.qianfan.qfim.core.ChatMsgDB;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

import java.io.File;
import java.io.IOException;

import audio.AudioPlayManager;
import transfer.MessageFileLoader;
import transfer.TransferListener;

/**
 * A voice row's click: plays its voice message (its file, loaded from the IM server first when it is not on
 * this device), one voice at a time; the adapter shows the playing row's animation (its session key is the
 * playing message's id) until the voice ends or is clicked again. A received voice that plays is listened.
 */
public class VoicePlayListener implements View.OnClickListener {
    private final QfMessage message;
    private final ImageView unreadIcon;
    private final ChatActivityAdapter adapter;
    /**
     * Set from the constructor and cleared after the first successful start, so the listened flag
     * is saved at most once per listener.
     */
    private boolean unheard;
    private boolean playing;

    public VoicePlayListener(QfMessage message, ImageView voiceIcon, ImageView unreadIcon, ChatActivityAdapter adapter, boolean unheard) {
        this.message = message;
        this.unreadIcon = unreadIcon;
        this.adapter = adapter;
        this.unheard = unheard;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    @Override
    public void onClick(View v) {
        // Stops only when this listener's flag is set and the adapter's getChatName() equals this
        // message id; any other click starts playback again.
        if (playing && message.getId().equals(adapter.getChatName())) {
            AudioPlayManager.INSTANCE.stop(v.getContext());
            stopped();
        } else {
            playing = true;
            play();
        }
    }

    public void play() {
        String path = ((QfVoiceMessageContent) message.getContentObject()).getLocal_path();
        // An empty local path and a missing file both fall through to the download.
        if (!path.isEmpty() && new File(path).exists()) {
            start(path);
            return;
        }
        MessageFileLoader.INSTANCE.load(message, new TransferListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(@NonNull String url) {
                // After the download, playback starts only if no stop or failure has cleared
                // playing in the meantime.
                if (playing) {
                    start(url);
                }
            }

            @Override
            public void onFailure(@NonNull String error) {
                playing = false;
            }
        });
    }

    private void start(String path) {
        try {
            AudioPlayManager.INSTANCE.play(path, mp -> stopped());
        } catch (IOException e) {
            stopped();
            return;
        }
        // Reached only when play did not throw, so a failed start leaves the previous player's
        // flag as it was.
        VoicePlayListener previous = adapter.getPlayer();
        if (previous != null && previous != this) {
            previous.playing = false;
        }
        adapter.setListener(this);
        adapter.setSessionKey(message.getId());
        if (unheard) {
            unheard = false;
            QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
            content.setListened(true);
            message.setContentObject(content);
            ChatMsgDB.save(message);
            unreadIcon.setVisibility(View.INVISIBLE);
        }
        // Refreshes every row, so the playing animation moves to this message's row.
        adapter.notifyDataSetChanged();
    }

    private void stopped() {
        playing = false;
        if (message.getId().equals(adapter.getChatName())) {
            adapter.setSessionKey(null);
            adapter.notifyDataSetChanged();
        }
    }
}

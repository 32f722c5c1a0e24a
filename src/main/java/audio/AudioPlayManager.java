package audio;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

/** Plays the chat's voice messages, one at a time: a new play or stop ends the one playing. */
public class AudioPlayManager {
    public static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private MediaPlayer player;

    /** Plays the file at path; onDone hears its end (not a stop). */
    public void play(String path, MediaPlayer.OnCompletionListener onDone) throws IOException {
        stop(null);
        final MediaPlayer next = new MediaPlayer();
        player = next;
        try {
            next.setDataSource(path);
            next.setOnCompletionListener(mp -> {
                release(next);
                if (onDone != null) {
                    onDone.onCompletion(mp);
                }
            });
            next.prepare();
        } catch (IOException e) {
            release(next);
            throw e;
        }
        next.start();
    }

    /** Stops the voice playing, if any (context: the screen asking). */
    public void stop(Context context) {
        if (player != null) {
            MediaPlayer current = player;
            current.stop();
            release(current);
        }
    }

    private void release(MediaPlayer mp) {
        mp.release();
        if (player == mp) {
            player = null;
        }
    }
}

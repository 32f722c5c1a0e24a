/*
 * Downloads the file of one message and records the result on that message. load takes the address
 * from the image, voice or video content, marks the content as loading and stores it, then starts
 * the download. Each download event is posted to the main thread, where setState writes the path
 * or state back into the message and saves it before the listener hears the outcome.
 */
package transfer;

import android.os.Handler;
import android.os.Looper;

import com.qianfan.qfim.core.ChatMsgDB;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

import download.DownloadListener;
import download.DownloadManager;
import okhttp3.Call;

/**
 * Loads the file of a picture, voice or video message from the IM server onto this device: the message's
 * content gets its local_path (a voice its download state: 1 loading, 2 loaded, 3 failed) and is stored
 * again; the callback hears the outcome on the main thread.
 */
public class MessageFileLoader {
    public static final MessageFileLoader INSTANCE = new MessageFileLoader();
    /**
     * Posts download events to the main thread, so setState and every listener call except onStart
     * run there.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public void load(final QfMessage message, final TransferListener callback) {
        final Object content = message.getContentObject();
        // Any content other than the three file types gets an empty address, which fails below;
        // this keeps setState's video cast from ever seeing other content.
        String url = content instanceof QfImageMessageContent ? ((QfImageMessageContent) content).getUrl()
                : content instanceof QfVoiceMessageContent ? ((QfVoiceMessageContent) content).getUrl()
                : content instanceof QfVideoMessageContent ? ((QfVideoMessageContent) content).getUrl() : "";
        if (url.isEmpty()) {
            callback.onFailure("文件不存在");
            return;
        }
        // Before the download starts the message is saved once with the loading state; that state
        // is stored only for voice content, and no path is set yet.
        setState(message, content, null, QfVoiceMessageContent.DOWNLOADING);
        // onStart runs on the caller's thread, before any posted event.
        callback.onStart();
        DownloadManager.getInstance().download(url, new DownloadListener() {
            @Override
            public void onStartDownload(Call call) {
            }

            @Override
            public void onDownloadProgress(long currentLength, long totalLength, boolean done) {
                // Integer percent, e.g. 512 of 2048 bytes gives 100*512/2048 = 25; a total of 0 or
                // less gives 0 instead of dividing by zero.
                final int progress = totalLength > 0 ? (int) (100 * currentLength / totalLength) : 0;
                main.post(() -> callback.onProgress(progress));
            }

            @Override
            public void onDownloadSuccess(String absPath) {
                main.post(() -> {
                    // The path is saved before the listener runs, so the listener reads a message
                    // that already holds its local file.
                    setState(message, content, absPath, QfVoiceMessageContent.DOWNLOADED);
                    callback.onSuccess(absPath);
                });
            }

            @Override
            public void onDownloadFailure(String error) {
                main.post(() -> {
                    // No path is passed, so a failed download leaves any earlier local path
                    // unchanged.
                    setState(message, content, null, QfVoiceMessageContent.DOWNLOAD_FAILED);
                    callback.onFailure(error);
                });
            }

            @Override
            public void onCancel() {
                // A cancelled download is reported as a failure with the text "cancelled".
                onDownloadFailure("cancelled");
            }
        });
    }

    /**
     * Writes the download result into the content object, puts the content back on the message and
     * saves the message. Only voice content stores the state; a non-null path goes to the matching
     * content type, and anything other than image or voice is cast to video.
     */
    private static void setState(QfMessage message, Object content, String path, int voiceState) {
        if (content instanceof QfVoiceMessageContent) {
            ((QfVoiceMessageContent) content).setDownload_status(voiceState);
        }
        if (path != null) {
            if (content instanceof QfImageMessageContent) {
                ((QfImageMessageContent) content).setLocal_path(path);
            } else if (content instanceof QfVoiceMessageContent) {
                ((QfVoiceMessageContent) content).setLocal_path(path);
            } else {
                ((QfVideoMessageContent) content).setLocal_path(path);
            }
        }
        // The content is set back on the message so that the save writes the changed fields.
        message.setContentObject(content);
        ChatMsgDB.save(message);
    }
}

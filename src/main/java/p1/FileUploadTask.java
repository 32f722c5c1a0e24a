package p1;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;
import java.nio.file.Files;

import api.FollowApi;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Uploads one file of a publish task to the server (a file at a web address fetched first). The file's upload
 * state is 1 while it goes and 2 once the server has stored it (its key then in urlKey); cancelUpload stops it.
 */
public class FileUploadTask {
    public static final int STATE_UPLOADING = 1;
    public static final int STATE_UPLOADED = 2;

    public final FileEntity file;
    private volatile boolean cancelled;
    private volatile Call<BaseEntity<JSONObject>> call;

    public FileUploadTask(FileEntity file) {
        this.file = file;
    }

    /** Sends the file and waits for the answer; true once it is stored. */
    public boolean upload() {
        if (file.getUploadState() == STATE_UPLOADED) {
            return true;
        }
        if (cancelled) {
            return false;
        }
        file.setUploadState(STATE_UPLOADING);
        try {
            File local = new File(file.getPath().replace("file://", ""));
            byte[] bytes;
            if (file.getPath().startsWith("http")) {
                try (java.io.InputStream in = new java.net.URL(file.getPath()).openStream()) {
                    bytes = in.readAllBytes();
                }
            } else {
                bytes = Files.readAllBytes(local.toPath());
            }
            call = ApiClient.getInstance().create(FollowApi.class)
                    .uploadFile(local.getName(), Base64.encodeToString(bytes, Base64.NO_WRAP));
            Response<BaseEntity<JSONObject>> response = call.execute();
            BaseEntity<JSONObject> body = response.body();
            if (cancelled || body == null || body.getRet() != 0 || body.getData() == null) {
                file.setUploadState(0);
                return false;
            }
            file.setUrlKey(body.getData().getString("key"));
            file.setUploadState(STATE_UPLOADED);
            return true;
        } catch (Exception e) {
            file.setUploadState(0);
            return false;
        }
    }

    public void cancelUpload() {
        cancelled = true;
        Call<BaseEntity<JSONObject>> running = call;
        if (running != null) {
            running.cancel();
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }
}

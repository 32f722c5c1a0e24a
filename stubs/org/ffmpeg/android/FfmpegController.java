package org.ffmpeg.android;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the FFmpeg wrapper's controller (the FFmpeg binary it runs can't run here): a trim
 * writes the source's bytes to the target file whole (no cutting, no scaling) and reports the
 * range asked for; code 0 when the file is written, 1 when it is not.
 */
public class FfmpegController {

    public FfmpegController(Context context, File workDir) throws IOException {
        if (!workDir.isDirectory() && !workDir.mkdirs()) {
            throw new IOException("no work folder " + workDir);
        }
    }

    public void trimVideo(String source, String target, long startMs, long durationMs, ShellUtils.ShellCallback callback) {
        copy(source, target, "-ss " + startMs + "ms -t " + durationMs + "ms", callback);
    }

    public void trimVideo(String source, String target, long startMs, long durationMs, int width, int height,
            ShellUtils.ShellCallback callback) {
        copy(source, target, "-ss " + startMs + "ms -t " + durationMs + "ms -s " + width + "x" + height, callback);
    }

    private static void copy(String source, String target, String args, ShellUtils.ShellCallback callback) {
        callback.shellOut("ffmpeg -i " + source + " " + args + " " + target);
        int code;
        try {
            File out = new File(target);
            out.getParentFile().mkdirs();
            Files.copy(new File(source).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            code = 0;
        } catch (IOException e) {
            callback.shellOut(e.toString());
            code = 1;
        }
        callback.processComplete(code);
    }
}

package org.ffmpeg.android;

/** Stand-in for the FFmpeg wrapper's shell callbacks (see FfmpegController). */
public class ShellUtils {
    public interface ShellCallback {
        /** A line the command wrote. */
        void shellOut(String shellLine);

        /** The command ended with this code (0: done). */
        void processComplete(int returnCode);
    }
}

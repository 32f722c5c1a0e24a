package live

/**
 * Stand-in for the background-music player of the live-push SDK (a device part: it plays the streamer's
 * music into the push). Nothing is played: it keeps whether music is on.
 */
object BackgroundMusicPlayer {
    private var playing = false

    fun play(url: String?) {
        playing = url != null
    }

    fun isPlaying(): Boolean = playing

    fun stop() {
        playing = false
    }
}

package listener;

/** Stand-in: the live-push SDK's session listener under the name the trial screen uses (see stream.StreamEventListener). */
public interface StreamSessionListener extends stream.StreamEventListener {
}

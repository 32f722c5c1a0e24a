package editor;

import android.view.View;

/**
 * The like button of a thread page: taps go to the listener; its state is 0 not liked, 1 liked, 2 a like
 * on its way, 3 an unlike on its way (the button shows the state it is going to and takes no tap meanwhile).
 */
public class PostEditorHelper {
    public interface LikeClickListener {
        void onClick();
    }

    private View likeView;
    private int likeState;

    public void bindLikeView(View view, final LikeClickListener listener) {
        this.likeView = view;
        view.setOnClickListener(v -> listener.onClick());
    }

    public void updateLikeState(int state) {
        likeState = state;
        if (likeView != null) {
            likeView.setSelected(state == 1 || state == 2);
            likeView.setEnabled(state == 0 || state == 1);
        }
    }

    public void setLikeState(int state) {
        updateLikeState(state);
    }

    public int getLikeState() {
        return likeState;
    }
}

package video;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;

import java.util.HashMap;

/**
 * Stand-in for the Pangolin content SDK's video fragments (its feeds need ByteDance's content
 * servers): each fragment shows that no video content is available and tells its listener that
 * loading failed.
 */
public class StatsReporter {
    private static final StatsReporter instance = new StatsReporter();

    public static StatsReporter getInstance() {
        return instance;
    }

    public Fragment getCollectVideoFragment(String tag) {
        return NoContentFragment.of(null);
    }

    public Fragment getGridVideoFragment(String tag, HttpClient listener) {
        return NoContentFragment.of(listener);
    }

    public Fragment getDrawVideoFragment(String tag, boolean hideClose, boolean hideBack, HttpClient listener) {
        return NoContentFragment.of(listener);
    }

    public void callVideoMethod(VideoMethodType type, String tag, boolean flag) {
    }

    /** The fragment of a video feed without its SDK. */
    public static class NoContentFragment extends Fragment {
        private HttpClient listener;

        static NoContentFragment of(HttpClient listener) {
            NoContentFragment fragment = new NoContentFragment();
            fragment.listener = listener;
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            text.setText("暂无视频内容");
            return text;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            if (listener != null) {
                listener.onLoadStart();
                listener.onFailure(-1, "no content SDK", new HashMap<>());
            }
        }
    }
}

package cloudcontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the content SDK's video widgets (the full-screen draw feed, the grid, the user's
 * collected videos): it asks {@link CloudContentSdk} for its items and lists them by title; tapping an
 * item of the feed or grid collects it. Playing is not rebuilt.
 */
public class ContentFragment extends Fragment {
    public static final String STYLE_DRAW = "draw";
    public static final String STYLE_GRID = "grid";
    public static final String STYLE_COLLECT = "collect";

    private ContentListener listener;
    private LinearLayout list;

    public static ContentFragment newInstance(String style, ContentListener listener) {
        ContentFragment fragment = new ContentFragment();
        Bundle args = new Bundle();
        args.putString("style", style);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    public String getStyle() {
        return requireArguments().getString("style");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CloudContentSdk sdk = CloudContentSdk.getInstance();
        List<Map<String, Object>> items = STYLE_COLLECT.equals(getStyle()) ? sdk.getCollectedVideos() : sdk.requestVideos(0, 10);
        if (listener != null) {
            listener.onListLoaded(items);
        }
        for (Map<String, Object> item : items) {
            TextView row = new TextView(view.getContext());
            row.setPadding(24, 24, 24, 24);
            row.setText(String.valueOf(item.get("title")));
            row.setOnClickListener(v -> {
                if (!STYLE_COLLECT.equals(getStyle())) {
                    sdk.collect(item);
                }
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
            list.addView(row);
            if (listener != null) {
                listener.onDataLoaded(item);
            }
        }
    }

    /** The rows shown (one per item). */
    public LinearLayout getList() {
        return list;
    }
}

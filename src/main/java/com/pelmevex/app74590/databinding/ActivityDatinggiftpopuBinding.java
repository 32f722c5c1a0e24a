/*
 * Holds typed references to eight child views of activity_datinggiftpopu, found by id in the
 * private constructor. inflate creates the tree and hands it to bind. Those references are all a
 * screen gets, and the root is reachable through getRoot.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.pelmevex.app74590.R;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/** View binding of activity_datinggiftpopu (the dating gift popularity ranking). */
public final class ActivityDatinggiftpopuBinding implements ViewBinding {
    /**
     * The layout's top element, returned by getRoot for setContentView or for adding to a
     * container.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView wapAppInterface;
    @NonNull
    public final TextView loadingContainer;
    @NonNull
    public final QFSlidingTabLayout forumName;
    @NonNull
    public final ViewPager scrollY;
    @NonNull
    public final TextView parentPid;
    @NonNull
    public final ImageView ivavatarBottomDatingpopu;
    @NonNull
    public final TextView postId;
    @NonNull
    public final TextView flFrame;

    /**
     * Each field takes the id whose snake-case form matches its name; for example, scroll_y gives
     * scrollY. The generic findViewById result is cast to the field's type on assignment, so the
     * layout must declare that type under each id or a ClassCastException is thrown.
     */
    private ActivityDatinggiftpopuBinding(@NonNull View rootView) {
        this.rootView = (LinearLayout) rootView;
        wapAppInterface = rootView.findViewById(R.id.wap_app_interface);
        loadingContainer = rootView.findViewById(R.id.loading_container);
        forumName = rootView.findViewById(R.id.forum_name);
        scrollY = rootView.findViewById(R.id.scroll_y);
        parentPid = rootView.findViewById(R.id.parent_pid);
        ivavatarBottomDatingpopu = rootView.findViewById(R.id.ivavatar_bottom_datingpopu);
        postId = rootView.findViewById(R.id.post_id);
        flFrame = rootView.findViewById(R.id.fl_frame);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout width and height are not resolved against any
        // container, and the tree stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root, so bind wraps the right view whether or
        // not attaching is asked for.
        View root = inflater.inflate(R.layout.activity_datinggiftpopu, parent, false);
        // Attaching is done here after inflation and needs a non-null parent when the flag is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDatinggiftpopuBinding bind(@NonNull View rootView) {
        return new ActivityDatinggiftpopuBinding(rootView);
    }
}

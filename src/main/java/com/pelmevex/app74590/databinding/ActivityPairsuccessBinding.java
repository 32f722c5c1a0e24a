/*
 * Exposes the views of activity_pairsuccess: two avatar images, a chat text, close and back texts
 * and a title, all under a LinearLayout root. Several field names differ from their ids (myAvatar
 * comes from iv_my_avatar, chatButton from tv_chat), so search by id when editing the XML. inflate
 * leads to bind, which calls the constructor, and the constructor finds every view once.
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
import com.pelmevex.app74590.R;

/** View binding of activity_pairsuccess (the pair-success screen). */
public final class ActivityPairsuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView closeView;
    @NonNull
    public final ImageView myAvatar;
    @NonNull
    public final ImageView otherAvatar;
    @NonNull
    public final TextView chatButton;
    @NonNull
    public final TextView backView;
    @NonNull
    public final TextView titleText;

    private ActivityPairsuccessBinding(@NonNull View rootView) {
        // The cast fixes the root type: if the layout's top element stops being a LinearLayout,
        // this throws ClassCastException.
        this.rootView = (LinearLayout) rootView;
        closeView = rootView.findViewById(R.id.close_view);
        myAvatar = rootView.findViewById(R.id.iv_my_avatar);
        otherAvatar = rootView.findViewById(R.id.iv_other_avatar);
        chatButton = rootView.findViewById(R.id.tv_chat);
        backView = rootView.findViewById(R.id.back_view);
        titleText = rootView.findViewById(R.id.tv_title);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPairsuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPairsuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here. The real attach is the addView below, which
        // runs only when attachToParent is true and needs parent to be non-null then.
        View root = inflater.inflate(R.layout.activity_pairsuccess, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPairsuccessBinding bind(@NonNull View rootView) {
        return new ActivityPairsuccessBinding(rootView);
    }
}

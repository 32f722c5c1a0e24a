/*
 * Binds the item_pai_detail_video_pile_num layout, whose root is a lone TextView, giving typed
 * access to it; inflate creates the view, adds it to parent if asked, and passes it to bind.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app74590.R;

public final class ItemPaiDetailVideoPileNumBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ItemPaiDetailVideoPileNumBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaiDetailVideoPileNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaiDetailVideoPileNumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; it must be non-null when attachToParent is
        // true, since addView is then called on it.
        View root = inflater.inflate(R.layout.item_pai_detail_video_pile_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaiDetailVideoPileNumBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the layout root to be a TextView; any other class fails with
        // ClassCastException.
        return new ItemPaiDetailVideoPileNumBinding((TextView) rootView);
    }
}

/*
 * Binds activity_edit_datingname with a checked bind, unlike the bindings that look views up in
 * their constructor. bind finds all five child views first, tests them together, and only then
 * passes them to the private constructor, which just stores them. A missing view stops binding
 * with a NullPointerException naming its resource id, so a returned binding holds five non-null
 * views.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app74590.R;

/** View binding of activity_edit_datingname (the dating nickname editor). */
public final class ActivityEditDatingnameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View backView;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final EditText nameText;
    @NonNull
    public final View copyView;
    @NonNull
    public final RecyclerView nameList;

    /**
     * This constructor only stores references. All lookup and checking happen in bind, so every
     * argument here has already been found.
     */
    private ActivityEditDatingnameBinding(@NonNull LinearLayout rootView, @NonNull View backView, @NonNull TextView saveButton,
                                          @NonNull EditText nameText, @NonNull View copyView, @NonNull RecyclerView nameList) {
        this.rootView = rootView;
        this.backView = backView;
        this.saveButton = saveButton;
        this.nameText = nameText;
        this.copyView = copyView;
        this.nameList = nameList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_datingname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // inflate goes through the same checked bind, so a layout missing a required view fails at
        // inflation time too.
        return bind(root);
    }

    @NonNull
    public static ActivityEditDatingnameBinding bind(@NonNull View rootView) {
        // id is reassigned inside each lookup call, so after the last lookup it holds
        // R.id.name_list whatever was found. That is why the failure branch recomputes it instead
        // of using that value.
        int id = R.id.back_view;
        // ViewBindings.findChildViewById searches the descendants of the root, but not the root
        // itself, and returns null when no view has the id.
        View backView = ViewBindings.findChildViewById(rootView, id);
        TextView saveButton = ViewBindings.findChildViewById(rootView, id = R.id.save_button);
        EditText nameText = ViewBindings.findChildViewById(rootView, id = R.id.name_text);
        View copyView = ViewBindings.findChildViewById(rootView, id = R.id.copy_view);
        RecyclerView nameList = ViewBindings.findChildViewById(rootView, id = R.id.name_list);
        if (backView == null || saveButton == null || nameText == null || copyView == null || nameList == null) {
            // The chained conditional picks the first missing view in field order. If both
            // name_text and name_list are absent, id becomes R.id.name_text and only that name is
            // reported.
            id = backView == null ? R.id.back_view : saveButton == null ? R.id.save_button
                    : nameText == null ? R.id.name_text : copyView == null ? R.id.copy_view : R.id.name_list;
            // getResourceName gives the full name in package:type/entry form, ending in
            // id/name_text for example, so the message names the view instead of a raw number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root is cast only after all checks pass. A non-LinearLayout top element would still
        // throw ClassCastException here.
        return new ActivityEditDatingnameBinding((LinearLayout) rootView, backView, saveButton, nameText, copyView, nameList);
    }
}

/*
 * Shows each suggested name as a padded TextView with the selected-label background, and calls
 * onPick with that name when it is tapped. setData replaces the adapter's own copy of the names
 * and redraws every label.
 */
package com.pelmevex.app74590.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The suggested dating nicknames; tapping one hands it to onPick. */
public class EditDatingNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final Function1<String, Unit> onPick;
    private final List<String> names = new ArrayList<>();

    public EditDatingNameAdapter(Context context, Function1<String, Unit> onPick) {
        this.context = context;
        this.onPick = onPick;
    }

    public void setData(List<String> data) {
        names.clear();
        names.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView label = new TextView(context);
        // The padding is in raw pixels, not dp, so it looks smaller on denser screens.
        label.setPadding(20, 10, 20, 10);
        label.setBackgroundResource(R.drawable.label_selected_15bfff);
        return new RecyclerView.ViewHolder(label) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final String name = names.get(position);
        TextView label = (TextView) holder.itemView;
        label.setText(name);
        // The listener is set again on every bind and captures this position's name, so a reused
        // label reports the name it now shows.
        label.setOnClickListener(v -> onPick.invoke(name));
    }
}

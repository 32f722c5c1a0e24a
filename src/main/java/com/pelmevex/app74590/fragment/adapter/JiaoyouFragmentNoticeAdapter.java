/*
 * Shows a single notice as one text row in a vlayout module. It reuses the info_flow_footer layout
 * as a TextView and fills it with the notice text. A tap opens the notice's direct link only when
 * the link is non-empty. The notice is given once in the constructor and must not be null, since
 * binding reads its text directly.
 */
package com.pelmevex.app74590.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.home.DatingAnnouncementEntity;
import com.pelmevex.app74590.util.AppUtils;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/** The dating page's notice: one row with its text; tapping it opens its link. */
public class JiaoyouFragmentNoticeAdapter extends QfModuleAdapter<DatingAnnouncementEntity, RecyclerView.ViewHolder> {
    private final Context context;
    private final DatingAnnouncementEntity notice;

    public JiaoyouFragmentNoticeAdapter(Context context, DatingAnnouncementEntity notice) {
        this.context = context;
        this.notice = notice;
    }

    @Override
    public DatingAnnouncementEntity getModuleData() {
        return notice;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper stacks this module's single row on its own line.
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the notice holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same fixed view type, since there is only one row.
        return 2108;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer layout is reused for the notice; its root must be a TextView for the cast in
        // binding.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.info_flow_footer, parent, false)) {
        };
    }

    @Override
    public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int realPosition) {
        ((TextView) holder.itemView).setText(notice.getText());
        holder.itemView.setOnClickListener(v -> {
            // A null or empty link leaves the tap with no effect.
            if (notice.getDirect() != null && !notice.getDirect().isEmpty()) {
                AppUtils.openUrl(context, notice.getDirect(), false);
            }
        });
    }
}

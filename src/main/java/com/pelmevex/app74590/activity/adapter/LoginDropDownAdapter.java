/*
 * Feeds a drop-down of saved logins, one row per UserLoginEntity showing its user name, with a
 * delete area and a row area that can be tapped. Taps are not handled here: each one reports the
 * row position to OnDeleteListener or OnPhoneClickListener, so both listeners must be set before
 * rows are tapped, and the owner changes logins and refreshes. Rows are reused through the
 * convertView tag, which holds a ButterKnife-bound ViewHolder.
 */
package com.pelmevex.app74590.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.R;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

public class LoginDropDownAdapter extends BaseAdapter {
    public Context context;
    public List<UserLoginEntity> logins;
    public LayoutInflater inflater;
    public OnDeleteListener deleteListener;
    public OnPhoneClickListener phoneClickListener;

    public LoginDropDownAdapter(Context context, List<UserLoginEntity> logins) {
        this.context = context;
        // The list is held by reference, not copied, so changes made by the owner show up once it
        // refreshes the adapter.
        this.logins = logins;
        inflater = LayoutInflater.from(context);
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }

    public void setOnPhoneClickListener(OnPhoneClickListener listener) {
        phoneClickListener = listener;
    }

    @Override
    public int getCount() {
        return logins.size();
    }

    @Override
    public Object getItem(int position) {
        return logins.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id changes when a row above it is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A row is inflated and its holder stored in the tag only when there is no view to reuse;
        // a reused view gives its holder back through getTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pop_login_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.phone.setText(logins.get(position).getUserName());
        // Listeners are set again on every getView, so a reused row reports its current position
        // rather than the one it was first built for.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.onDelete(position);
            }
        });
        holder.linear_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneClickListener.onPhoneClick(position);
            }
        });

        return convertView;
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold the bound views; the fields are package-private
     * so that LoginDropDownAdapter$ViewHolder_ViewBinding, in the same package, can fill them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview)
        TextView phone;
        @BindView(R.id.delete)
        LinearLayout delete;
        @BindView(R.id.linear_phone)
        LinearLayout linear_phone;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public interface OnPhoneClickListener {
        void onPhoneClick(int position);
    }
}

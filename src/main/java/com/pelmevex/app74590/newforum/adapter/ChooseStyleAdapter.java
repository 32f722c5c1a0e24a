/*
 * Shows style names as strings in the item_cover_style layout and reports each tapped row to an
 * optional listener as the index of its string in the adapter data.
 */
package com.pelmevex.app74590.newforum.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

public class ChooseStyleAdapter extends BaseQuickAdapter<String, BaseView> {
    public interface ChooseStyleListener {
        /**
         * The type parameter receives the tapped row's index in getData().
         */
        void getChooseStyle(int type);
    }

    ChooseStyleListener chooseStyleListener;

    public ChooseStyleListener getChooseStyleListener() {
        return chooseStyleListener;
    }

    public void setChooseStyleListener(ChooseStyleListener chooseStyleListener) {
        this.chooseStyleListener = chooseStyleListener;
    }

    public ChooseStyleAdapter(int layoutResId, @Nullable List<String> data) {
        super(R.layout.item_cover_style, data);
    }

    @Override
    public void convert(@NonNull BaseView baseView, String s) {
        TextView iv_name = (TextView) baseView.getView(R.id.iv_name);
        TextView iv_select = (TextView) baseView.getView(R.id.iv_select);
        View bottomline = baseView.getView(R.id.bottom_line);
        // A new click listener is attached on every bind, replacing the one left from the row's
        // previous data.
        baseView.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chooseStyleListener != null) {
                    // indexOf returns the first equal string, so duplicate names all report the
                    // first one's index; with no listener set, taps do nothing.
                    chooseStyleListener.getChooseStyle(getData().indexOf(s));
                }
            }
        });
    }
}

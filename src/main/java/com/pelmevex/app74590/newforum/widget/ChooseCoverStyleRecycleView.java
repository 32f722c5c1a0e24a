/*
 * Vertical list of four cover styles, numbered 0 to 3. The entry matching the given style is
 * checked, and the others are enabled or greyed out depending on the chosen attachments.
 * dealWithData rebuilds the four entries on every call, creating the adapter the first time and
 * swapping its data afterwards. Tapping an enabled row moves the check to it and reports its style
 * number to the listener from the latest dealWithData call.
 */
package com.pelmevex.app74590.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.newforum.entity.CoverStyleEntity;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseCoverStyleRecycleView extends LinearLayout {
    public Context mContext;
    private RecyclerView recycleview_choose_style;
    private BaseQuickAdapter chooseStyleAdapter;

    public ChooseCoverStyleRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseCoverStyleRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseCoverStyleRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext=context;
        View view=inflate(context, R.layout.layout_choose_cover_style,this);
        recycleview_choose_style=view.findViewById(R.id.recycleview_choose_style);

    }

    public void dealWithData(List<CommonAttachEntity> selectImages, final int style, final ChooseStyleListener chooseStyleListener){
        // Stored in a field that the row click handler reads, so each call replaces the listener
        // used by rows already shown.
        listener = chooseStyleListener;
        List<CoverStyleEntity> list = new ArrayList<>();
        final CoverStyleEntity coverStyleEntity0 = new CoverStyleEntity();
        coverStyleEntity0.name = "无图模式";
        coverStyleEntity0.isEnable = true;
        coverStyleEntity0.style = 0;
        coverStyleEntity0.isSelect = false;
        final CoverStyleEntity coverStyleEntity1 = new CoverStyleEntity();
        coverStyleEntity1.style = 1;
        coverStyleEntity1.name = "单图模式";
        coverStyleEntity1.isSelect = false;
        final CoverStyleEntity coverStyleEntity2 = new CoverStyleEntity();
        coverStyleEntity2.style = 2;
        coverStyleEntity2.name = "三图模式";
        coverStyleEntity2.isSelect = false;
        final CoverStyleEntity coverStyleEntity3 = new CoverStyleEntity();
        coverStyleEntity3.style = 3;
        coverStyleEntity3.name = "视频模式";
        coverStyleEntity3.isSelect = false;
        // A style outside 0 to 3 leaves every entry unchecked.
        if(style==0){
            coverStyleEntity0.isSelect = true;
        }
        if(1 == style){
            coverStyleEntity1.isSelect = true;
        }
        if(2 == style){
            coverStyleEntity2.isSelect = true;
        }
        if(3 == style){
            coverStyleEntity3.isSelect = true;
        }

        // Style 0 is always enabled, while 1, 2 and 3 are set enabled only when their test below
        // passes, and selectImages must not be null. For example, two images with no attachment of
        // type 2 enable only styles 0 and 1.
        coverStyleEntity0.isEnable = true;
        if(selectImages.size() > 0){
            coverStyleEntity1.isEnable = true;
        }
        if(selectImages.size() >= 3){
            coverStyleEntity2.isEnable = true;
        }
        for (CommonAttachEntity entity:selectImages){
            if(entity.getType()==2){
                coverStyleEntity3.isEnable = true;
            }
        }
        list.add(coverStyleEntity0);
        list.add(coverStyleEntity1);
        list.add(coverStyleEntity2);
        list.add(coverStyleEntity3);
        // The layout manager and adapter are built only once, and later calls hand the new list to
        // the same adapter.
        if(recycleview_choose_style.getAdapter()==null){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            recycleview_choose_style.setLayoutManager(linearLayoutManager);
            // Rows use item_cover_style, and convert binds the name, check mark, divider and click
            // handling each time a row is shown.
            chooseStyleAdapter = new BaseQuickAdapter<CoverStyleEntity, BaseView>(R.layout.item_cover_style, list) {
                @Override
                public void convert(@NonNull final BaseView helper, final CoverStyleEntity item) {
                    // The last row's divider is hidden, and every other row shows one.
                    if(mData.indexOf(item)==mData.size()-1){
                        helper.setVisible(R.id.bottom_line, false);
                    }else{
                        helper.setVisible(R.id.bottom_line, true);
                    }
                    helper.setText(R.id.iv_name, item.name);
                    helper.setVisible(R.id.iv_select, item.isSelect);
                    TextView textView = helper.getView(R.id.iv_name);
                    // Disabled rows are drawn at half opacity, and their clicks return early
                    // below.
                    if(item.isEnable){
                        textView.setAlpha(1f);
                    }else{
                        textView.setAlpha(0.5f);
                    }
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!item.isEnable){
                                return;
                            }
                            // Every entry is cleared before the tapped one is checked, so exactly
                            // one stays selected, and notifyDataSetChanged redraws all rows.
                            for (CoverStyleEntity coverStyleEntity:mData) {
                                coverStyleEntity.isSelect=false;
                            }
                            item.isSelect=true;
                            notifyDataSetChanged();
                            if(listener!=null){
                                listener.getChooseStyle(item.style);
                            }
                        }
                    });
                }
            };
            recycleview_choose_style.setAdapter(chooseStyleAdapter);
        }else {
            chooseStyleAdapter.setNewData(list);
        }
    }

    public interface ChooseStyleListener{
        public void getChooseStyle(int style);
    }
    private ChooseStyleListener listener;
}

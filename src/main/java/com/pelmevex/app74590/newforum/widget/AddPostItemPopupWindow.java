/*
 * Popup menu of item kinds to add to a post. Each row dismisses the popup, builds or obtains a
 * ForumItemEntity and hands it to the callback set through setCallBack. Some rows create the
 * entity directly, while others open a picker screen or map and forward what it returns, so the
 * callback may fire later and, for goods, several times. The callback must be set before any row
 * is tapped, because the handlers call it without a null check.
 */
package com.pelmevex.app74590.newforum.widget;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Pai.MapAddressPicker;
import com.pelmevex.app74590.newforum.activity.AccessorySelectActivity;
import com.pelmevex.app74590.newforum.activity.AddGoodsActivity;
import com.pelmevex.app74590.newforum.activity.AddVotingActivity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.wangjing.utilslibrary.AbiUtils;

import java.util.ArrayList;
import java.util.List;

import callback.MapAddressCallback;
import config.AppConstants;
import popup.BasePopup;

public class AddPostItemPopupWindow extends BasePopup<AddPostItemPopupWindow> {
    Context currentContext;
    MapAddressCallback<ForumItemEntity> callBack;
    public AddPostItemPopupWindow(Context context) {
        // Stored before apply(), since initAttributes reads currentContext to convert the dp
        // sizes.
        currentContext=context;
        setContext(context).apply();
    }

    public MapAddressCallback<ForumItemEntity> getCallBack() {
        return callBack;
    }

    @Override
    public void initAttributes() {
        setContentView(R.layout.popupwindow_add_post_item);
        // The popup is 141 by 170 dp, converted to pixels for the current screen density.
        setHeight(AbiUtils.dp2px(currentContext, 141));
        setWidth(AbiUtils.dp2px(currentContext, 170));
        setFocusAndOutsideEnable(true);
    }

    public void setCallBack(MapAddressCallback<ForumItemEntity> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void initViews(final View view, final AddPostItemPopupWindow instance) {

        view.findViewById(R.id.ll_tu_weng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Built right away with type 7 and an empty attaches list, so no other screen is
                // opened.
                ForumItemEntity forumItemEntity=new ForumItemEntity();
                forumItemEntity.setType(7);
                forumItemEntity.attaches=new ArrayList<>();
                callBack.getData(forumItemEntity);
            }
        });
        view.findViewById(R.id.ll_fu_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ForumItemEntity forumItemEntity=new ForumItemEntity();
                forumItemEntity.setType(2);
                AccessorySelectActivity.navToActivity(currentContext, false, forumItemEntity, new MapAddressCallback<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity returnData) {
                        // A null result from the attachment screen is dropped instead of reaching
                        // the callback.
                        if(returnData!=null){
                            callBack.getData(returnData);
                        }
                    }
                });
            }
        });
        view.findViewById(R.id.ll_tou_piao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ForumItemEntity forumItemEntity=new ForumItemEntity();
                forumItemEntity.setType(3);
                AddVotingActivity.Instance.navToActivity(currentContext, false, false, forumItemEntity, new MapAddressCallback<ForumItemEntity>() {
                    @Override
                    public void getData(ForumItemEntity returnData) {
                        // Unlike the attachment row, this row forwards the vote result even when
                        // it is null.
                        callBack.getData(returnData);
                    }
                });
            }
        });
        view.findViewById(R.id.ll_shang_ping).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AddGoodsActivity.Instance.navToActivity(currentContext, null, new MapAddressCallback<List<ForumItemEntity>>() {
                    @Override
                    public void getData(List<ForumItemEntity> returnData) {
                        // Each returned goods entity gets id "0" and is sent in its own callback
                        // call, so choosing three goods gives three getData calls.
                        for (ForumItemEntity item:
                                returnData) {
                            item.id = "0";
                            callBack.getData(item);
                        }
                    }
                });
            }
        });
        view.findViewById(R.id.ll_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The picker is opened with two empty strings and the ADD_POST_ITEM source
                // constant, and its result arrives in getData below.
                MapAddressPicker.pickAddress(currentContext, "", "", AppConstants.MapPicker.Source.ADD_POST_ITEM, new MapAddressCallback<MapAddressResultData>() {

                    @Override
                    public void getData(MapAddressResultData returnData) {
                        ForumItemEntity forumItemEntity=new ForumItemEntity();
                        forumItemEntity.setType(5);
                        // The POI name "显示位置" becomes empty content, and any other name becomes
                        // the item text. The coordinates are copied either way.
                        if("显示位置".equals(returnData.poi_name)){
                            forumItemEntity.content="";
                        }else{
                            forumItemEntity.content=returnData.poi_name;
                        }
                        forumItemEntity.latitude=returnData.latitude;
                        forumItemEntity.longitude=returnData.lontitude;
                        callBack.getData(forumItemEntity);
                    }
                });
            }
        });
        view.findViewById(R.id.ll_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // This row only shows a toast with duration 1 (Toast.LENGTH_LONG) and never calls
                // the callback.
                Toast.makeText(v.getContext(), "活动", 1).show();
            }
        });
    }
}

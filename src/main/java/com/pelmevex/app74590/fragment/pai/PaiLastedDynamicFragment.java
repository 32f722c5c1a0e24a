/*
 * Shows a paged feed of entries in a RecyclerView. loadFromEntity resets paging and either renders
 * an entity handed in by a DynamicEvent or fetches the first batch with page 0 and id 0.
 * renderEntity turns the reply into items, builds the adapter on the first non-empty reply and
 * arms load-more. loadNextPage goes through loadPage, which appends the batch and advances page
 * and lastId, the two values sent with the next request. The scroll-to-top methods share
 * scrollToTopPending with ScrollListener, so a reload can wait until a scroll has reached the top.
 */
package com.pelmevex.app74590.fragment.pai;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.api.HttpRequest;
import com.pelmevex.app74590.activity.Pai.PaiDetailActivity;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.pelmevex.app74590.base.BaseFragment3;
import com.pelmevex.app74590.base.adapter.listener.OnItemClickListener;
import com.pelmevex.app74590.base.adapter.listener.OnLoadMoreListener;
import com.pelmevex.app74590.event.DynamicEvent;
import com.pelmevex.app74590.event.dynamic.DynamicRefreshEvent;
import com.pelmevex.app74590.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app74590.entity.pai.PaiRecommendEntity;
import com.pelmevex.app74590.fragment.pai.adapter.PaiDynamicAdapter;
import com.pelmevex.app74590.fragment.pai.adapter.PaiDynamicItem;
import com.pelmevex.app74590.util.RedPointStore;
import com.pelmevex.app74590.util.StringUtils;
import com.pelmevex.app74590.util.AppUtils;
import com.pelmevex.app74590.util.UclickReportUtil;
import com.pelmevex.app74590.wedgit.YcNineImageLayout.YcNineGridView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.squareup.okhttp.Request;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PaiLastedDynamicFragment extends BaseFragment3 implements OnLoadMoreListener{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private PaiDynamicAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Next page to request. It is reset to 1 on each reload and raised after every non-empty
     * batch, so the first loadNextPage after a reload asks for page 2.
     */
    private int page = 1;
    /**
     * Id sent with the next page request, taken by findLastId from the loaded items; 0 means no id
     * has been found yet.
     */
    private int lastId = 0;

    /**
     * Copied from RedPointStore on each reload and passed to the adapter if one already exists.
     */
    private boolean useCache = true;
    HttpRequest<PaiRecommendEntity> listRequest;
    /**
     * Set when a scroll to the top has started and the reload must wait for it. ScrollListener
     * reloads if the scroll settles with the first item fully visible, and clears the flag on
     * every idle state.
     */
    private boolean scrollToTopPending = false;
    /**
     * Time in milliseconds of the last item tap checked by isDoubleClick; the starting 0 lets the
     * first tap through.
     */
    long lastClickTime = 0;

    @Override
    public void onPrepare() {

    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_lasted_dynamic;
    }

    @Override
    protected void onInit() {
        // Lets the onEvent methods receive DynamicEvent and DynamicRefreshEvent; onDestroy undoes
        // it.
        MyApplication.getBus().register(this);
    }

    private void loadFromEntity(PaiRecommendEntity entity) {
        if(listRequest == null)
            listRequest = new HttpRequest<>();
        if(mLoadingView!=null){
            mLoadingView.showLoading(false);
        }
        // Paging restarts on every reload, before the result is known, so a failed reload still
        // leaves page 1 and id 0 for the next attempt.
        page = 1;
        lastId = 0;
        useCache = RedPointStore.getInstance().isUseCache();
        if(adapter!=null) adapter.setUseCache(useCache);
        // A non-null entity is rendered directly with no request; null fetches the first batch
        // with page 0 and id 0.
        if(entity != null) {
            renderEntity(entity);
        }else{
            listRequest.getDynamicList(0,0, new ResponseCallback<PaiRecommendEntity>() {
                @Override
                public void onSuccess(PaiRecommendEntity reply) {

                    handleEntity(reply);
                }

                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                }

                @Override
                public void onError(Request request, Exception e, int ret) {
                    // A failed request shows the failed view with a retry that calls
                    // loadFromEntity(null), restarting from the first batch.
                    mLoadingView.showFailed(false, ret);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingView.showLoading(false);
                            loadFromEntity(null);
                        }
                    });

                }

                // Renders only when ret is 0; any other ret goes to the failed view with the same
                // retry as a failed request.
                public void handleEntity(PaiRecommendEntity reply) {
                    super.onSuccess(reply);
                    if(reply.getRet() == 0){
                        renderEntity(reply);
                    }else{
                        mLoadingView.showFailed(false, reply.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLoadingView.showLoading(false);
                                loadFromEntity(null);
                            }
                        });
                    }
                }
            });
        }
    }

    private void renderEntity(PaiRecommendEntity reply) {
        // The loading view is hidden before the items are counted, so an empty reply falls through
        // to showEmpty.
        mLoadingView.dismissLoadingView();
        List<PaiDynamicItem> items = toItems(reply);
        if(items.size() > 0) {
            // The adapter, layout manager, scroll listener and click listener are set up once, on
            // the first non-empty reply; later reloads only replace the adapter's data.
            if(adapter == null) {
                adapter = new PaiDynamicAdapter(items, getFragmentManager());
                layoutManager = new LinearLayoutManager(getContext());
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.addOnScrollListener(new ScrollListener());
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        // Taps less than a second after the previous one are dropped. Ads (is_ad
                        // 1) are reported and opened by their target type, id and url; other
                        // entries open PaiDetailActivity with their id as a string.
                        if(!isDoubleClick()) {
                            PaiDynamicItem item = (PaiDynamicItem) adapter.getData().get(position);
                            InfoFlowPaiEntity entity = item.getEntity();
                            if (entity.getIs_ad() == 1) {
                                UclickReportUtil.report(entity.getId(), 2, 21);
                                AppUtils.jumpByType(mContext, entity.getTo_type(), entity.getTo_id() + "", "", entity.getTo_url(), 0, "");
                            } else {
                                Intent intent = new Intent(mContext, PaiDetailActivity.class);
                                intent.putExtra("id", entity.getId() + "");
                                mContext.startActivity(intent);
                            }
                        }
                    }
                });
            }else{
                adapter.setNewData(items);
            }
            // Load-more is set again on every render, with the batch size and this fragment as
            // listener, so the adapter can call loadNextPage for further batches.
            adapter.openLoadMore(items.size(),true);
            adapter.setOnLoadMoreListener(this);
            page++;
            // lastId is recomputed only when the newest item has an entity; otherwise it keeps the
            // 0 set by loadFromEntity.
            if(items!=null && items.size()>0 && items.get(items.size()-1).getEntity()!=null) {
                lastId = findLastId();
            }
        }else{
            // An empty reply shows the empty view; an adapter that already exists keeps its old
            // data.
            mLoadingView.showEmpty(R.mipmap.draft_empty,"");
        }
    }

    /**
     * The parameters shadow the fields of the same name, so the callback writes the fields through
     * PaiLastedDynamicFragment.this.
     */
    private void  loadPage(int page,int lastId){
        if(listRequest == null)
            listRequest = new HttpRequest<>();
        listRequest.getDynamicList(page,lastId, new ResponseCallback<PaiRecommendEntity>() {
            @Override
            public void onSuccess(PaiRecommendEntity reply) {
                handleEntity(reply);
            }
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            public void handleEntity(PaiRecommendEntity reply) {
                super.onSuccess(reply);
                // Failed requests, and replies with a non-zero ret or no list, are not handled
                // here. page and lastId stay unchanged, so a later loadNextPage asks for the same
                // page.
                if(reply.getRet() != 0 || reply.getData() == null || reply.getData().getList() == null){
                    return;
                }
                // A non-empty batch is appended and advances page and lastId. An empty batch ends
                // paging: it turns load-more off and adds the not_loading footer.
                if(reply.getData().getList().size() > 0){
                    List<PaiDynamicItem> addList=toItems(reply);
                    adapter.openLoadMore(addList.size(),true);
                    adapter.appendData(addList,true);
                    ++PaiLastedDynamicFragment.this.page;
                    PaiLastedDynamicFragment.this.lastId = findLastId();
                }else{

                    adapter.setLoadMoreEnable(false);
                    View footerView = LayoutInflater.from(getContext()).inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                    adapter.addFooterView(footerView);
                }
            }
        });
    }

    /**
     * Scans the adapter's items from the end and returns the id of the last entry whose entity has
     * to_type 0, stopping once that id differs from lastId. Example: ids 5, 7 and 9 with to_type
     * 0, 3 and 0, and lastId 0, give 9 on the first step, and the loop stops on the next. With no
     * to_type 0 entry, lastId comes back unchanged.
     */
    private int findLastId() {
        int id = lastId;
        List list = adapter.getData();
        for (int position = adapter.getData().size() - 1; position >=0; position--) {
            PaiDynamicItem item = (PaiDynamicItem) list.get(position);
            if (id != lastId) {
                break;
            }
           if(item.getEntity() != null && item.getEntity().getTo_type() == 0)
            id = item.getEntity().getId();
        }
        return id;
    }

    /**
     * Maps each entity, in the reply's order, to an item of type 1 when it has a video with a
     * non-empty url and type 0 otherwise. A null or empty list gives an empty result.
     * reply.getData() is read without a check, so it must not be null.
     */
    private List<PaiDynamicItem> toItems(PaiRecommendEntity reply) {
        List<PaiDynamicItem> items = new ArrayList<>();
        if(reply.getData().getList() !=null && !reply.getData().getList().isEmpty()){
            for(InfoFlowPaiEntity entity : reply.getData().getList()){
                PaiDynamicItem dynamicItem = new PaiDynamicItem();
                boolean isVideo = false;
                if(entity.getVideo()!=null && (entity.getVideo()==null ||! StringUtils.isEmpty(entity.getVideo().getUrl()))){
                    isVideo = true;
                }
                if(isVideo) {
                    dynamicItem.setType(1);
                }else{
                    dynamicItem.setType(0);
                }
                dynamicItem.setEntity(entity);
                items.add(dynamicItem);
            }
        }
        return items;
    }

    @Override
    public void loadNextPage() {
        loadPage(page, lastId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Loads url into img through Fresco with a 200 by 200 resize option, passing the view's
     * current controller as the old one.
     */
    private void loadImage(Context context, SimpleDraweeView img, String url){
        ImageRequest imageRequest =
                ImageRequestBuilder.newBuilderWithSource(toUri(""+url,context))
                        .setResizeOptions(new ResizeOptions(200, 200))
                        .build();
        PipelineDraweeController controller = (PipelineDraweeController) ((PipelineDraweeControllerBuilder)
                Fresco.newDraweeControllerBuilder()
                        .setOldController(img.getController()))
                        .setImageRequest(imageRequest)
                        .build();
        img.setController(controller);
    }

    private Uri toUri(String silcePathUrl,Context context){
        silcePathUrl = silcePathUrl.contains("file://")?silcePathUrl.replace("file://",""):silcePathUrl;
        Uri uri=  silcePathUrl.startsWith("/storage/")?Uri.parse("file://" + context.getPackageName() + "/" + ImageLoader.convertPath(silcePathUrl)):
                silcePathUrl.contains(".gif")?Uri.parse(silcePathUrl + "/format/jpg"):Uri.parse(""+silcePathUrl);
        return uri;
    }

    /**
     * True when the list can still scroll up (direction -1); false when the view is not bound or
     * the check throws.
     */
    public boolean canScrollUp(){
        try {
            if(mRecyclerView != null){
                return mRecyclerView.canScrollVertically(-1);
            }
        }catch (Exception e){
            return false;
        }
        return false;
    }


    @Override
    public void scrollToTop() {
        // With the first item already fully visible, the list reloads at once. Otherwise it
        // smooth-scrolls up, and ScrollListener reloads when the scroll settles at the top.
        if(layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() == 0){
            loadFromEntity(null);
        }else if(mRecyclerView != null && adapter != null && adapter.getData() != null) {
            scrollToTopPending = true;
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        // Here a partly visible first item counts as the top. Otherwise the list jumps to item 0
        // and reloads after 500 ms, without waiting for a scroll state change.
        if(layoutManager != null && layoutManager.findFirstVisibleItemPosition() == 0){
            loadFromEntity(null);
        }else if(mRecyclerView != null && adapter != null && adapter.getData() != null) {
            scrollToTopPending = true;
            mRecyclerView.scrollToPosition(0);
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadFromEntity(null);
                }
            }, 500);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onEvent(DynamicEvent event) {
        // Only type 1 is handled: it reloads from the event's entity, or fetches the first batch
        // when that entity is null. Other types are ignored.
        switch (event.getType()){
            case 1:
                loadFromEntity(event.getEntity());
                break;

        }
    }
    /**
     * The adapter is created only by renderEntity, so until a non-empty list is rendered this event is ignored.
     */
    public void onEvent(DynamicRefreshEvent event) {
        if(adapter != null) adapter.setUseCache(event.isUseCache());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onInit.
        MyApplication.getBus().unregister(this);
    }


    /**
     * When the list stops scrolling (state 0, SCROLL_STATE_IDLE), it refreshes the adapter's media
     * views and runs any pending reload. It is added only after the adapter exists, so adapter is
     * non-null here.
     */
    class ScrollListener extends RecyclerView.OnScrollListener{
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if(newState == 0)
            {
                // Each nine-grid view is rebound with the entity kept in its tag, and each drawee
                // view reloads the url kept in its tag.
                for (YcNineGridView ninetgrid : adapter.getNineGridViews()) {
                    InfoFlowPaiEntity entity = (InfoFlowPaiEntity) ninetgrid.getTag();
                    ninetgrid.setData(entity,false,entity.getIs_ad());
                }
                for(SimpleDraweeView draweeView : adapter.getDraweeViews()){
                    loadImage(getContext(),draweeView, (String) draweeView.getTag());
                }
                //当空闲状态时进行时行图片加载
            }
            if(newState == 0 && scrollToTopPending && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                loadFromEntity(null);
            }
            // The flag is cleared on every idle state, so a scroll that stops short of the top
            // cancels the pending reload.
            if(newState == 0) scrollToTopPending = false;
        }
    }

    //快速点击
    public boolean isDoubleClick(){
        // Returns true when this call comes within 1000 ms of the previous one; the time is stored
        // on every call, rejected ones included. Example: taps at 0, 800 and 1600 ms let only the
        // first through, because each gap is 800 ms.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if(timeD <=1000){
            return true;
        }
        return false;
    }


}

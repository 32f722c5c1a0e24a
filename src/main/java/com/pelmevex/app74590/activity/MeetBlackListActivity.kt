/*
 * Shows a paged list fetched from MeetService.getBlackList in a RecyclerView, with pull-to-refresh
 * and loading of further pages when the list is scrolled to its end. init builds the views and
 * adapter, shows the loading view and requests page 1. A refresh resets page to 1, and scrolling
 * to the end calls fetchNextPage, which increments it. Every getData call raises requestSeq, and
 * the callback ignores success and completion of any request that is no longer the latest. Page 1
 * replaces the adapter data and later pages are appended. A failure shows the failed state, whose
 * retry requests the same page again.
 */
package com.pelmevex.app74590.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app74590.activity.adapter.MeetBlackListAdapter
import com.pelmevex.app74590.databinding.ActivityMeetblacklistBinding
import com.pelmevex.app74590.entity.DatingBlackListEntity
import com.pelmevex.app74590.entity.MeetBlackListEntity
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import api.MeetService
import callback.HttpCallback
import retrofit2.Call
import network.ApiClient

open class MeetBlackListActivity : BaseActivity() {
    /**
     * Set to false when a request starts and back to true in its onAfter; the scroll listener only
     * loads more while this is true.
     */
    private var loaded: Boolean = false
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: MeetBlackListAdapter
    /**
     * One-based page number sent with every getBlackList request.
     */
    private var page = 1
    private var hasMore = true
    /**
     * Counter identifying the newest request, compared against the value each callback captured.
     */
    private var requestSeq = 0

    /**
     * Inflates the view binding by reflection on its static inflate method. The first access also
     * runs initExtraViews and setContentView, so init's first touch of binding is what attaches
     * the layout.
     */
    private val bindingLazy = lazy {
        (ActivityMeetblacklistBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMeetblacklistBinding)
            .apply {
                initExtraViews()
                setContentView(root)
            }
    }

    private val binding get() = bindingLazy.value

    fun onBackClick(view: View) {
        finish()
    }

    fun onRefresh() {
        page = 1
        getData()
    }

    fun onRetryClick(view: View) {
        getData()
    }

    fun getData() {
        loaded = false
        // Example: if a refresh starts while page 2 is loading, requestSeq becomes 3 while the
        // older callback holds 2, so that callback's onSuc and onAfter return early.
        val seq = ++requestSeq
        val call = ApiClient.getInstance()!!.create(MeetService::class.java).getBlackList(page)
        call?.enqueue(object : HttpCallback<BaseEntity<MeetBlackListEntity>>() {
            override fun onAfter() {
                if (seq != requestSeq) return
                loaded = true
            }

            override fun onFail(call: Call<BaseEntity<MeetBlackListEntity>>?, t: Throwable?, httpCode: Int) {
                showFail(httpCode)
            }

            override fun onOtherRet(response: BaseEntity<MeetBlackListEntity>?, ret: Int) {
                showFail(ret)
            }

            override fun onSuc(response: BaseEntity<MeetBlackListEntity>?) {
                if (seq != requestSeq) return
                // Hides the loading view shown by init before the first page arrives.
                if (mLoadingView != null && mLoadingView.isShowing()) {
                    mLoadingView.dismissLoadingView()
                }

                if (binding!!.swipeRefreshLayout.isRefreshing) {
                    binding!!.swipeRefreshLayout.isRefreshing = false
                }
                // A first page with no items shows the empty state instead of clearing the
                // adapter, while an empty later page changes nothing.
                if (page == 1) {
                    val listsBean: List<DatingBlackListEntity>? = response?.data?.list
                    if (listsBean != null && listsBean.size > 0) {
                        adapter.setData(listsBean)
                    } else {
                        mLoadingView.showEmpty(true)
                    }
                } else {
                    val listsBean: List<DatingBlackListEntity>? = response?.data?.list
                    if (listsBean != null && listsBean.size > 0) {
                        adapter.addData(listsBean)
                    }
                }

                // A page of 7 or more items keeps hasMore true; a page of 6 or fewer stops further
                // loading. A null list leaves hasMore unchanged.
                response?.data?.list?.let {
                    if (it.size > 6) {
                        hasMore = true
                        adapter.listIndex(1104)
                    } else {
                        hasMore = false
                        adapter.listIndex(1105)
                    }
                }
            }

        })
    }

    override fun init(savedInstanceState: Bundle?) {
        binding!!.swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_red_light
        )

        // Stored in a field because the scroll listener also reads it.
        layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding!!.recyclerView.run {
            layoutManager = this@MeetBlackListActivity.layoutManager
            setHasFixedSize(true)
        }
        // The adapter receives fetchNextPage so it can request the next page itself, plus a
        // callback that shows the empty state when it reports no items.
        adapter = MeetBlackListAdapter(
            mContext,
            ::fetchNextPage,
            { isEmpty -> if (isEmpty) mLoadingView.showEmpty(true) }
        )
        binding!!.recyclerView.adapter = adapter

        binding!!.backView.setOnClickListener { onBackClick(it) }
        binding!!.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // True when the last item is fully visible; for example, with 10 items this means
                // position 9.
                if (lastCompletelyVisibleItemPosition + 1 == adapter.itemCount) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Loads more only after the previous request has finished, while more
                        // pages exist and no loading or failed view is covering the list.
                        if (loaded && hasMore && !mLoadingView.isShowing()) {
                            adapter.listIndex(1103)
                            fetchNextPage()
                        }
                    }
                }
            }
        })
        mLoadingView.showLoading(true)

        getData()
    }

    /**
     * Advances page before fetching, so getData requests the following page.
     */
    private fun fetchNextPage() {
        page++
        getData()
    }

    override fun setAppTheme() {

    }

    /**
     * Stops the refresh spinner and shows the failure code. Retry calls getData with the page
     * value still in place.
     */
    fun showFail(code: Int) {
        binding!!.swipeRefreshLayout.isRefreshing = false
        mLoadingView.showFailed(true, code)
        mLoadingView.setOnFailedClickListener { onRetryClick(it) }
    }
}

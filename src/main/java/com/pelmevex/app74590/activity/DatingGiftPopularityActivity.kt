/*
 * Shows a two-tab ranking screen for the user id passed in the "uid" extra. Each tab is a
 * DatingGiftPopularityFragment fed the same uid and a different "type". Both fragments report a
 * UserSend back through their send listener. setCon then writes that entry's rank, avatar and
 * username into the bottom bar.
 */
package com.pelmevex.app74590.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app74590.R
import com.pelmevex.app74590.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app74590.databinding.ActivityDatinggiftpopuBinding
import com.pelmevex.app74590.entity.UserSend
import com.pelmevex.app74590.fragment.DatingGiftPopularityFragment
import com.qianfanyun.base.base.BaseActivity
import imageloader.ImageLoader
import imageloader.ImageLoaderConfig
import id.UserSession

class DatingGiftPopularityActivity : BaseActivity() {
    private var targetUid = "0"
    /**
     * The first access inflates the layout and calls setContentView, after initExtraViews runs.
     * Whichever member reads mBinding first, normally init, fixes when the view is attached.
     */
    private val mBinding by lazy {
        initExtraViews()
        ActivityDatinggiftpopuBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing intent or missing extra falls back to "0", and that value is forwarded to both
        // fragments.
        targetUid = intent?.getStringExtra("uid") ?: "0"
        mBinding.loadingContainer.text = resources.getString(R.string.popularity_list)
        mBinding.forumName.setTextBold(1)
        mBinding.forumName.setTextsize(16f)
        mBinding.forumName.setTextUnselectSize(16)
        val title = arrayOf(
            resources.getString(R.string.week_rank),
            resources.getString(R.string.total_rank)
        )
        val fragments = ArrayList<Fragment>()
        // The two fragments differ only in "type": 0 for the first title and 1 for the second.
        // Their order in the list must match the order of the title array the adapter receives.
        val bundle1 = Bundle()
        bundle1.putInt("type", 0)
        bundle1.putString("uid", targetUid)
        val fr = DatingGiftPopularityFragment()
        fr.arguments = bundle1
        // Whichever tab reports data overwrites the bottom bar, so it shows the latest report from
        // either fragment.
        fr.setOnSendListener {
            setCon(it)
        }
        fragments.add(fr)
        val bundle2 = Bundle()
        bundle2.putInt("type", 1)
        bundle2.putString("uid", targetUid)
        val fr2 = DatingGiftPopularityFragment()
        fr2.arguments = bundle2
        fr2.setOnSendListener {
            setCon(it)
        }
        fragments.add(fr2)
        val mAdapter = DatingCharmPagerAdapter(supportFragmentManager, fragments, title)
        mBinding.scrollY.adapter = mAdapter
        // Binding the tab strip to the pager after the adapter is set lets the strip read the page
        // titles.
        mBinding.forumName.setViewPager(mBinding.scrollY)
        mBinding.wapAppInterface.setOnClickListener {
            finish()
        }
        mBinding.flFrame.setOnClickListener {
            // A logged-out user is sent to login and this screen stays open; a logged-in user just
            // closes it.
            if (UserSession.getInstance().isLogin.not()) {
                startActivity(Intent(mContext, LoginActivity::class.java))
            } else {
                finish()
            }
        }
    }

    override fun setAppTheme() {

    }

    fun getPopularityBinding() = mBinding

    /**
     * A null data or null rank shows "0". A null username leaves the text null. The default avatar
     * is set for both the loading and error states.
     */
    fun setCon(data: UserSend?) {
        mBinding.parentPid.text = data?.rank?:"0"
        ImageLoader.INSTANCE.display(
            mBinding.ivavatarBottomDatingpopu,
            data?.avatar ?: "",
            ImageLoaderConfig.builder()
                .setLoading(R.mipmap.icon_default_avatar)
                .setError(R.mipmap.icon_default_avatar)
                .build()
        )
        mBinding.postId.text = data?.username
    }
}

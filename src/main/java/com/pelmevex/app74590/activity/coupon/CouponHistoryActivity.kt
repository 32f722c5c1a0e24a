/*
 * Shows a user's coupon history as three swipeable tabs. Each tab is a CouponHistoryFragment built
 * with its own numeric argument, and the tabs are wired through CouponPagerAdapter to a ViewPager
 * and a tab strip; the back button closes the screen.
 */
package com.pelmevex.app74590.activity.coupon

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app74590.R
import com.pelmevex.app74590.activity.adapter.CouponPagerAdapter
import com.pelmevex.app74590.databinding.ActivityCouponHistoryBinding
import com.pelmevex.app74590.fragment.coupon.CouponHistoryFragment
import com.qianfanyun.base.base.BaseActivity

class CouponHistoryActivity : BaseActivity() {

    // Inflated on first access, which also sets it as the content view
    val binding: ActivityCouponHistoryBinding by lazy {
        val viewBinding = ActivityCouponHistoryBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun init(savedInstanceState: Bundle?) {
        val titleList: MutableList<String> = ArrayList()
        val used = resources.getString(R.string.already_used)
        titleList.add(used)
        val expired = resources.getString(R.string.already_expired)
        titleList.add(expired)
        val deleted = resources.getString(R.string.already_deleted)
        titleList.add(deleted)
        val fragments: MutableList<Fragment> = ArrayList()
        // Fragments are added in the same order as titleList, so the title and fragment at each
        // index form a pair; reordering one list without the other mismatches tabs and content.
        fragments.add(CouponHistoryFragment(2))
        fragments.add(CouponHistoryFragment(4))
        fragments.add(CouponHistoryFragment(3))
        val mPagerAdapter = CouponPagerAdapter(supportFragmentManager, fragments, titleList)
        binding.viewPager.adapter = mPagerAdapter
        // Attached after the adapter is set, so the pager already holds its three pages when the
        // tab strip is linked to it.
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.btnBack.setOnClickListener { finish() }
    }

    override fun setAppTheme() {
    }
}

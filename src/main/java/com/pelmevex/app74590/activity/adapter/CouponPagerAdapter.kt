/*
 * Pages coupon fragments with their tab titles, matched by index across two parallel lists;
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the shown page reach the resumed state.
 */
package com.pelmevex.app74590.activity.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The coupon history pages, each with its tab title.
 */
class CouponPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>, private val titles: List<String>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    /**
     * titles must be at least as long as fragments, or asking for a later page's title fails with
     * an index error.
     */
    override fun getPageTitle(position: Int): CharSequence = titles[position]
}

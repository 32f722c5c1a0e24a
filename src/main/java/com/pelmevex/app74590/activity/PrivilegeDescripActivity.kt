/*
 * Shows four fixed description pages in a ViewPager, with a back button that finishes the
 * activity. init inflates all four layouts once and hands the list to the nested adapter. The
 * adapter attaches and detaches those same View instances as pages come and go, instead of
 * inflating new ones.
 */
package com.pelmevex.app74590.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.pelmevex.app74590.R
import com.pelmevex.app74590.databinding.ActivityPrivilegeDescripBinding
import com.qianfanyun.base.base.BaseActivity

class PrivilegeDescripActivity : BaseActivity() {

    /**
     * The index in this list equals the pager position, so the order of the add calls sets the
     * page order.
     */
    private val pageViews = ArrayList<View>() //用来存放viewpager滑动的所有子view

    private val bindingLazy = lazy {
        (ActivityPrivilegeDescripBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPrivilegeDescripBinding)
            .apply {
                initExtraViews()
                setContentView(root)
            }
    }

    private val binding get() = bindingLazy.value


    fun onBackClick(view: View) {
        finish()
    }


    override fun init(savedInstanceState: Bundle?) {
        // Inflated with no parent; each view gets attached later when the pager instantiates its
        // page.
        pageViews.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip1, null))
        pageViews.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip2, null))
        pageViews.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip3, null))
        pageViews.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip4, null))

        // 绑定适配器
        binding.viewPager.adapter = ViewPagerAdapter(pageViews)

        binding.backView.setOnClickListener { onBackClick(it) }

    }

    override fun setAppTheme() {

    }

    /**
     * Each page's key object is its View, so isViewFromObject can use an identity comparison.
     */
    class ViewPagerAdapter(private val viewList: List<View>) : PagerAdapter() {
        // 销毁position位置的界面
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Detaching the view lets the same instance be added again when the page comes back
            // into range.
            container.removeView(viewList[position])
        }

        override fun getCount(): Int {
            // 获取当前窗体界面数
            return viewList.size
        }

        // 初始化position位置的界面
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Reuses the stored view, which must not still be attached elsewhere when it is added
            // here.
            container.addView(viewList[position], 0)
            return viewList[position]
        }

        // 判断是否由对象生成界面
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }
    }


}

/*
 * Static guide page whose content comes entirely from its layout; init does no extra setup.
 */
package com.pelmevex.app74590.activity.guide;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.BaseFragment;

public class GuideImageFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_image;
    }

    @Override
    public void init() {

    }

}

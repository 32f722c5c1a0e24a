/*
 * Two-page pager adapter for the guide screen: position 0 shows the static image fragment and any
 * other position shows the video fragment. Both fragments are created once in the constructor and
 * reused.
 */
package com.pelmevex.app74590.activity.guide;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class GuideAdapter extends FragmentPagerAdapter {

    public GuideImageFragment imageFragment;
    public GuideSurfaceViewFragment surfaceFragment;

    public GuideAdapter(FragmentManager fm) {
        super(fm);
        imageFragment = new GuideImageFragment();
        surfaceFragment = new GuideSurfaceViewFragment();
    }

    @Override
    public Fragment getItem(int position) {
        // Since getCount reports 2, only positions 0 and 1 are requested.
        if(position == 0){
            return imageFragment;
        }else{

            return surfaceFragment;
        }


    }

    @Override
    public int getCount() {
        return 2;
    }
}

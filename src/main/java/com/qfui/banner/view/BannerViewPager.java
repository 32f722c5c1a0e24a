/*
 * A ViewPager whose create() copies the data, installs an adapter that inflates layoutId for each
 * page and lets the ItemBinder fill it, and adds a lifecycle observer that stops auto-advance on
 * destroy. setIndicator syncs a NormalIndicator with the page count and follows page changes.
 * startLoop posts a runnable that moves one page every three seconds, wrapping to the first, and
 * reposts itself until stopLoop clears the flag and removes it.
 */
package com.qfui.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qfui.banner.indicator.NormalIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: pages made from one layout per item, turned every few seconds while looping; the loop
 * stops with its screen's lifecycle.
 */
public class BannerViewPager extends ViewPager {

    public interface ItemBinder<T> {
        void bind(View view, T item, int position);
    }

    private static final long LOOP_INTERVAL_MS = 3000;
    private final List<Object> items = new ArrayList<>();
    private NormalIndicator indicator;
    private boolean looping;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Checked on every run, so stopLoop ends the chain even if a post was already queued;
            // with one page or none the chain also ends, but looping stays true.
            if (looping && items.size() > 1) {
                // Wraps around: with 3 pages, page 2 goes to (2 + 1) % 3 = 0, scrolled smoothly.
                setCurrentItem((getCurrentItem() + 1) % items.size(), true);
                postDelayed(this, LOOP_INTERVAL_MS);
            }
        }
    };

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> BannerViewPager create(Lifecycle lifecycle, List<T> data, int layoutId, ItemBinder<T> binder) {
        items.clear();
        // The page count comes from this copy, while pages bind from the caller's data list, so
        // that list must keep its items.
        items.addAll(data);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                binder.bind(view, data.get(position), position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Only ON_DESTROY stops the loop; a paused screen keeps turning pages.
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager setIndicator(NormalIndicator indicator) {
        this.indicator = indicator;
        // Reads items, so it must come after create; before that the indicator gets 0 pages.
        indicator.setPageCount(items.size());
        indicator.setCurrentPosition(getCurrentItem());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentPosition(position);
            }
        });
        return this;
    }

    public void startLoop() {
        // The flag stops a repeated startLoop from posting a second runnable, which would turn
        // pages twice as often.
        if (!looping) {
            looping = true;
            postDelayed(next, LOOP_INTERVAL_MS);
        }
    }

    public void stopLoop() {
        looping = false;
        removeCallbacks(next);
    }
}

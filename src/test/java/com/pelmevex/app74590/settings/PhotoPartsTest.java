/*
 * Tests the photo strip adapter, the preview pager adapter and the two list touch helpers outside
 * their real screens, each on a bare Activity or a freshly built RecyclerView. Every test uses the
 * shared two-entry photos list, whose first entry is flagged true and second false. Lists are
 * measured and laid out by hand so their rows exist as children before the assertions read them.
 * Taps are raw down and up events followed by idling the main looper, so delayed click handling
 * gets to run.
 */
package com.pelmevex.app74590.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.helper.MyItemTouchCallback;
import com.pelmevex.app74590.activity.helper.OnRecyclerItemClickListener;
import com.pelmevex.app74590.activity.photo.adapter.PreviewPhotoAdapter;
import com.pelmevex.app74590.activity.photo.adapter.PreviewPhoto_RecyclerView_Adapter;
import com.pelmevex.app74590.entity.photo.SelectImageEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The photo strip and pager adapters and the list touch helpers, each on a plain host. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPartsTest {
    /**
     * Sends a down and an up at (10, 10), 20 ms apart. It then advances the main looper by one
     * second so that tap handling posted with a delay runs before the caller asserts.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The boolean goes to the SelectImageEntity constructor; the strip test shows how each value
     * is drawn.
     */
    private final List<SelectImageEntity> photos = Arrays.asList(
            new SelectImageEntity("/sdcard/a.jpg", true), new SelectImageEntity("/sdcard/b.jpg", false));

    @Test
    public void stripMarksTheSelectedAndTheUnchosenAndReportsClicks() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host, RecyclerView.HORIZONTAL, false));
        PreviewPhoto_RecyclerView_Adapter strip = new PreviewPhoto_RecyclerView_Adapter(host, photos);
        List<Integer> clicked = new ArrayList<>();
        strip.setListener(clicked::add);
        list.setAdapter(strip);
        host.setContentView(list);
        // The selection is set to position 1 before layout, so the rows are bound with it already
        // in place.
        strip.setSelectedPosition(1);
        list.measure(0, 0);
        list.layout(0, 0, 320, 100);
        View first = list.getChildAt(0), second = list.getChildAt(1);
        // The border view appears only on the selected second row. The top view appears on the
        // second row, whose entry was built with false, and is gone on the first.
        assertEquals(View.GONE, first.findViewById(R.id.view_biankuang).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.view_biankuang).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.view_top).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.view_top).getVisibility());
        // Clicking the image reports that row's position, 1, to the listener.
        second.findViewById(R.id.simpleDraweeView).performClick();
        assertEquals(Arrays.asList(1), clicked);
    }

    @Test
    public void pagerPageReportsItsPositionOnTap() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        PreviewPhotoAdapter pager = new PreviewPhotoAdapter(host, host, photos);
        List<Integer> tapped = new ArrayList<>();
        pager.setListener(tapped::add);
        // instantiateItem adds the page view for position 1 to the container and returns it;
        // tapping that page sends 1 to the listener.
        View page = (View) pager.instantiateItem(container, 1);
        assertEquals(1, container.getChildCount());
        tap(page);
        assertEquals(Arrays.asList(1), tapped);
    }

    @Test
    public void touchHelpersHandOnMovesSwipesAndTaps() {
        List<String> events = new ArrayList<>();
        MyItemTouchCallback callback = new MyItemTouchCallback(new MyItemTouchCallback.ItemMoveListener() {
            @Override
            public void onItemMove(RecyclerView.ViewHolder holder, int from, int to) {
                events.add("move " + from + ">" + to);
            }

            @Override
            public void onSwiped(int position) {
                events.add("swipe " + position);
            }
        });
        // In the ItemTouchHelper.Callback flag layout, bits 8 to 15 hold the swipe directions, so
        // a zero here means no swipe direction is enabled. The call is made with null arguments.
        assertEquals(0, callback.getMovementFlags(null, null) >> 8 & 0xff);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new PreviewPhoto_RecyclerView_Adapter(host, photos));
        host.setContentView(list);
        list.measure(0, 0);
        list.layout(0, 0, 320, 400);
        RecyclerView.ViewHolder a = list.getChildViewHolder(list.getChildAt(0));
        RecyclerView.ViewHolder b = list.getChildViewHolder(list.getChildAt(1));
        // onMove passes the two holders' positions, 0 and 1, on to onItemMove and returns true.
        // onSwiped, given direction 0, forwards the holder's position, 1.
        assertTrue(callback.onMove(list, a, b));
        callback.onSwiped(b, 0);
        assertEquals(Arrays.asList("move 0>1", "swipe 1"), events);

        List<Integer> tapped = new ArrayList<>();
        // The listener resolves the tap at (10, 10) to the child under it, the first row, and
        // reports that holder, whose adapter position is 0.
        list.addOnItemTouchListener(new OnRecyclerItemClickListener(list) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                tapped.add(viewHolder.getAdapterPosition());
            }
        });
        tap(list);
        assertEquals(Arrays.asList(0), tapped);
    }
}

/*
 * Each test builds one view, layout, span or animation on a plain host activity and checks it by
 * measuring, touching, drawing or reading its fields. Sizes are worked out from the density or
 * width of the test display, so the expected values follow whatever display Robolectric supplies.
 * The text helper makes a TextView on the host for the tests that need children.
 */
package com.pelmevex.app74590.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spannable;
import android.text.style.DynamicDrawableSpan;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.LikeJet.LikeNumber;
import com.pelmevex.app74590.wedgit.channel.AnimationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The wedgit views that no screen shows, each in a host activity. */
@RunWith(RobolectricTestRunner.class)
public class RestViewsTest {

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private TextView text(String s) {
        TextView view = new TextView(host);
        view.setText(s);
        return view;
    }

    @Test
    public void autoTextViewFlipsOnlyWithTwoOrMoreViews() {
        // Built through the two-argument constructor with an empty attribute set.
        AutoTextView flipper = new AutoTextView(host, Robolectric.buildAttributeSet().build());
        host.setContentView(flipper);

        // A single view is added, but the flipper does not start.
        flipper.setViews(Collections.singletonList(text("one")));
        assertEquals(1, flipper.getChildCount());
        assertFalse(flipper.isFlipping());

        // An empty list leaves the earlier single child in place, so the count stays 1.
        flipper.setViews(new ArrayList<>());
        assertEquals(1, flipper.getChildCount());

        // Two views replace the earlier child and start the flipping.
        flipper.setViews(Arrays.<View>asList(text("a"), text("b")));
        assertEquals(2, flipper.getChildCount());
        assertTrue(flipper.isFlipping());
    }

    @Test
    public void doubleTapReachesTheCallback() {
        DoubleTapRelativeLayout layout = new DoubleTapRelativeLayout(host);
        host.setContentView(layout);
        View[] tapped = new View[1];
        layout.setOnDoubleTapCallback(view -> tapped[0] = view);

        // A down, an up 60 ms later and a second down at 120 ms at the same point count as a
        // double tap; the callback receives the layout itself.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t + 120, t + 120, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertSame(layout, tapped[0]);
    }

    @Test
    public void likeNumberIsAsWideAsItsDigits() {
        LikeNumber number = new LikeNumber(host);
        // 407 has three digits, so the width is three times the width of the digit-4 bitmap and
        // the height is one digit's height.
        number.setNumber(407);
        number.measure(0, 0);
        Bitmap digit = BitmapFactory.decodeResource(host.getResources(), R.mipmap.icon_like_num_4);
        assertEquals(3 * digit.getWidth(), number.getMeasuredWidth());
        assertEquals(digit.getHeight(), number.getMeasuredHeight());
    }

    @Test
    public void tuoYuanViewKeepsItsElevenDpSize() {
        TuoYuanView ring = new TuoYuanView(host);
        // Even with an exact 500 px spec each way the view measures to 11 dp; at density 1.5 that
        // is 16.5, which Math.round makes 17 px.
        ring.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        int elevenDp = Math.round(11 * host.getResources().getDisplayMetrics().density);
        assertEquals(elevenDp, ring.getMeasuredWidth());
        assertEquals(elevenDp, ring.getMeasuredHeight());
    }

    @Test
    public void rightIconWithDotShowsTheCountOnItsBadge() {
        RightIconWithDot icon = new RightIconWithDot(host);
        host.setContentView(icon, new ViewGroup.LayoutParams(200, 200));
        // Idling the main looper runs the posted layout work, after which the icon is the 200 px
        // host width less 5 dp.
        shadowOf(Looper.getMainLooper()).idle();
        int fiveDp = Math.round(5 * host.getResources().getDisplayMetrics().density);
        assertEquals(200 - fiveDp, icon.iconView.getLayoutParams().width);

        icon.setBadgeNumber(7);
        assertEquals(View.VISIBLE, icon.badgeView.getVisibility());
        assertEquals("7", icon.badgeView.getText().toString());
        // Counts above 99 show as 99+, and zero hides the badge.
        icon.setBadgeNumber(120);
        assertEquals("99+", icon.badgeView.getText().toString());
        icon.setBadgeNumber(0);
        assertEquals(View.GONE, icon.badgeView.getVisibility());
    }

    @Test
    public void maxWidthLinearLayoutCapsItsWidth() {
        MaxWidthLinearLayout layout = new MaxWidthLinearLayout(host);
        // screenWidth is read from the layout itself, so the spec is the full screen; with no cap
        // the measured width is that whole width.
        int wide = View.MeasureSpec.makeMeasureSpec(layout.screenWidth, View.MeasureSpec.EXACTLY);
        layout.measure(wide, 0);
        assertEquals(layout.screenWidth, layout.getMeasuredWidth());
        layout.setMaxWidthPercent(0.5f);
        layout.measure(wide, 0);
        // A 0.5 cap halves the width and casts it to int, so 1081 px gives 540.
        assertEquals((int) (layout.screenWidth * 0.5f), layout.getMeasuredWidth());
    }

    @Test
    public void tapOutsideALinkClicksTheParent() {
        LinearLayout card = new LinearLayout(host);
        TextView text = text("plain text, no link");
        card.addView(text);
        host.setContentView(card);
        boolean[] opened = new boolean[1];
        card.setOnClickListener(v -> opened[0] = true);
        // One shared instance serves every text view that uses it.
        text.setMovementMethod(LinkClickMovementMethod.getSharedInstance());

        long t = SystemClock.uptimeMillis();
        // An ACTION_UP at (1,1) with no link span under it makes the movement method click the
        // parent card instead.
        LinkClickMovementMethod.getSharedInstance().onTouchEvent(text, (Spannable) text.getText(),
                MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(opened[0]);
    }

    @Test
    public void screenUtilScalesFromA480PxDesign() {
        ScreenUtil util = new ScreenUtil(host);
        int width = host.getResources().getDisplayMetrics().widthPixels;
        // Both use integer division by 480: on a 320 px wide display, 100 * 320 / 480 gives 66 for
        // each.
        assertEquals(100 * width / 480, util.scaleWidth(100));
        assertEquals(width * 100 / 480, util.getPercentWidth());
    }

    @Test
    public void channelAnimationsSlideByTheGivenHeight() {
        Transformation start = new Transformation();
        // At its start time the enter animation sits 300 px down, with translation y 300, and it
        // runs for 350 ms.
        Animation enter = AnimationHelper.INSTANCE.createEnterAnimation(host, 300);
        enter.initialize(10, 10, 10, 10);
        enter.setStartTime(0);
        enter.getTransformation(0, start);
        float[] m = new float[9];
        start.getMatrix().getValues(m);
        assertEquals(300f, m[Matrix.MTRANS_Y], 0.01f);
        assertEquals(350, enter.getDuration());

        Transformation end = new Transformation();
        Animation exit = AnimationHelper.INSTANCE.createExitAnimation(host, 300);
        exit.initialize(10, 10, 10, 10);
        exit.setStartTime(0);
        // At 350 ms the exit animation reads translation y 300, the height it was given.
        exit.getTransformation(350, end);
        end.getMatrix().getValues(m);
        assertEquals(300f, m[Matrix.MTRANS_Y], 0.01f);
    }

    @Test
    public void verticalImageSpanLiftsItsImageByTheAlignment() {
        Paint paint = new Paint();
        paint.setTextSize(20);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        assertTrue(fm.ascent < 0 && fm.descent > 0);
        ColorDrawable image = new ColorDrawable(0xFF1E88E5);
        image.setBounds(0, 0, 10, 10);
        float[] lift = new float[1];
        // The canvas subclass records only the dy of translate, which is how far the span moves
        // its image before drawing.
        Canvas canvas = new Canvas() {
            @Override
            public void translate(float dx, float dy) {
                lift[0] = dy;
            }
        };

        // top is 0, the baseline y is 50 and bottom is 100; integer division applies, so with
        // ascent -19 and descent 5 the lift is 50 + (-19 + 5 - 10) / 2 = 38.
        new VerticalImageSpan(image, VerticalImageSpan.ALIGN_MIDDLE).draw(canvas, "x", 0, 1, 0, 0, 50, 100, paint);
        assertEquals(50 + (fm.ascent + fm.descent - 10) / 2, lift[0], 0f);
        new VerticalImageSpan(image, DynamicDrawableSpan.ALIGN_BASELINE).draw(canvas, "x", 0, 1, 0, 0, 50, 100, paint);
        // Baseline alignment puts the image's bottom at the font descent above the line bottom:
        // 100 - 10 - descent.
        assertEquals(90 - fm.descent, lift[0], 0f);
        new VerticalImageSpan(image, VerticalImageSpan.ALIGN_CENTER).draw(canvas, "x", 0, 1, 0, 0, 50, 100, paint);
        // Center alignment gives 90, the bottom of 100 less the 10 px image, with no font metric
        // involved.
        assertEquals(90, lift[0], 0f);
    }
}

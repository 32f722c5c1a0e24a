/*
 * Checks that NoDoubleClickListener passes only the first of two back-to-back clicks on to
 * onNoDoubleClick. After the Robolectric clock moves on, a click counts again.
 */
package listener;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NoDoubleClickListenerTest {

    @Test
    public void dropsASecondClickWithinASecond() {
        int[] clicks = new int[1];
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                clicks[0]++;
            }
        });
        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);
        // Advancing the shadow clock by exactly 1000 ms shows that a one-second gap is enough for
        // the next click to count.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}

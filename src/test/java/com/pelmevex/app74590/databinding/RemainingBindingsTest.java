/*
 * Checks that each listed view binding inflates its layout under Robolectric and returns a root
 * view. A generated binding's inflate call throws if a view it binds is absent from the layout, so
 * reaching each assertion already shows the layout and the binding agree. All bindings share one
 * inflater taken from a single started Activity.
 */
package com.pelmevex.app74590.databinding;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each remaining view binding finds every view it binds in its layout. */
@RunWith(RobolectricTestRunner.class)
public class RemainingBindingsTest {

    @Test
    public void bindingsInflateTheirLayouts() {
        // A real, fully set-up Activity gives the inflater an activity context with its theme,
        // which the layouts are inflated against.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater in = LayoutInflater.from(host);
        // inflate(in) attaches to no parent, so getRoot is the layout's own top view; any binding
        // that fails stops the test at its own line, which names the failing layout.
        assertNotNull(ActivityPayDatingBinding.inflate(in).getRoot());
        assertNotNull(ActivitySetPrivateInfoBinding.inflate(in).getRoot());
        assertNotNull(FragmentGroupRedPacketBinding.inflate(in).getRoot());
        assertNotNull(FragmentVideoListBinding.inflate(in).getRoot());
        assertNotNull(FragmentWaitForPublishDraftBinding.inflate(in).getRoot());
        assertNotNull(ItemGiftListBottomBinding.inflate(in).getRoot());
        assertNotNull(ItemPaiDetailVideoListBinding.inflate(in).getRoot());
        assertNotNull(ItemPhotoNineBinding.inflate(in).getRoot());
        assertNotNull(ItemPhotoSeeSaveVideoBinding.inflate(in).getRoot());
        assertNotNull(StubPaiDetailVideoLikeHintBinding.inflate(in).getRoot());
        assertNotNull(StubPaiDetailVideoScrollHintBinding.inflate(in).getRoot());
        assertNotNull(TestScreenscreamBinding.inflate(in).getRoot());
    }
}

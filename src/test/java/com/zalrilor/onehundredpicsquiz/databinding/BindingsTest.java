/*
 * Checks the view-binding classes: each inflate form, what getRoot returns, that fields carry
 * their layout ids, and the message bind gives when a view is absent.
 */
package com.zalrilor.onehundredpicsquiz.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zalrilor.onehundredpicsquiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void eachBindingInflatesItsLayout() {
        ActivitySplashBinding splash = ActivitySplashBinding.inflate(inflater);
        assertEquals(R.id.logo, splash.logo.getId());

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // This two-argument form always attaches to the parent, and the parent is the root, so the
        // layout's views become the parent's children.
        CarouselitemBinding carousel = CarouselitemBinding.inflate(inflater, parent);
        assertSame(parent, carousel.getRoot());
        assertSame(parent, carousel.itemholder.getParent());

        ProgressiveadsPopupBinding popup = ProgressiveadsPopupBinding.inflate(inflater, parent, true);
        // The carousel views already sit at index 0, so the attached popup root lands at index 1.
        assertSame(popup.getRoot(), parent.getChildAt(1));
        assertEquals(R.id.popupmainlayout, popup.popupmainlayout.getId());
        assertEquals(R.id.pushpopup_text, popup.pushpopupText.getId());

        // Inflated without a parent.
        ProgressiveadsPopupListBinding row = ProgressiveadsPopupListBinding.inflate(inflater);
        assertEquals(R.id.guideline, row.guideline.getId());
        assertEquals(R.id.adsitembutton, row.adsitembutton.getId());
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        // An empty layout lacks every view, and the message names the first checked view by its
        // full resource name.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> ActivitySplashBinding.bind(new RelativeLayout(RuntimeEnvironment.getApplication())));
        assertEquals("Missing required view with ID: com.zalrilor.onehundredpicsquiz:id/logo", e.getMessage());
    }
}

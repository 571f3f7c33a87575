/*
 * Checks that a CarouselItem inflates its item layout into itself and that its setters switch the
 * image background colour, the complete badge and the magnifier icon. Each setter is called both
 * ways, so each state is shown to be reversible.
 */
package com.zalrilor.onehundredpicsquiz.carousel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.zalrilor.onehundredpicsquiz.R;
import com.zalrilor.onehundredpicsquiz.databinding.CarouselitemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarouselItemTest {

    @Test
    public void showsHintBackgroundCompleteBadgeAndBounce() {
        CarouselItem item = new CarouselItem(RuntimeEnvironment.getApplication());
        CarouselitemBinding views = CarouselitemBinding.bind(item);
        // The holder's parent is the item itself, so the layout is inflated straight into the
        // item.
        assertSame(item, views.itemholder.getParent());

        item.setItemLayoutBackgroundHint(true);
        // The hint state is a plain colour drawable, purple when on and outline grey when off.
        assertEquals(item.getContext().getColor(R.color.hintpurple),
                ((ColorDrawable) views.itemImage.getBackground()).getColor());
        item.setItemLayoutBackgroundHint(false);
        assertEquals(item.getContext().getColor(R.color.picoutlinegrey),
                ((ColorDrawable) views.itemImage.getBackground()).getColor());

        item.setItemCompleteVisibilty(true);
        assertEquals(View.VISIBLE, views.itemCompleteImage.getVisibility());
        item.setItemCompleteVisibilty(false);
        // Cleared states use INVISIBLE rather than GONE, so the badge keeps its space.
        assertEquals(View.INVISIBLE, views.itemCompleteImage.getVisibility());

        item.bounceItemEnable();
        assertEquals(View.VISIBLE, views.magIcon.getVisibility());
        item.removeBounce();
        assertEquals(View.INVISIBLE, views.magIcon.getVisibility());
    }
}

/*
 * Checks that progressiveAdsArrayAdapterItem binds locked, completed and open rows into one
 * recycled view. getView returns the view it was given, and every field the completed row changes
 * is set back for the open row.
 */
package com.zalrilor.onehundredpicsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalrilor.onehundredpicsquiz.databinding.ProgressiveadsPopupListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class progressiveAdsArrayAdapterItemTest {

    /**
     * Titles and captions are keyed by language "en", which the test expects the adapter to show.
     */
    private static progressiveAdsConfigObject item(String title, boolean locked, boolean completed) {
        progressiveAdsConfigObject item = new progressiveAdsConfigObject();
        item.titles = new HashMap<>();
        item.titles.put("en", title);
        item.captions = new HashMap<>();
        item.captions.put("en", title + " caption");
        item.iconresource = "rank_tick";
        item.locked = locked;
        item.completed = completed;
        return item;
    }

    private static int drawableRes(ImageView view) {
        // Gives the drawable resource the image was set from, so icons are compared by resource
        // id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bindsLockedCompletedAndUnlockedRowsIntoARecycledView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        progressiveAdsArrayAdapterItem adapter = new progressiveAdsArrayAdapterItem(activity,
                R.layout.progressiveads_popup_list, Arrays.asList(item("One", true, false),
                        item("Two", false, true), item("Three", false, false)));
        ListView parent = new ListView(activity);

        // A null convert view makes the adapter inflate a new row; the binding made from it keeps
        // pointing at the same children after reuse.
        View row = adapter.getView(0, null, parent);
        ProgressiveadsPopupListBinding views = ProgressiveadsPopupListBinding.bind(row);
        assertEquals("One", views.adsitemtitle.getText().toString());
        assertEquals("One caption", views.adsitemcaption.getText().toString());
        assertEquals(R.drawable.rank_tick, drawableRes(views.adsitemicon));
        // A locked row shows its lock layout and button text, and the store button icon.
        assertEquals(View.VISIBLE, views.adsitemlockedlayout.getVisibility());
        assertEquals(View.VISIBLE, views.adsitembuttontext.getVisibility());
        assertEquals(R.drawable.iapstore_itembutton, drawableRes(views.adsitembuttonicon));
        // no rewarded ad is ready here, so the button is dimmed
        assertEquals(0.5f, views.adsitembuttonicon.getAlpha(), 0f);

        // Reusing the row returns the same view.
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("Two", views.adsitemtitle.getText().toString());
        // A completed row hides the lock, the button text and the button's item icon, and shows
        // the row's own icon on the button.
        assertEquals(View.INVISIBLE, views.adsitemlockedlayout.getVisibility());
        assertEquals(View.INVISIBLE, views.adsitembuttontext.getVisibility());
        assertEquals(View.INVISIBLE, views.adsitemsbuttonitemicon.getVisibility());
        assertEquals(R.drawable.rank_tick, drawableRes(views.adsitembuttonicon));

        // The open row brings back the button text, the item icon and the store button icon that
        // the completed row changed.
        adapter.getView(2, row, parent);
        assertEquals(View.INVISIBLE, views.adsitemlockedlayout.getVisibility());
        assertEquals(View.VISIBLE, views.adsitembuttontext.getVisibility());
        assertEquals(View.VISIBLE, views.adsitemsbuttonitemicon.getVisibility());
        assertEquals(R.drawable.iapstore_itembutton, drawableRes(views.adsitembuttonicon));
    }
}

/*
 * Renders a MultiLineView into a 1200 by 1200 bitmap and reads single pixels to check that found
 * words are drawn in the grid colours in turn, that unfound words are not drawn, and that colours
 * stay the same on a redraw. Both constructors run the same shared check, and clearLines must
 * leave the canvas blank.
 */
package com.zalrilor.onehundredpicsquiz;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiLineViewTest {

    /**
     * A new ARGB_8888 bitmap starts fully transparent, so any pixel the view does not paint reads
     * back as Color.TRANSPARENT.
     */
    private static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void drawsEachFoundWordInTheNextGridColourAndKeepsIt() {
        Context context = RuntimeEnvironment.getApplication();
        drawsEachFoundWordInTheNextGridColourAndKeepsIt(context, new MultiLineView(context));
    }

    /** A layout inflates the view through the constructor that takes attributes. */
    @Test
    public void anInflatedViewDrawsInTheGridColoursToo() {
        Context context = RuntimeEnvironment.getApplication();
        drawsEachFoundWordInTheNextGridColourAndKeepsIt(context,
                new MultiLineView(context, Robolectric.buildAttributeSet().build()));
    }

    /**
     * The view gets an exact 1200 pixel size and layout before any line is added or drawn,
     * matching the bitmap that render draws into.
     */
    private static void drawsEachFoundWordInTheNextGridColourAndKeepsIt(Context context, MultiLineView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1200, 1200);

        // 100px cells: word i runs along row 2*i from col 0 to col 2; the last one is not found
        List<WSWord> words = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            WSWord word = new WSWord(0, 2 * i, 2, 2 * i);
            word.found = i < 5;
            words.add(word);
        }
        view.addLines(words);

        // Found words take the four gridline colours in order and then wrap, so word 4 is back on
        // gridline1; word 5 is unfound and stays transparent.
        int[] expected = {
                context.getColor(R.color.gridline1), context.getColor(R.color.gridline2),
                context.getColor(R.color.gridline3), context.getColor(R.color.gridline4),
                context.getColor(R.color.gridline1), Color.TRANSPARENT};
        // The second pass proves that a redraw keeps each word's colour instead of moving on to
        // the next one in the cycle.
        for (int pass = 0; pass < 2; pass++) {
            Bitmap drawn = render(view);
            for (int i = 0; i < 6; i++) {
                // With 100px cells, row 2*i spans y 200*i to 200*i+100, so y 200*i+50 is its
                // middle; x 150 is the middle of column 1, inside every word's run from column 0
                // to column 2 (word 3: row 6, pixel (150, 650)).
                assertEquals("word " + i + ", pass " + pass, expected[i], drawn.getPixel(150, 200 * i + 50));
            }
        }

        view.clearLines();
        // The middle of word 0's row is transparent again after clearLines.
        assertEquals(Color.TRANSPARENT, render(view).getPixel(150, 50));
    }
}

/*
 * Checks with native rendering that LineView draws a line between the centres of two grid cells
 * and that clearLine removes it. Each check draws the laid-out view onto a new 1200 by 1200 bitmap
 * and reads single pixels.
 */
package com.zalrilor.onehundredpicsquiz;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LineViewTest {

    private static Bitmap render(LineView view) {
        // A fresh transparent bitmap on each call means any colour found was drawn by this draw
        // call.
        Bitmap bitmap = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void drawsLineBetweenCellCentresAndClears() {
        LineView view = new LineView(RuntimeEnvironment.getApplication());
        // Measuring and laying out at exactly 1200 gives the view its size, and the cell size used
        // by drawLine follows from it.
        view.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1200, 1200);

        // 100px cells: (col 0, row 0) to (col 2, row 0) runs from (50,50) to (250,50), 80px wide
        view.drawLine(0, 0, 2, 0, Color.RED);
        Bitmap drawn = render(view);
        assertEquals(Color.RED, drawn.getPixel(50, 50));
        assertEquals(Color.RED, drawn.getPixel(250, 50));
        // A point 100 px below the line and one 100 px past its end stay transparent.
        assertEquals(Color.TRANSPARENT, drawn.getPixel(50, 150));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(350, 50));

        view.clearLine();
        // After clearing, even the midpoint between the two centres is transparent.
        assertEquals(Color.TRANSPARENT, render(view).getPixel(150, 50));
    }
}

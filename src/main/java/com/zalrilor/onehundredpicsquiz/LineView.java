/*
 * Draws one thick rounded line across a 12 by 12 letter grid, from the centre of one cell to the
 * centre of another, over whatever lies beneath the view. Callers on any thread use drawLine,
 * giving cell columns and rows, or use clearLine. Both set the shared coordinates and flag under
 * the view's lock and request a redraw, and onDraw then reads that state under the same lock.
 */
package com.zalrilor.onehundredpicsquiz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class LineView extends View {

    Paint paint = new Paint();
    float xStartPoint = 0, yStartPoint=0;
    float xEndPoint = 0, yEndPoint=0;
    Boolean drawLine =false;
    /**
     * Cell size in pixels, set in onSizeChanged. It is zero until the view is laid out, so a line
     * requested before then collapses to the point 0,0.
     */
    int letterWidth, letterHeight;
    int gridX=12, gridY=12;
    int width=0, height=0;
    int mColour;

    private GestureDetector mDetector;

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

    }

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(40);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh){

        //cache screen size
        width = w;
        height = h;

        //calculate size of letter cell
        letterWidth = width / gridX;
        // Integer division: a 600 pixel wide view gives 50 pixel cells and a 40 pixel stroke, and
        // any pixels beyond 12 whole cells are left unused.
        letterHeight = height / gridY;

        //calculate size of stroke
        paint.setStrokeWidth((float)(letterWidth*0.8));
    }


    @Override
    protected synchronized void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if(drawLine){

            Path path = new Path();

            path.moveTo(xStartPoint, yStartPoint); // used for first point
            path.lineTo(xEndPoint, yEndPoint);
            path.close();

            //calculate size of stroke
            paint.setStrokeWidth((float)(letterWidth*0.8));

            paint.setPathEffect(null);
            paint.setColor(mColour);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);

            //draw line on canvas
            canvas.drawPath(path, paint);

        } else {

            canvas.drawColor(Color.TRANSPARENT);

        }
    }

    /**
     * Cell (3,2) with 50 pixel cells maps to x = 3*50+25 = 175 and y = 2*50+25 = 125.
     * letterWidth/2 is integer division, so with odd cell widths the centre rounds down.
     */
    public synchronized void drawLine(int col1, int row1, int col2, int row2, int colourRes){

        // Used directly as the ARGB value given to Paint.setColor in onDraw.
        mColour = colourRes;

        drawLine = true;

        //centre of the start and end letter cells
        xStartPoint = col1*letterWidth+(letterWidth/2);
        yStartPoint = row1*letterHeight+(letterHeight/2);

        xEndPoint = col2*letterWidth+(letterWidth/2);
        yEndPoint = row2*letterHeight+(letterHeight/2);

        postInvalidate(); // ui update from background thread

    }

    public synchronized void clearLine(){

        drawLine = false;

        postInvalidate();

    }

}

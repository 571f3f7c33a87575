/*
 * Draws a coloured line over each found word in a 12 by 12 letter grid, from the centre of its
 * first cell to the centre of its last. addLines hands over the word list and clearLines hides the
 * lines. On each redraw, onDraw walks the list and gives each found word the next colour from a
 * four-colour cycle the first time it is drawn. It stores that colour on the word, so the colour
 * stays fixed afterwards. The cycle index is shared with getCurrentColourResource and
 * incrementCurrentColourResource, so colours taken outside onDraw advance the same sequence.
 */
package com.zalrilor.onehundredpicsquiz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class MultiLineView extends View {

    Paint paint = new Paint();
    float xStartPoint = 0, yStartPoint=0;
    float xEndPoint = 0, yEndPoint=0;
    Boolean drawLine =false;
    int letterWidth, letterHeight;
    int gridX=12, gridY=12;
    int width=0, height=0;
    /**
     * Held by reference, not copied, so changes the caller makes to the list or its words appear
     * on the next redraw.
     */
    List<WSWord> _wsWordList;
    /**
     * The four grid line colours, filled in the constructor. currentColourIndex points at the next
     * one to hand out and wraps from 3 back to 0.
     */
    int[] colors = new int[4];
    int currentColourIndex = 0;

    public MultiLineView(Context context) {
        this(context, null);
    }

    public MultiLineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        colors[0] = getResources().getColor(R.color.gridline1);
        colors[1] = getResources().getColor(R.color.gridline2);
        colors[2] = getResources().getColor(R.color.gridline3);
        colors[3] = getResources().getColor(R.color.gridline4);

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
        letterHeight = height / gridY;

        //calculate size of stroke
        paint.setStrokeWidth((float)(letterWidth*0.8));

        // Redraws so any existing lines are rescaled to the new cell size.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        if(drawLine){

            for(int i=0; i<_wsWordList.size(); i++) {

                WSWord entry = _wsWordList.get(i);

                //only draw line if one has been found
                if(entry.getFound()) {

                    //centre of the start and end letter cells
                    xStartPoint = entry.getXStartPos()*letterWidth+(letterWidth/2);
                    yStartPoint = entry.getYStartPos()*letterHeight+(letterHeight/2);

                    xEndPoint = entry.getXEndPos()*letterWidth+(letterWidth/2);
                    yEndPoint = entry.getYEndPos()*letterHeight+(letterHeight/2);

                    Path path = new Path();

                    path.moveTo(xStartPoint, yStartPoint); // used for first point
                    path.lineTo(xEndPoint, yEndPoint);
                    path.close();

                    //calculate size of stroke
                    paint.setStrokeWidth((float) (letterWidth * 0.8));

                    paint.setPathEffect(null);

                    //if no colour set yet, go next in queue
                    if(entry.getColour() == 0){
                        // A stored colour of 0 means unassigned. Three newly found words drawn
                        // with the index at 2 take colors[2], colors[3] and colors[0], leaving the
                        // index at 1.
                        paint.setColor(colors[currentColourIndex]);
                        entry.setColour(colors[currentColourIndex]);
                        currentColourIndex++;
                        if(currentColourIndex >= colors.length){
                            currentColourIndex = 0;
                        }
                    } else {
                        paint.setColor(entry.getColour());
                    }

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setStrokeJoin(Paint.Join.ROUND);

                    //draw line on canvas
                    canvas.drawPath(path, paint);
                }
            }
        } else {

            canvas.drawColor(Color.TRANSPARENT);

        }
    }

    public void addLines(List<WSWord> wordList){

        _wsWordList = wordList;

        drawLine = true;

        postInvalidate(); // ui update from background thread

    }

    public void clearLines(){

        drawLine = false;

        postInvalidate();

    }

    /**
     * Returns the colour the next unassigned word would get, without advancing the cycle.
     */
    public int getCurrentColourResource(){
        return colors[currentColourIndex];
    }

    public void incrementCurrentColourResource(){
        currentColourIndex++;
        if(currentColourIndex >= colors.length){
            currentColourIndex = 0;
        }
    }

}

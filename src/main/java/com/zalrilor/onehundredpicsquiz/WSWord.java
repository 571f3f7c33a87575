package com.zalrilor.onehundredpicsquiz;

/**
 * A word placed on the word-search grid: its start and end cells, whether it has been found, and
 * the colour of its line (0 until MultiLineView gives it one).
 */
public class WSWord {

    int xStartPos, yStartPos;
    int xEndPos, yEndPos;
    boolean found = false;
    int colour = 0;

    public WSWord(int xStartPos, int yStartPos, int xEndPos, int yEndPos) {
        this.xStartPos = xStartPos;
        this.yStartPos = yStartPos;
        this.xEndPos = xEndPos;
        this.yEndPos = yEndPos;
    }

    public int getXStartPos() { return xStartPos; }

    public int getYStartPos() { return yStartPos; }

    public int getXEndPos() { return xEndPos; }

    public int getYEndPos() { return yEndPos; }

    public boolean getFound() { return found; }

    public int getColour() { return colour; }

    public void setColour(int colour) { this.colour = colour; }
}

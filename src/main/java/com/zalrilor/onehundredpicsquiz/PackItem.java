/*
 * Builds a pack tile entirely from itemSize. The constructor inflates pack_item into itself, then
 * adds, in order, a picture, a title strip holding a single-line title, a rank badge with a text
 * overlay, and a price strip that starts hidden. After construction, callers change the picture,
 * title colours, badge drawable and text, and price visibility through setters. Callers also tag
 * the tile with a pack id, position and downloaded flag, which the view stores for them but never
 * reads itself.
 */
package com.zalrilor.onehundredpicsquiz;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.felipecsl.gifimageview.library.GifImageView;

/**
 * Pack tile built in code, sized from itemSize. The width argument is never read; the tile is
 * itemSize wide and about 1.16 times as tall.
 */
public class PackItem extends RelativeLayout {
	private int itemPosition;
	private View mValue;
	Context appContext; 
	
	private RelativeLayout packTitleHolder;
	private TextView packTitle;
	private GifImageView packImage;
	private ImageView rankImage;
	private TextView packRank;
	private ImageView backgroundImage;
	private ImageView packPriceCoinImage;
	private TextView packPrice;
	private int _packID;
	/**
	 * This is boxed and null until setIsDownloaded is called, so unboxing getIsDownloaded's result
	 * before then throws NullPointerException.
	 */
	private Boolean isDownloaded;
	
	public PackItem(Context context, int itemSize, int width) {
	        this(context, null, itemSize, width);
	  }

	/**
	 * attrs is null when called from the shorter constructor; then the styled array holds no
	 * values and the pack id falls back to 0.
	 */
	public PackItem(Context context, AttributeSet attrs, int itemSize, int width) {
	    super(context, attrs);
	    appContext = context;
	    TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.PackItem, 0, 0);
	    // index of the packID attribute
	    _packID = arr.getInt(2, 0);
	    arr.recycle();
	    
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // Attaching to this (true) makes the inflated children part of this layout, and views
	    // added below draw on top of them.
	    inflater.inflate(R.layout.pack_item, this, true);

	    getWidth();
	    @SuppressWarnings("unused")
		int height = getHeight();
	    double packItemResizeFactor = 1.16;
	    // With itemSize 100 this gives 116, truncated toward zero.
	    int packItemHeight = (int) (itemSize * packItemResizeFactor);
	    int packItemWidth = itemSize;
	    setBackgroundColor(getResources().getColor(R.color.packbackground));
	    double imagePercentage = 0.82;
	    double widthImagePercentage = 2.0;
	    double heightImagePercentage = 1.5;

	    // The picture is itemSize square with no alignment rules, so it sits at the left edge,
	    // moved down only by its top margin. It shows a blank placeholder until a setPackImage
	    // method replaces it.
	    packImage = new GifImageView(context);
	    RelativeLayout.LayoutParams packImageLayoutParams = new RelativeLayout.LayoutParams(packItemWidth, packItemWidth);
	    
	    // The value is truncated before it is doubled, so odd results lose one pixel. With
	    // itemSize 100: 100 * 0.18 / 2 = 9, times 2 = 18. With 110: 9.9 truncates to 9, giving 18
	    // again.
	    packImageLayoutParams.topMargin = 2 * (int) ((itemSize * (1 - imagePercentage)) / widthImagePercentage);
	    packImage.setLayoutParams(packImageLayoutParams);
	    packImage.setImageDrawable(getResources().getDrawable(R.drawable.store_pack_blankpic));
	    addView(packImage);
	    
	    // The space left for the title. With itemSize 100: 116 - 82 - 18 / 2 * 1.5 = about 20.5,
	    // stored as 20.
	    double titleHeight = packItemHeight - (itemSize * imagePercentage) - (itemSize * (1 - imagePercentage)) / widthImagePercentage * heightImagePercentage;
	    int textTitleHeight = (int) titleHeight;
	    
	    // The strip has no rules or margins, so it sits at the tile's top-left. With itemSize 100
	    // it spans rows 0 to 20, while the picture begins at 18.
	    packTitleHolder = new RelativeLayout(context);
	    RelativeLayout.LayoutParams packTitleHolderLayoutParams = new RelativeLayout.LayoutParams(packItemWidth,textTitleHeight);
	    
	    packTitleHolder.setLayoutParams(packTitleHolderLayoutParams);
	    packTitleHolder.setGravity(Gravity.CENTER);
	    
	    addView(packTitleHolder);
	    
	    packTitle = new AutoResizeTextView(context);
	    // The text box takes 90% of the strip width and 80% of its height, so with itemSize 100
	    // it is 90 by 16.
	    RelativeLayout.LayoutParams packTitleLayoutParams = new RelativeLayout.LayoutParams((int)(packItemWidth * 0.9),(int)(titleHeight * 0.8));
	    packTitle.setLayoutParams(packTitleLayoutParams);
	    packTitle.setTextColor(Color.BLACK);
	    packTitle.setTypeface(App.boldTF);
	    packTitle.setGravity(Gravity.CENTER);
	    packTitle.setSingleLine(true);
	    packTitle.setEllipsize(null);
	    packTitle.setMaxLines(1);
	    packTitleHolder.addView(packTitle);
	    
	    // Integer division: itemSize 100 and 104 both give a 20-pixel badge.
	    int rankImageWidth = packItemWidth / 5;
	    rankImage = new ImageView(context);
	    RelativeLayout.LayoutParams rankImageLayoutParams = new RelativeLayout.LayoutParams(rankImageWidth, rankImageWidth);
	    // The badge is inset a quarter of its width from the right edge and from the 1.16 height.
	    // With itemSize 100, left is 100 - 25 = 75 and top is 116 - 25 = 91, so it covers 75..95
	    // by 91..111.
	    rankImageLayoutParams.leftMargin = (int)(packItemWidth - (rankImageWidth * 1.25));
	    rankImageLayoutParams.topMargin = (int)(itemSize * packItemResizeFactor - (rankImageWidth * 1.25)) ;
	    rankImage.setLayoutParams(rankImageLayoutParams);
	    rankImage.setImageDrawable(getResources().getDrawable(R.drawable.rank_level));
	    addView(rankImage);
	    	    
	    // The level text takes the badge's size and margins, so it is drawn centred over the badge
	    // image, which was added first. Its text size is half the badge width, in pixels.
	    packRank = new TextView(context);
	    RelativeLayout.LayoutParams packRankLayoutParams = new RelativeLayout.LayoutParams(rankImageWidth, rankImageWidth);
	    packRankLayoutParams.leftMargin = rankImageLayoutParams.leftMargin;
	    packRankLayoutParams.topMargin = rankImageLayoutParams.topMargin;
	    packRank.setLayoutParams(packRankLayoutParams);
	    packRank.setTextColor(Color.WHITE);
	    packRank.setGravity(Gravity.CENTER);
	    packRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, rankImageWidth / 2);
	    packRank.setTypeface(App.boldTF);
	    addView(packRank);
	    
	    packPrice = new TextView(context);
	    RelativeLayout.LayoutParams packPriceLayoutParams = new RelativeLayout.LayoutParams(packItemWidth, textTitleHeight);
	    // The price strip starts directly below the picture: with itemSize 100 it covers rows 100
	    // to 120. It is added after the badge, so when visible it draws over the badge's lower
	    // part.
	    packPriceLayoutParams.topMargin = packItemWidth;
	    packPrice.setLayoutParams(packPriceLayoutParams);
	    packPrice.setTextColor(Color.BLACK);
	    packPrice.setGravity(Gravity.CENTER);
	    packPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, rankImageWidth / 2);
	    packPrice.setTypeface(App.boldTF);
	    packPrice.setText(R.string.free);
	    packPrice.setBackgroundColor(getResources().getColor(R.color.packpricebackground));
	    // INVISIBLE rather than GONE keeps the strip in the layout; setPackPriceVisible and
	    // setPackPriceInVisible toggle it.
	    packPrice.setVisibility(View.INVISIBLE);
	    addView(packPrice);	    
	  }
	/**
	 * Uses INVISIBLE, so the badge area stays reserved; no method shown here makes the badge
	 * visible again.
	 */
	public void hideLevel() {
		rankImage.setVisibility(View.INVISIBLE);
		packRank.setVisibility(View.INVISIBLE);
	}
	  public void setPackTitleHolderColorWhite() {
	    packTitleHolder.setBackgroundColor(Color.WHITE);
	  }
	  
	  public void setPackPriceVisible()
	  {
		  packPrice.setVisibility(View.VISIBLE);  
	  }
	  public void setPackPriceInVisible()
	  {
		  packPrice.setVisibility(View.INVISIBLE);
	  }
	  public void setPackTitleTextColorWhite() {
	    packTitle.setTextColor(Color.WHITE);
	  }
	  
	  public void setPackTitleTextColorBlack() {
	    packTitle.setTextColor(Color.BLACK);	    
	  }
	  
	  public void setPackImageBitmap(Bitmap bitmap) {
	    packImage.setImageBitmap(bitmap);
	  }
	  
	  /**
	   * The bytes are handed to the GIF view before its animation starts, so playback runs on the
	   * new data. The bitmap and drawable setters set a still image and call nothing else.
	   */
	  public void setPackImageBytes(byte[] byteData) {
	    packImage.setBytes(byteData);
	    packImage.startAnimation();
	  }
	  public void setPackImageDrawable(Drawable drawable) {
	    packImage.setImageDrawable(drawable);
	  }
	  
	  public Boolean getIsDownloaded(){
		 return isDownloaded;	  
	  }
	  
	  public int getItemPosition(){
		  return itemPosition;
	  }
	  
	  public int getPackID(){
	  	return _packID;
	  }	  
	  
	  public void setIsDownloaded(Boolean isDl){
		  isDownloaded = isDl;		  
	  }
	  
	  public void setItemPosition(int pos){
		  itemPosition = pos;  
	  }
	  
	  public void setPackID(int packID){
	  	_packID = packID;
	  }
	  
	  public void setLevel(String level) {
	    packRank.setText(level);
	  }
	  
	  /**
	   * Tick and lock only swap the badge drawable; level text set through setLevel stays drawn on
	   * top.
	   */
	  public void setLevelTick() {
	    rankImage.setImageDrawable(getResources().getDrawable(R.drawable.rank_tick));
	  }

	  public void setLevelLock() {
	    rankImage.setImageDrawable(getResources().getDrawable(R.drawable.rank_level_lock));	    
	  }
	  
	  public void setTitle(String title) {
		    packTitle.setText(title);
	  }
	  
	  public void setTitleColour(int titleColour) {
		    packTitle.setTextColor(titleColour);
	  }

	  public void setPackImage(int resID) {
	    packImage.setImageResource(resID);
	  }

	  public void setPrice(String price) {
	  }

	  public void setPriceCoinImage(boolean showCoin) {
	  }

}

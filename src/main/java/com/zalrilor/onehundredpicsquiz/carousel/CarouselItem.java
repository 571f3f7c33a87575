/*
 * A single carousel card: a FrameLayout that inflates R.layout.carouselitem into itself and keeps
 * handles to the item image, a completion badge and a magnifier icon. Display setters change the
 * background colour and badge visibility. The position fields (index, angle, x/y/z, a Matrix, a
 * drawn flag) are only stored here; other code sets and reads them. bounceItemEnable starts a
 * timed pulse that hides the icon when it finishes, and removeBounce stops it early.
 */
package com.zalrilor.onehundredpicsquiz.carousel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalrilor.onehundredpicsquiz.R;

public class CarouselItem extends FrameLayout implements Comparable<CarouselItem> {
	private int index;
	private Matrix mCIMatrix;
	private float currentAngle;
	private float itemX;
	private float itemY;
	private float itemZ;
	private View itemTemplate;
	private boolean drawn;
	private RelativeLayout mLayout;
	private ImageView mImage, mCompleteImage, mMagImage;

	public CarouselItem(Context context) {
		super(context);

		setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		// Inflating with this as root and attachToRoot true attaches the layout to this item and
		// returns the root, so itemTemplate is this view and the lookups below search its
		// children.
		itemTemplate = LayoutInflater.from(context).inflate(
				R.layout.carouselitem, this, true);
		mLayout = (RelativeLayout) itemTemplate
				.findViewById(R.id.itemholder);
		mImage = (ImageView) itemTemplate.findViewById(R.id.item_image);
		mCompleteImage = (ImageView) itemTemplate.findViewById(R.id.item_complete_image);
		mMagImage = (ImageView) itemTemplate.findViewById(R.id.mag_icon);
	}

	/**
	 * The arguments are swapped against natural order, so an item with Z 5 sorts before one with Z
	 * 2.
	 */
	@Override
	public int compareTo(CarouselItem compareTo) {
		// Sorts larger Z first.
		return Float.compare(compareTo.getItemZ(), getItemZ());
	}

	public void setImageBitmap(Bitmap b) {
		mImage.setImageBitmap(b);
	}

	public void setItemLayoutBackgroundHint(Boolean b) {
		// Comparing the boxed Boolean with true unboxes it, so a null argument throws a
		// NullPointerException here and in setItemCompleteVisibilty.
		if (b == true) {
			mImage.setBackgroundResource(R.color.hintpurple);
		} else {
			mImage.setBackgroundResource(R.color.picoutlinegrey);
		}
	}

	public void setItemCompleteVisibilty(Boolean b) {
		if (b == true) {
			mCompleteImage.setVisibility(View.VISIBLE);
		} else {
			mCompleteImage.setVisibility(View.INVISIBLE);
		}
	}

	public void bounceItemEnable() {

		mMagImage.setVisibility(View.VISIBLE);
		
		// Shrink the magnifying glass icon back and forth
		ScaleAnimation st = new ScaleAnimation(1.0f, .9f, 1.0f, .9f,
				Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
				.5f);
		st.setDuration(500);
		st.setRepeatCount(10);
		st.setRepeatMode(Animation.REVERSE);

		// Fade the magnifying glass icon out and in
		AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
		aa.setDuration(500);
		aa.setRepeatCount(10);
		aa.setRepeatMode(Animation.REVERSE);

		AnimationSet as = new AnimationSet(false);
		as.addAnimation(st);
		as.addAnimation(aa);
		// Keeps the icon at its last scale and alpha after the set ends, until clearAnimation
		// resets it.
		as.setFillAfter(true);

		// Pulse the item image; the icon is hidden once this ends
		ScaleAnimation st2 = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f,
				Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
				.5f);
		st2.setDuration(500);
		// Eleven repeats with REVERSE give 12 runs of 500 ms, 6 seconds in all. The even number of
		// runs ends back at full size.
		st2.setRepeatCount(11);
		st2.setRepeatMode(Animation.REVERSE);
		st2.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Clearing first drops the fill-after transform so the icon does not keep a stale
				// state once it is shown again.
				mMagImage.clearAnimation();
				mMagImage.setVisibility(View.INVISIBLE);
				
			}
		});

		mMagImage.startAnimation(as);
		mImage.startAnimation(st2);
	}

	/**
	 * Hides the icon directly, so the result does not depend on whether the end listener of the
	 * image pulse runs.
	 */
	public void removeBounce() {
		mImage.clearAnimation();
		mMagImage.clearAnimation();
		mMagImage.setVisibility(View.INVISIBLE);
	}

	Matrix getCIMatrix() {
		return mCIMatrix;
	}

	public float getCurrentAngle() {
		return currentAngle;
	}

	public int getIndex() {
		return index;
	}

	public float getItemX() {
		return itemX;
	}

	public float getItemY() {
		return itemY;
	}

	public float getItemZ() {
		return itemZ;
	}

	public boolean isDrawn() {
		return drawn;
	}

	/**
	 * Package-private, like the getter, so only classes in this package can read or replace the
	 * matrix.
	 */
	void setCIMatrix(Matrix mCIMatrix) {
		this.mCIMatrix = mCIMatrix;
	}

	public void setCurrentAngle(float currentAngle) {
		this.currentAngle = currentAngle;
	}

	public void setDrawn(boolean drawn) {
		this.drawn = drawn;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setItemX(float itemX) {
		this.itemX = itemX;
	}

	public void setItemY(float itemY) {
		this.itemY = itemY;
	}

	public void setItemZ(float itemZ) {
		this.itemZ = itemZ;
	}
}

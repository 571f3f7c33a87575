/*
 * Gives typed access to the views of the progressiveads_popup_list layout, one row's worth of
 * widgets. The inflate methods create the tree and call bind, which looks up fourteen descendants
 * by id, throws on the first one absent, and otherwise passes them with the root to the private
 * constructor. The object only keeps these references; it holds no other state and never changes
 * the views.
 */
package com.zalrilor.onehundredpicsquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrilor.onehundredpicsquiz.R;

import me.grantland.widget.AutofitTextView;

public final class ProgressiveadsPopupListBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts its argument to ConstraintLayout, so a root of any other type
   * fails with ClassCastException before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adsitembutton;

  @NonNull
  public final ImageView adsitembuttonicon;

  @NonNull
  public final AutofitTextView adsitembuttontext;

  @NonNull
  public final AutofitTextView adsitemcaption;

  @NonNull
  public final ImageView adsitemicon;

  @NonNull
  public final RelativeLayout adsitemiconlayout;

  @NonNull
  public final LinearLayout adsiteminnerlayout;

  @NonNull
  public final RelativeLayout adsitemlayout;

  @NonNull
  public final AutofitTextView adsitemlockedcaption;

  @NonNull
  public final LinearLayout adsitemlockedinnerlayout;

  @NonNull
  public final RelativeLayout adsitemlockedlayout;

  @NonNull
  public final ImageView adsitemsbuttonitemicon;

  @NonNull
  public final AutofitTextView adsitemtitle;

  /**
   * Guideline is a ConstraintLayout helper that other views are constrained against; it is looked
   * up and required like every other field.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Reached only from bind after all fourteen lookups returned views, so no field is ever null on
   * a built instance.
   */
  private ProgressiveadsPopupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adsitembutton, @NonNull ImageView adsitembuttonicon,
      @NonNull AutofitTextView adsitembuttontext, @NonNull AutofitTextView adsitemcaption,
      @NonNull ImageView adsitemicon, @NonNull RelativeLayout adsitemiconlayout,
      @NonNull LinearLayout adsiteminnerlayout, @NonNull RelativeLayout adsitemlayout,
      @NonNull AutofitTextView adsitemlockedcaption, @NonNull LinearLayout adsitemlockedinnerlayout,
      @NonNull RelativeLayout adsitemlockedlayout, @NonNull ImageView adsitemsbuttonitemicon,
      @NonNull AutofitTextView adsitemtitle, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.adsitembutton = adsitembutton;
    this.adsitembuttonicon = adsitembuttonicon;
    this.adsitembuttontext = adsitembuttontext;
    this.adsitemcaption = adsitemcaption;
    this.adsitemicon = adsitemicon;
    this.adsitemiconlayout = adsitemiconlayout;
    this.adsiteminnerlayout = adsiteminnerlayout;
    this.adsitemlayout = adsitemlayout;
    this.adsitemlockedcaption = adsitemlockedcaption;
    this.adsitemlockedinnerlayout = adsitemlockedinnerlayout;
    this.adsitemlockedlayout = adsitemlockedlayout;
    this.adsitemsbuttonitemicon = adsitemsbuttonitemicon;
    this.adsitemtitle = adsitemtitle;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, whether or not inflate attached it to a parent.
    return rootView;
  }

  @NonNull
  public static ProgressiveadsPopupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters from the XML are not resolved,
    // which matters if the caller adds it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressiveadsPopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the parent, when given,
    // is used only to build layout parameters.
    View root = inflater.inflate(R.layout.progressiveads_popup_list, parent, false);
    // Attaching is done by hand here; parent must be non-null whenever attachToParent is true,
    // otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressiveadsPopupListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // A break from any null check below leaves this block, skipping the return and reaching the
    // throw with id still holding the id that failed.
    missingId: {
      // Lookups run in a fixed order, so if several views are absent the message names the
      // earliest, e.g. adsitembutton before guideline.
      id = R.id.adsitembutton;
      // findChildViewById searches the descendants of rootView and yields null when the id is
      // absent; the inferred type means a view found under this id but of another class throws
      // ClassCastException at this assignment.
      ConstraintLayout adsitembutton = ViewBindings.findChildViewById(rootView, id);
      if (adsitembutton == null) {
        break missingId;
      }

      id = R.id.adsitembuttonicon;
      ImageView adsitembuttonicon = ViewBindings.findChildViewById(rootView, id);
      if (adsitembuttonicon == null) {
        break missingId;
      }

      id = R.id.adsitembuttontext;
      AutofitTextView adsitembuttontext = ViewBindings.findChildViewById(rootView, id);
      if (adsitembuttontext == null) {
        break missingId;
      }

      id = R.id.adsitemcaption;
      AutofitTextView adsitemcaption = ViewBindings.findChildViewById(rootView, id);
      if (adsitemcaption == null) {
        break missingId;
      }

      id = R.id.adsitemicon;
      ImageView adsitemicon = ViewBindings.findChildViewById(rootView, id);
      if (adsitemicon == null) {
        break missingId;
      }

      id = R.id.adsitemiconlayout;
      RelativeLayout adsitemiconlayout = ViewBindings.findChildViewById(rootView, id);
      if (adsitemiconlayout == null) {
        break missingId;
      }

      id = R.id.adsiteminnerlayout;
      LinearLayout adsiteminnerlayout = ViewBindings.findChildViewById(rootView, id);
      if (adsiteminnerlayout == null) {
        break missingId;
      }

      id = R.id.adsitemlayout;
      RelativeLayout adsitemlayout = ViewBindings.findChildViewById(rootView, id);
      if (adsitemlayout == null) {
        break missingId;
      }

      id = R.id.adsitemlockedcaption;
      AutofitTextView adsitemlockedcaption = ViewBindings.findChildViewById(rootView, id);
      if (adsitemlockedcaption == null) {
        break missingId;
      }

      id = R.id.adsitemlockedinnerlayout;
      LinearLayout adsitemlockedinnerlayout = ViewBindings.findChildViewById(rootView, id);
      if (adsitemlockedinnerlayout == null) {
        break missingId;
      }

      id = R.id.adsitemlockedlayout;
      RelativeLayout adsitemlockedlayout = ViewBindings.findChildViewById(rootView, id);
      if (adsitemlockedlayout == null) {
        break missingId;
      }

      id = R.id.adsitemsbuttonitemicon;
      ImageView adsitemsbuttonitemicon = ViewBindings.findChildViewById(rootView, id);
      if (adsitemsbuttonitemicon == null) {
        break missingId;
      }

      id = R.id.adsitemtitle;
      AutofitTextView adsitemtitle = ViewBindings.findChildViewById(rootView, id);
      if (adsitemtitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, matching the field type of
      // rootView and the return type of getRoot.
      return new ProgressiveadsPopupListBinding((ConstraintLayout) rootView, adsitembutton,
          adsitembuttonicon, adsitembuttontext, adsitemcaption, adsitemicon, adsitemiconlayout,
          adsiteminnerlayout, adsitemlayout, adsitemlockedcaption, adsitemlockedinnerlayout,
          adsitemlockedlayout, adsitemsbuttonitemicon, adsitemtitle, guideline);
    }
    // The numeric id is converted to its resource name so the error names the view instead of
    // printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying that name, rather than returning
    // a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the game screen layout: inflate builds the view tree from R.layout.activity_wsgame and
 * hands its root to bind, which casts that root to RelativeLayout and finds every other field's
 * view by id beneath it. The lookups run in a fixed order and stop at the first id that is absent.
 * bind then throws a NullPointerException naming that id, so a binding is only built with every
 * field set. Callers reach the buttons, text views, cover flows and holder layouts through the
 * final public fields, and getRoot returns the same root that bind received.
 */
package com.zalrilor.onehundredpicsquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrilor.onehundredpicsquiz.LockableHorizontalScrollView;
import com.zalrilor.onehundredpicsquiz.R;
import com.zalrilor.onehundredpicsquiz.coverflow.ui.containers.FeatureCoverFlow;

/**
 * Each field is final and set once by the private constructor, which only bind calls, so the view
 * references never change after binding.
 */
public final class ActivityWsgameBinding implements ViewBinding {
  /**
   * Same object as activitylayout, since bind passes the cast root view for both; kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: it is the root view itself, so reading this field and calling getRoot
   * give the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout activitylayout;

  @NonNull
  public final Button backbutton;

  @NonNull
  public final RelativeLayout bannerlayout;

  @NonNull
  public final RelativeLayout carousel1holder;

  @NonNull
  public final RelativeLayout carousel2holder;

  @NonNull
  public final RelativeLayout carousel3holder;

  @NonNull
  public final RelativeLayout carousel4holder;

  @NonNull
  public final RelativeLayout carousel5holder;

  @NonNull
  public final RelativeLayout carouselholder;

  /**
   * Declared with the project's LockableHorizontalScrollView type, so the view under
   * R.id.carouselrow must be that class or a subclass.
   */
  @NonNull
  public final LockableHorizontalScrollView carouselrow;

  @NonNull
  public final Button coinbutton;

  @NonNull
  public final RelativeLayout coinlayout;

  @NonNull
  public final TextView cointext;

  @NonNull
  public final RelativeLayout cointextlayout;

  /**
   * Five FeatureCoverFlow fields, coverflow1 through coverflow5, each come from their own id; none
   * depends on another, and all five must be present for bind to succeed.
   */
  @NonNull
  public final FeatureCoverFlow coverflow1;

  @NonNull
  public final FeatureCoverFlow coverflow2;

  @NonNull
  public final FeatureCoverFlow coverflow3;

  @NonNull
  public final FeatureCoverFlow coverflow4;

  @NonNull
  public final FeatureCoverFlow coverflow5;

  @NonNull
  public final Button fbbutton;

  @NonNull
  public final ImageView fbimage;

  @NonNull
  public final RelativeLayout fblayout;

  /**
   * Typed as LinearLayout, unlike most holders here, which are RelativeLayout; each view in the
   * layout must match the type declared for its field.
   */
  @NonNull
  public final LinearLayout gamelayout;

  @NonNull
  public final RelativeLayout grid;

  @NonNull
  public final RelativeLayout gridholder;

  @NonNull
  public final RelativeLayout gridoverlay;

  @NonNull
  public final RelativeLayout gridspaceholder;

  @NonNull
  public final RelativeLayout hintsholder;

  @NonNull
  public final RelativeLayout mainlayout;

  @NonNull
  public final RelativeLayout menulayout;

  @NonNull
  public final TextView newaddhintadlabel;

  @NonNull
  public final LinearLayout newaddhintbuttonholder;

  @NonNull
  public final RelativeLayout newaddhintholder;

  @NonNull
  public final TextView newaddhintlabel;

  @NonNull
  public final Button newcoinaddhintbutton;

  @NonNull
  public final RelativeLayout newcoinaddhintbuttonholder;

  @NonNull
  public final ImageView newcoinaddhintimageview;

  @NonNull
  public final TextView newcoinaddhintlabel;

  @NonNull
  public final LinearLayout newhints;

  @NonNull
  public final Button newvideoaddhintbutton;

  @NonNull
  public final RelativeLayout newvideoaddhintbuttonholder;

  @NonNull
  public final ImageView newvideoaddhintimageview;

  @NonNull
  public final RelativeLayout overlaylayout;

  @NonNull
  public final ImageView packimage;

  @NonNull
  public final TextView packlevel;

  @NonNull
  public final TextView packtitle;

  @NonNull
  public final RelativeLayout postcarouselpadding;

  @NonNull
  public final RelativeLayout precarouselpadding;

  /**
   * Takes one argument per field, in the same order as the fields, and stores them without any
   * checks, relying on bind to have rejected missing views first. Most arguments share a type, so
   * swapping two of the same type would still compile; the order here must stay in step with the
   * call in bind.
   */
  private ActivityWsgameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitylayout, @NonNull Button backbutton,
      @NonNull RelativeLayout bannerlayout, @NonNull RelativeLayout carousel1holder,
      @NonNull RelativeLayout carousel2holder, @NonNull RelativeLayout carousel3holder,
      @NonNull RelativeLayout carousel4holder, @NonNull RelativeLayout carousel5holder,
      @NonNull RelativeLayout carouselholder, @NonNull LockableHorizontalScrollView carouselrow,
      @NonNull Button coinbutton, @NonNull RelativeLayout coinlayout, @NonNull TextView cointext,
      @NonNull RelativeLayout cointextlayout, @NonNull FeatureCoverFlow coverflow1,
      @NonNull FeatureCoverFlow coverflow2, @NonNull FeatureCoverFlow coverflow3,
      @NonNull FeatureCoverFlow coverflow4, @NonNull FeatureCoverFlow coverflow5,
      @NonNull Button fbbutton, @NonNull ImageView fbimage, @NonNull RelativeLayout fblayout,
      @NonNull LinearLayout gamelayout, @NonNull RelativeLayout grid,
      @NonNull RelativeLayout gridholder, @NonNull RelativeLayout gridoverlay,
      @NonNull RelativeLayout gridspaceholder, @NonNull RelativeLayout hintsholder,
      @NonNull RelativeLayout mainlayout, @NonNull RelativeLayout menulayout,
      @NonNull TextView newaddhintadlabel, @NonNull LinearLayout newaddhintbuttonholder,
      @NonNull RelativeLayout newaddhintholder, @NonNull TextView newaddhintlabel,
      @NonNull Button newcoinaddhintbutton, @NonNull RelativeLayout newcoinaddhintbuttonholder,
      @NonNull ImageView newcoinaddhintimageview, @NonNull TextView newcoinaddhintlabel,
      @NonNull LinearLayout newhints, @NonNull Button newvideoaddhintbutton,
      @NonNull RelativeLayout newvideoaddhintbuttonholder,
      @NonNull ImageView newvideoaddhintimageview, @NonNull RelativeLayout overlaylayout,
      @NonNull ImageView packimage, @NonNull TextView packlevel, @NonNull TextView packtitle,
      @NonNull RelativeLayout postcarouselpadding, @NonNull RelativeLayout precarouselpadding) {
    this.rootView = rootView;
    this.activitylayout = activitylayout;
    this.backbutton = backbutton;
    this.bannerlayout = bannerlayout;
    this.carousel1holder = carousel1holder;
    this.carousel2holder = carousel2holder;
    this.carousel3holder = carousel3holder;
    this.carousel4holder = carousel4holder;
    this.carousel5holder = carousel5holder;
    this.carouselholder = carouselholder;
    this.carouselrow = carouselrow;
    this.coinbutton = coinbutton;
    this.coinlayout = coinlayout;
    this.cointext = cointext;
    this.cointextlayout = cointextlayout;
    this.coverflow1 = coverflow1;
    this.coverflow2 = coverflow2;
    this.coverflow3 = coverflow3;
    this.coverflow4 = coverflow4;
    this.coverflow5 = coverflow5;
    this.fbbutton = fbbutton;
    this.fbimage = fbimage;
    this.fblayout = fblayout;
    this.gamelayout = gamelayout;
    this.grid = grid;
    this.gridholder = gridholder;
    this.gridoverlay = gridoverlay;
    this.gridspaceholder = gridspaceholder;
    this.hintsholder = hintsholder;
    this.mainlayout = mainlayout;
    this.menulayout = menulayout;
    this.newaddhintadlabel = newaddhintadlabel;
    this.newaddhintbuttonholder = newaddhintbuttonholder;
    this.newaddhintholder = newaddhintholder;
    this.newaddhintlabel = newaddhintlabel;
    this.newcoinaddhintbutton = newcoinaddhintbutton;
    this.newcoinaddhintbuttonholder = newcoinaddhintbuttonholder;
    this.newcoinaddhintimageview = newcoinaddhintimageview;
    this.newcoinaddhintlabel = newcoinaddhintlabel;
    this.newhints = newhints;
    this.newvideoaddhintbutton = newvideoaddhintbutton;
    this.newvideoaddhintbuttonholder = newvideoaddhintbuttonholder;
    this.newvideoaddhintimageview = newvideoaddhintimageview;
    this.overlaylayout = overlaylayout;
    this.packimage = packimage;
    this.packlevel = packlevel;
    this.packtitle = packtitle;
    this.postcarouselpadding = postcarouselpadding;
    this.precarouselpadding = precarouselpadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root the binding was built from, which is also activitylayout.
    return rootView;
  }

  @NonNull
  public static ActivityWsgameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWsgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies layout params for the root, and
    // attaching happens in the next step instead. With attachToParent true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_wsgame, parent, false);
    if (attachToParent) {
      // addView without an index appends the root as the parent's last child, keeping the layout
      // params produced during inflation.
      parent.addView(root);
    }
    // Hands the inflated root to bind, so inflate fails the same way bind does when a view is
    // missing.
    return bind(root);
  }

  @NonNull
  public static ActivityWsgameBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the first id that was not found,
    // and the error message reports it.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return, so control reaches
    // the throw below only when some view is missing.
    missingId: {
      // The root itself serves as activitylayout; this cast throws ClassCastException before any
      // lookup if the inflated root is not a RelativeLayout.
      RelativeLayout activitylayout = (RelativeLayout) rootView;

      // Each step sets id before searching, so id always names the view being sought;
      // findChildViewById searches the views under rootView and returns null when none has that
      // id.
      id = R.id.backbutton;
      Button backbutton = ViewBindings.findChildViewById(rootView, id);
      if (backbutton == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the ids rather than the layout's nesting, so when
      // several views are missing, this order decides which one is reported.
      id = R.id.bannerlayout;
      RelativeLayout bannerlayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerlayout == null) {
        break missingId;
      }

      id = R.id.carousel1holder;
      RelativeLayout carousel1holder = ViewBindings.findChildViewById(rootView, id);
      if (carousel1holder == null) {
        break missingId;
      }

      id = R.id.carousel2holder;
      RelativeLayout carousel2holder = ViewBindings.findChildViewById(rootView, id);
      if (carousel2holder == null) {
        break missingId;
      }

      id = R.id.carousel3holder;
      RelativeLayout carousel3holder = ViewBindings.findChildViewById(rootView, id);
      if (carousel3holder == null) {
        break missingId;
      }

      id = R.id.carousel4holder;
      RelativeLayout carousel4holder = ViewBindings.findChildViewById(rootView, id);
      if (carousel4holder == null) {
        break missingId;
      }

      id = R.id.carousel5holder;
      RelativeLayout carousel5holder = ViewBindings.findChildViewById(rootView, id);
      if (carousel5holder == null) {
        break missingId;
      }

      id = R.id.carouselholder;
      RelativeLayout carouselholder = ViewBindings.findChildViewById(rootView, id);
      if (carouselholder == null) {
        break missingId;
      }

      id = R.id.carouselrow;
      // findChildViewById is generic, so the cast to the declared type happens at the assignment;
      // a view of another class under this id throws ClassCastException here instead of breaking
      // out.
      LockableHorizontalScrollView carouselrow = ViewBindings.findChildViewById(rootView, id);
      if (carouselrow == null) {
        break missingId;
      }

      id = R.id.coinbutton;
      Button coinbutton = ViewBindings.findChildViewById(rootView, id);
      if (coinbutton == null) {
        break missingId;
      }

      id = R.id.coinlayout;
      RelativeLayout coinlayout = ViewBindings.findChildViewById(rootView, id);
      if (coinlayout == null) {
        break missingId;
      }

      id = R.id.cointext;
      TextView cointext = ViewBindings.findChildViewById(rootView, id);
      if (cointext == null) {
        break missingId;
      }

      id = R.id.cointextlayout;
      RelativeLayout cointextlayout = ViewBindings.findChildViewById(rootView, id);
      if (cointextlayout == null) {
        break missingId;
      }

      // Order example: if coverflow3 and coverflow5 are both missing, the lookups stop at
      // coverflow3 and only that id appears in the message; coverflow4 and coverflow5 are never
      // searched.
      id = R.id.coverflow1;
      FeatureCoverFlow coverflow1 = ViewBindings.findChildViewById(rootView, id);
      if (coverflow1 == null) {
        break missingId;
      }

      id = R.id.coverflow2;
      FeatureCoverFlow coverflow2 = ViewBindings.findChildViewById(rootView, id);
      if (coverflow2 == null) {
        break missingId;
      }

      id = R.id.coverflow3;
      FeatureCoverFlow coverflow3 = ViewBindings.findChildViewById(rootView, id);
      if (coverflow3 == null) {
        break missingId;
      }

      id = R.id.coverflow4;
      FeatureCoverFlow coverflow4 = ViewBindings.findChildViewById(rootView, id);
      if (coverflow4 == null) {
        break missingId;
      }

      id = R.id.coverflow5;
      FeatureCoverFlow coverflow5 = ViewBindings.findChildViewById(rootView, id);
      if (coverflow5 == null) {
        break missingId;
      }

      id = R.id.fbbutton;
      Button fbbutton = ViewBindings.findChildViewById(rootView, id);
      if (fbbutton == null) {
        break missingId;
      }

      id = R.id.fbimage;
      ImageView fbimage = ViewBindings.findChildViewById(rootView, id);
      if (fbimage == null) {
        break missingId;
      }

      id = R.id.fblayout;
      RelativeLayout fblayout = ViewBindings.findChildViewById(rootView, id);
      if (fblayout == null) {
        break missingId;
      }

      id = R.id.gamelayout;
      LinearLayout gamelayout = ViewBindings.findChildViewById(rootView, id);
      if (gamelayout == null) {
        break missingId;
      }

      id = R.id.grid;
      RelativeLayout grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.gridholder;
      RelativeLayout gridholder = ViewBindings.findChildViewById(rootView, id);
      if (gridholder == null) {
        break missingId;
      }

      id = R.id.gridoverlay;
      RelativeLayout gridoverlay = ViewBindings.findChildViewById(rootView, id);
      if (gridoverlay == null) {
        break missingId;
      }

      id = R.id.gridspaceholder;
      RelativeLayout gridspaceholder = ViewBindings.findChildViewById(rootView, id);
      if (gridspaceholder == null) {
        break missingId;
      }

      id = R.id.hintsholder;
      RelativeLayout hintsholder = ViewBindings.findChildViewById(rootView, id);
      if (hintsholder == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      RelativeLayout mainlayout = ViewBindings.findChildViewById(rootView, id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.menulayout;
      RelativeLayout menulayout = ViewBindings.findChildViewById(rootView, id);
      if (menulayout == null) {
        break missingId;
      }

      // The new-hint views from here through newvideoaddhintimageview are required like all the
      // others; a layout lacking any one of them makes bind throw.
      id = R.id.newaddhintadlabel;
      TextView newaddhintadlabel = ViewBindings.findChildViewById(rootView, id);
      if (newaddhintadlabel == null) {
        break missingId;
      }

      id = R.id.newaddhintbuttonholder;
      LinearLayout newaddhintbuttonholder = ViewBindings.findChildViewById(rootView, id);
      if (newaddhintbuttonholder == null) {
        break missingId;
      }

      id = R.id.newaddhintholder;
      RelativeLayout newaddhintholder = ViewBindings.findChildViewById(rootView, id);
      if (newaddhintholder == null) {
        break missingId;
      }

      id = R.id.newaddhintlabel;
      TextView newaddhintlabel = ViewBindings.findChildViewById(rootView, id);
      if (newaddhintlabel == null) {
        break missingId;
      }

      id = R.id.newcoinaddhintbutton;
      Button newcoinaddhintbutton = ViewBindings.findChildViewById(rootView, id);
      if (newcoinaddhintbutton == null) {
        break missingId;
      }

      id = R.id.newcoinaddhintbuttonholder;
      RelativeLayout newcoinaddhintbuttonholder = ViewBindings.findChildViewById(rootView, id);
      if (newcoinaddhintbuttonholder == null) {
        break missingId;
      }

      id = R.id.newcoinaddhintimageview;
      ImageView newcoinaddhintimageview = ViewBindings.findChildViewById(rootView, id);
      if (newcoinaddhintimageview == null) {
        break missingId;
      }

      id = R.id.newcoinaddhintlabel;
      TextView newcoinaddhintlabel = ViewBindings.findChildViewById(rootView, id);
      if (newcoinaddhintlabel == null) {
        break missingId;
      }

      id = R.id.newhints;
      LinearLayout newhints = ViewBindings.findChildViewById(rootView, id);
      if (newhints == null) {
        break missingId;
      }

      id = R.id.newvideoaddhintbutton;
      Button newvideoaddhintbutton = ViewBindings.findChildViewById(rootView, id);
      if (newvideoaddhintbutton == null) {
        break missingId;
      }

      id = R.id.newvideoaddhintbuttonholder;
      RelativeLayout newvideoaddhintbuttonholder = ViewBindings.findChildViewById(rootView, id);
      if (newvideoaddhintbuttonholder == null) {
        break missingId;
      }

      id = R.id.newvideoaddhintimageview;
      ImageView newvideoaddhintimageview = ViewBindings.findChildViewById(rootView, id);
      if (newvideoaddhintimageview == null) {
        break missingId;
      }

      id = R.id.overlaylayout;
      RelativeLayout overlaylayout = ViewBindings.findChildViewById(rootView, id);
      if (overlaylayout == null) {
        break missingId;
      }

      id = R.id.packimage;
      ImageView packimage = ViewBindings.findChildViewById(rootView, id);
      if (packimage == null) {
        break missingId;
      }

      id = R.id.packlevel;
      TextView packlevel = ViewBindings.findChildViewById(rootView, id);
      if (packlevel == null) {
        break missingId;
      }

      id = R.id.packtitle;
      TextView packtitle = ViewBindings.findChildViewById(rootView, id);
      if (packtitle == null) {
        break missingId;
      }

      id = R.id.postcarouselpadding;
      RelativeLayout postcarouselpadding = ViewBindings.findChildViewById(rootView, id);
      if (postcarouselpadding == null) {
        break missingId;
      }

      // Last lookup; getting past it means every id was found, so the constructor below receives
      // only non-null views.
      id = R.id.precarouselpadding;
      RelativeLayout precarouselpadding = ViewBindings.findChildViewById(rootView, id);
      if (precarouselpadding == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the same root object is passed
      // twice: once cast as the root and once as activitylayout.
      return new ActivityWsgameBinding((RelativeLayout) rootView, activitylayout, backbutton,
          bannerlayout, carousel1holder, carousel2holder, carousel3holder, carousel4holder,
          carousel5holder, carouselholder, carouselrow, coinbutton, coinlayout, cointext,
          cointextlayout, coverflow1, coverflow2, coverflow3, coverflow4, coverflow5, fbbutton,
          fbimage, fblayout, gamelayout, grid, gridholder, gridoverlay, gridspaceholder,
          hintsholder, mainlayout, menulayout, newaddhintadlabel, newaddhintbuttonholder,
          newaddhintholder, newaddhintlabel, newcoinaddhintbutton, newcoinaddhintbuttonholder,
          newcoinaddhintimageview, newcoinaddhintlabel, newhints, newvideoaddhintbutton,
          newvideoaddhintbuttonholder, newvideoaddhintimageview, overlaylayout, packimage,
          packlevel, packtitle, postcarouselpadding, precarouselpadding);
    }
    // getResourceName turns the numeric id back into its full resource name in package:type/entry
    // form, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is appended with concat; callers of both inflate and bind see this same
    // NullPointerException when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

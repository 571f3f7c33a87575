/*
 * Gives typed, non-null references to every view a game screen layout must contain, so callers
 * need not look them up by ID. Calls run from inflate to bind. inflate builds the view tree from
 * the layout resource, adds it to a parent if asked, and hands the root to bind. bind looks up
 * each required child ID in a fixed order, and only when all are found does it pass them to the
 * private constructor, which stores them in final fields. If any one view is absent, binding stops
 * with a NullPointerException naming that resource, so a constructed binding never holds a null
 * view.
 */
package com.zalrilor.onehundredpicsquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrilor.onehundredpicsquiz.LockableHorizontalScrollView;
import com.zalrilor.onehundredpicsquiz.R;
import com.zalrilor.onehundredpicsquiz.coverflow.ui.containers.FeatureCoverFlow;

public final class ActivityWsgameKindleBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts the same root view for both this field
   * and activitylayout, so the two always refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout04;

  /**
   * Not looked up by ID. bind assigns the root view itself here, so this is always the same
   * instance as rootView.
   */
  @NonNull
  public final RelativeLayout activitylayout;

  @NonNull
  public final Button addhintbutton;

  @NonNull
  public final TextView addhintcounttext;

  @NonNull
  public final Button backbutton;

  /**
   * The bonusN progress bars and bonusNtext labels form five pairs. bind requires all ten views
   * and checks each bar before its label.
   */
  @NonNull
  public final ProgressBar bonus1;

  @NonNull
  public final TextView bonus1text;

  @NonNull
  public final ProgressBar bonus2;

  @NonNull
  public final TextView bonus2text;

  @NonNull
  public final ProgressBar bonus3;

  @NonNull
  public final TextView bonus3text;

  @NonNull
  public final ProgressBar bonus4;

  @NonNull
  public final TextView bonus4text;

  @NonNull
  public final ProgressBar bonus5;

  @NonNull
  public final TextView bonus5text;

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
   * Declared as the app's own LockableHorizontalScrollView, so the view at this ID must be of that
   * class. Otherwise the assignment in bind fails with a ClassCastException.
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
   * First of five FeatureCoverFlow fields. Each coverflowN is looked up on its own, and bind
   * succeeds only if all five exist.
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
  public final LinearLayout hints;

  @NonNull
  public final RelativeLayout hintsholder;

  @NonNull
  public final RelativeLayout mainlayout;

  @NonNull
  public final RelativeLayout menulayout;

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
   * Called only from bind, after every lookup has returned non-null. It stores each argument
   * unchanged, so the non-null annotations on the fields rest on those checks.
   */
  private ActivityWsgameKindleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout04,
      @NonNull RelativeLayout activitylayout, @NonNull Button addhintbutton,
      @NonNull TextView addhintcounttext, @NonNull Button backbutton, @NonNull ProgressBar bonus1,
      @NonNull TextView bonus1text, @NonNull ProgressBar bonus2, @NonNull TextView bonus2text,
      @NonNull ProgressBar bonus3, @NonNull TextView bonus3text, @NonNull ProgressBar bonus4,
      @NonNull TextView bonus4text, @NonNull ProgressBar bonus5, @NonNull TextView bonus5text,
      @NonNull RelativeLayout carousel1holder, @NonNull RelativeLayout carousel2holder,
      @NonNull RelativeLayout carousel3holder, @NonNull RelativeLayout carousel4holder,
      @NonNull RelativeLayout carousel5holder, @NonNull RelativeLayout carouselholder,
      @NonNull LockableHorizontalScrollView carouselrow, @NonNull Button coinbutton,
      @NonNull RelativeLayout coinlayout, @NonNull TextView cointext,
      @NonNull RelativeLayout cointextlayout, @NonNull FeatureCoverFlow coverflow1,
      @NonNull FeatureCoverFlow coverflow2, @NonNull FeatureCoverFlow coverflow3,
      @NonNull FeatureCoverFlow coverflow4, @NonNull FeatureCoverFlow coverflow5,
      @NonNull Button fbbutton, @NonNull ImageView fbimage, @NonNull RelativeLayout fblayout,
      @NonNull LinearLayout gamelayout, @NonNull RelativeLayout grid,
      @NonNull RelativeLayout gridholder, @NonNull RelativeLayout gridoverlay,
      @NonNull RelativeLayout gridspaceholder, @NonNull LinearLayout hints,
      @NonNull RelativeLayout hintsholder, @NonNull RelativeLayout mainlayout,
      @NonNull RelativeLayout menulayout, @NonNull RelativeLayout overlaylayout,
      @NonNull ImageView packimage, @NonNull TextView packlevel, @NonNull TextView packtitle,
      @NonNull RelativeLayout postcarouselpadding, @NonNull RelativeLayout precarouselpadding) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout04 = LinearLayout04;
    this.activitylayout = activitylayout;
    this.addhintbutton = addhintbutton;
    this.addhintcounttext = addhintcounttext;
    this.backbutton = backbutton;
    this.bonus1 = bonus1;
    this.bonus1text = bonus1text;
    this.bonus2 = bonus2;
    this.bonus2text = bonus2text;
    this.bonus3 = bonus3;
    this.bonus3text = bonus3text;
    this.bonus4 = bonus4;
    this.bonus4text = bonus4text;
    this.bonus5 = bonus5;
    this.bonus5text = bonus5text;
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
    this.hints = hints;
    this.hintsholder = hintsholder;
    this.mainlayout = mainlayout;
    this.menulayout = menulayout;
    this.overlaylayout = overlaylayout;
    this.packimage = packimage;
    this.packlevel = packlevel;
    this.packtitle = packtitle;
    this.postcarouselpadding = postcarouselpadding;
    this.precarouselpadding = precarouselpadding;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, so callers get the layout type
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
   * turn the layout_* attributes on the layout's root element into layout params.
   */
  @NonNull
  public static ActivityWsgameKindleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, then adds the root itself when attachToParent is
   * true. A given parent still supplies layout params to the root during inflation. attachToParent
   * true needs a non-null parent, because addView is called on it. The returned binding wraps the
   * inflated root, not the parent.
   */
  @NonNull
  public static ActivityWsgameKindleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wsgame_kindle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view already inflated from this layout. The root must be a RelativeLayout, because
   * it is cast both for activitylayout and for the constructor's root argument.
   */
  @NonNull
  public static ActivityWsgameKindleBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it still holds the ID of the view that was not
    // found, and the error message after the block reads it.
    int id;
    // Each lookup breaks out of this labelled block on null and skips the constructor call.
    // Lookups run in field order and stop at the first missing view, so only that view is
    // reported. Example: if bonus3 were absent, id would be R.id.bonus3 at the break, and the
    // exception would name that resource even if later views were also missing.
    missingId: {
      id = R.id.LinearLayout01;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the ID.
      LinearLayout LinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout01 == null) {
        break missingId;
      }

      id = R.id.LinearLayout04;
      LinearLayout LinearLayout04 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout04 == null) {
        break missingId;
      }

      // The root is used as-is rather than searched for, so this step has no lookup and no null
      // check.
      RelativeLayout activitylayout = (RelativeLayout) rootView;

      id = R.id.addhintbutton;
      Button addhintbutton = ViewBindings.findChildViewById(rootView, id);
      if (addhintbutton == null) {
        break missingId;
      }

      id = R.id.addhintcounttext;
      TextView addhintcounttext = ViewBindings.findChildViewById(rootView, id);
      if (addhintcounttext == null) {
        break missingId;
      }

      id = R.id.backbutton;
      Button backbutton = ViewBindings.findChildViewById(rootView, id);
      if (backbutton == null) {
        break missingId;
      }

      id = R.id.bonus1;
      ProgressBar bonus1 = ViewBindings.findChildViewById(rootView, id);
      if (bonus1 == null) {
        break missingId;
      }

      id = R.id.bonus1text;
      TextView bonus1text = ViewBindings.findChildViewById(rootView, id);
      if (bonus1text == null) {
        break missingId;
      }

      id = R.id.bonus2;
      ProgressBar bonus2 = ViewBindings.findChildViewById(rootView, id);
      if (bonus2 == null) {
        break missingId;
      }

      id = R.id.bonus2text;
      TextView bonus2text = ViewBindings.findChildViewById(rootView, id);
      if (bonus2text == null) {
        break missingId;
      }

      id = R.id.bonus3;
      ProgressBar bonus3 = ViewBindings.findChildViewById(rootView, id);
      if (bonus3 == null) {
        break missingId;
      }

      id = R.id.bonus3text;
      TextView bonus3text = ViewBindings.findChildViewById(rootView, id);
      if (bonus3text == null) {
        break missingId;
      }

      id = R.id.bonus4;
      ProgressBar bonus4 = ViewBindings.findChildViewById(rootView, id);
      if (bonus4 == null) {
        break missingId;
      }

      id = R.id.bonus4text;
      TextView bonus4text = ViewBindings.findChildViewById(rootView, id);
      if (bonus4text == null) {
        break missingId;
      }

      id = R.id.bonus5;
      ProgressBar bonus5 = ViewBindings.findChildViewById(rootView, id);
      if (bonus5 == null) {
        break missingId;
      }

      id = R.id.bonus5text;
      TextView bonus5text = ViewBindings.findChildViewById(rootView, id);
      if (bonus5text == null) {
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

      id = R.id.hints;
      LinearLayout hints = ViewBindings.findChildViewById(rootView, id);
      if (hints == null) {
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

      id = R.id.precarouselpadding;
      RelativeLayout precarouselpadding = ViewBindings.findChildViewById(rootView, id);
      if (precarouselpadding == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast to RelativeLayout again for
      // the rootView field, so rootView and activitylayout end up as the same object.
      return new ActivityWsgameKindleBinding((RelativeLayout) rootView, LinearLayout01,
          LinearLayout04, activitylayout, addhintbutton, addhintcounttext, backbutton, bonus1,
          bonus1text, bonus2, bonus2text, bonus3, bonus3text, bonus4, bonus4text, bonus5, bonus5text,
          carousel1holder, carousel2holder, carousel3holder, carousel4holder, carousel5holder,
          carouselholder, carouselrow, coinbutton, coinlayout, cointext, cointextlayout, coverflow1,
          coverflow2, coverflow3, coverflow4, coverflow5, fbbutton, fbimage, fblayout, gamelayout,
          grid, gridholder, gridoverlay, gridspaceholder, hints, hintsholder, mainlayout, menulayout,
          overlaylayout, packimage, packlevel, packtitle, postcarouselpadding, precarouselpadding);
    }
    // Turns the numeric ID left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is raised as an exception rather than returning null, so a caller gets either a
    // fully bound instance or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed, final references to the views of the R.layout.activity_store layout, each found
 * once when the binding is built. Callers get an instance in one of two ways: through an inflate
 * overload, which inflates the layout and hands the new tree to bind, or by calling bind directly
 * on a tree that is already inflated. bind looks up every id below the root in one fixed order. It
 * stops at the first required view it cannot find and throws with that view's resource name;
 * otherwise it passes every reference to the private constructor. Five fields are nullable and may
 * hold null; every other field is non-null once an instance exists, and no field is ever
 * reassigned.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalrilor.onehundredpicsquiz.R;

import me.grantland.widget.AutofitTextView;

/**
 * Implements ViewBinding so that generic code can reach the tree through getRoot. The class is
 * final and its constructor is private, so bind is the only way to create an instance, and each
 * instance refers to exactly one inflated tree for its whole life.
 */
public final class ActivityStoreBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same object as activitylayout, because
   * bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind stores the root itself here. Changing this view's properties
   * therefore changes the root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout activitylayout;

  /**
   * This field and the ad fields down to adTimerRectangle come from ids written with underscores,
   * such as ad_leaderboard_banner_holder, turned into camel case. The other ids match their field
   * names as written, except text_volume, which becomes textVolume.
   */
  @NonNull
  public final RelativeLayout adLeaderboardBannerHolder;

  /**
   * Declared as AutofitTextView, so callers can use that widget's own methods without a cast. The
   * price is that bind throws ClassCastException if the view under this id is a plain TextView.
   */
  @NonNull
  public final AutofitTextView adPlayingCaption;

  @NonNull
  public final AutofitTextView adPlayingNotice;

  /**
   * Declared as ShapeableImageView. A view of another class under ad_rectangle makes bind fail
   * with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final ShapeableImageView adRectangle;

  /**
   * A plain TextView, so any TextView subclass under ad_skip passes the lookup.
   */
  @NonNull
  public final TextView adSkip;

  @NonNull
  public final RelativeLayout adTimerBarHolder;

  /**
   * Held as a ProgressBar, like x2timerbar. The binding never sets its range or progress; callers
   * find it in whatever state the inflated layout left it.
   */
  @NonNull
  public final ProgressBar adTimerBarRectangle;

  @NonNull
  public final RelativeLayout adTimerHolder;

  @NonNull
  public final TextView adTimerRectangle;

  @NonNull
  public final RelativeLayout adlayout;

  @NonNull
  public final RelativeLayout audioadcaptionholder;

  @NonNull
  public final RelativeLayout audioadholder;

  @NonNull
  public final Button audioadofferbutton;

  @NonNull
  public final ImageView audioadoffericon;

  @NonNull
  public final ConstraintLayout audiomoboverlaylayout;

  /**
   * One of the five nullable fields, and declared as a plain View. bind looks it up without a null
   * check, so it is null whenever the tree has no view with this id, and callers must check it
   * before use.
   */
  @Nullable
  public final View bannerspacelayout;

  @NonNull
  public final RelativeLayout calloutpipoverlaylayout;

  /**
   * This button and the four challengesbutton fields after it are all required, so bind fails if
   * any part of the group is absent.
   */
  @NonNull
  public final Button challengesbutton;

  @NonNull
  public final RelativeLayout challengesbuttonbadgeholderview;

  @NonNull
  public final ImageView challengesbuttonbadgeicon;

  @NonNull
  public final AutofitTextView challengesbuttonbadgelabel;

  @NonNull
  public final RelativeLayout challengesbuttonholderview;

  /**
   * The plain coin views and their v2 counterparts are each required, except coiniconlayout and
   * cointextlayout. bind therefore fails unless both sets are present, apart from those two.
   */
  @NonNull
  public final Button coinbutton;

  @NonNull
  public final AutofitTextView coinbuttonlabelv2;

  @NonNull
  public final ImageView coinbuttonshopicon;

  @NonNull
  public final Button coinbuttonv2;

  @NonNull
  public final RelativeLayout coinholderbadgeholderlayoutv2;

  @NonNull
  public final AutofitTextView coinholderbadgetextv2;

  @NonNull
  public final RelativeLayout coinholderlayout;

  @NonNull
  public final RelativeLayout coinholderlayoutv2;

  /**
   * Nullable, unlike coiniconlayoutv2, which bind requires. Callers must check it for null before
   * touching it.
   */
  @Nullable
  public final RelativeLayout coiniconlayout;

  @NonNull
  public final RelativeLayout coiniconlayoutv2;

  @NonNull
  public final RelativeLayout coinlayout;

  @NonNull
  public final RelativeLayout coinlayoutv2;

  @NonNull
  public final TextView cointext;

  /**
   * Nullable. It is found without a check, so it can be null while cointext and cointextv2 around
   * it are guaranteed non-null.
   */
  @Nullable
  public final RelativeLayout cointextlayout;

  @NonNull
  public final TextView cointextv2;

  @NonNull
  public final Button fbbutton;

  @NonNull
  public final ImageView fbimage;

  @NonNull
  public final RelativeLayout fblayout;

  /**
   * Nullable. It is null when the tree has no view with the fulloverlay id.
   */
  @Nullable
  public final RelativeLayout fulloverlay;

  @NonNull
  public final Button leaderboardbutton;

  @NonNull
  public final RelativeLayout leaderboardholderlayout;

  @NonNull
  public final RelativeLayout leaderboardlayout;

  @NonNull
  public final TextView leaderboardtext;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout menulayout;

  @NonNull
  public final TextView mpbadge;

  @NonNull
  public final RelativeLayout offerlayout;

  @NonNull
  public final TextView offertext;

  /**
   * The picsee fields are all required, mixing TextView, ImageView, LinearLayout, RelativeLayout
   * and AppCompatTextView. Each must match its declared class or bind throws ClassCastException.
   */
  @NonNull
  public final TextView picseeokstore;

  @NonNull
  public final RelativeLayout picseeokstoreholder;

  @NonNull
  public final ImageView picseepip;

  @NonNull
  public final ImageView picseepipbubble;

  @NonNull
  public final ImageView picseepipbubblearrow;

  @NonNull
  public final LinearLayout picseepipbubbleholder;

  /**
   * Declared as AppCompatTextView, as is picseestorebubbletext, so a plain TextView under this id
   * is rejected by the cast in bind.
   */
  @NonNull
  public final AppCompatTextView picseepipbubbletext;

  @NonNull
  public final LinearLayout picseepipbubblevholder;

  @NonNull
  public final ImageView picseestore;

  @NonNull
  public final ImageView picseestorebubble;

  @NonNull
  public final ImageView picseestorebubblearrow;

  @NonNull
  public final RelativeLayout picseestorebubbleholder;

  @NonNull
  public final AppCompatTextView picseestorebubbletext;

  @NonNull
  public final RelativeLayout picseestoreholder;

  @NonNull
  public final LinearLayout pipintrostoremasterholder;

  @NonNull
  public final LinearLayout piplayout;

  @NonNull
  public final RelativeLayout piplayoutholder;

  /**
   * bind attaches no adapter or layout manager to this list or to the four store lists. They stay
   * as the inflated layout defined them until a caller configures them.
   */
  @NonNull
  public final RecyclerView piplist;

  @NonNull
  public final TextView piptitle;

  @NonNull
  public final Button popbutton;

  @NonNull
  public final RelativeLayout poplayout;

  /**
   * The progressiveadsbutton group follows the same pattern as the challengesbutton group: a
   * button, a badge holder, an icon, a label and an outer holder, all required.
   */
  @NonNull
  public final Button progressiveadsbutton;

  @NonNull
  public final RelativeLayout progressiveadsbuttonbadgeholderview;

  @NonNull
  public final ImageView progressiveadsbuttonbadgeicon;

  @NonNull
  public final AutofitTextView progressiveadsbuttonbadgelabel;

  @NonNull
  public final RelativeLayout progressiveadsbuttonholderview;

  @NonNull
  public final Button shopbutton;

  @NonNull
  public final Button shopbuttonv2;

  /**
   * Nullable, while the three storeintro fields after it are required.
   */
  @Nullable
  public final RelativeLayout storeintropipoverlay;

  @NonNull
  public final LinearLayout storeintrostoreholder;

  @NonNull
  public final ConstraintLayout storeintrostoremasterholder;

  @NonNull
  public final RelativeLayout storeintrostoreoverlay;

  /**
   * Four separate required RecyclerView fields. bind fails if any one of the four ids is absent.
   */
  @NonNull
  public final RecyclerView storelist1;

  @NonNull
  public final RecyclerView storelist2;

  @NonNull
  public final RecyclerView storelist3;

  @NonNull
  public final RecyclerView storelist4;

  @NonNull
  public final LinearLayout storelistholder;

  @NonNull
  public final RelativeLayout storelistmasterholder;

  /**
   * Taken from the text_volume id; it is the only field outside the ad group whose id contains an
   * underscore.
   */
  @NonNull
  public final TextView textVolume;

  /**
   * The tutorial fields are all required. This includes both the pick images and the pip pick
   * images, so a tree missing any single one is rejected.
   */
  @NonNull
  public final RelativeLayout tutorialoverlaylayout;

  @NonNull
  public final ImageView tutorialpick1;

  @NonNull
  public final ImageView tutorialpick2;

  @NonNull
  public final ImageView tutorialpick3;

  @NonNull
  public final RelativeLayout tutorialpickpackholder;

  /**
   * Declared as plain View, unlike the other tutorial titles, which are AutofitTextView. Only View
   * members are available without a cast, and any view class under this id passes bind.
   */
  @NonNull
  public final View tutorialpickpacktitle;

  @NonNull
  public final ImageView tutorialpippick1;

  @NonNull
  public final ImageView tutorialpippick2;

  @NonNull
  public final LinearLayout tutorialpippickpackholder;

  @NonNull
  public final AutofitTextView tutorialpippickpacktitle;

  @NonNull
  public final ImageView tutorialpippickright;

  @NonNull
  public final ImageView tutorialshoparrow;

  @NonNull
  public final LinearLayout tutorialshopholder;

  @NonNull
  public final AutofitTextView tutorialshoptitle;

  @NonNull
  public final RelativeLayout tutorialstoreoverlay;

  /**
   * The last required lookup in bind. If this is the only view missing, every earlier lookup still
   * runs before the exception is thrown.
   */
  @NonNull
  public final ProgressBar x2timerbar;

  /**
   * Only assigns fields and performs no checks, relying on bind to have already rejected missing
   * required views. The parameter order is the field order, and bind's call must pass its
   * arguments in exactly that order. Many parameters share a type, so swapping two of them still
   * compiles but binds the wrong views.
   */
  private ActivityStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitylayout, @NonNull RelativeLayout adLeaderboardBannerHolder,
      @NonNull AutofitTextView adPlayingCaption, @NonNull AutofitTextView adPlayingNotice,
      @NonNull ShapeableImageView adRectangle, @NonNull TextView adSkip,
      @NonNull RelativeLayout adTimerBarHolder, @NonNull ProgressBar adTimerBarRectangle,
      @NonNull RelativeLayout adTimerHolder, @NonNull TextView adTimerRectangle,
      @NonNull RelativeLayout adlayout, @NonNull RelativeLayout audioadcaptionholder,
      @NonNull RelativeLayout audioadholder, @NonNull Button audioadofferbutton,
      @NonNull ImageView audioadoffericon, @NonNull ConstraintLayout audiomoboverlaylayout,
      @Nullable View bannerspacelayout, @NonNull RelativeLayout calloutpipoverlaylayout,
      @NonNull Button challengesbutton,
      @NonNull RelativeLayout challengesbuttonbadgeholderview,
      @NonNull ImageView challengesbuttonbadgeicon,
      @NonNull AutofitTextView challengesbuttonbadgelabel,
      @NonNull RelativeLayout challengesbuttonholderview, @NonNull Button coinbutton,
      @NonNull AutofitTextView coinbuttonlabelv2, @NonNull ImageView coinbuttonshopicon,
      @NonNull Button coinbuttonv2, @NonNull RelativeLayout coinholderbadgeholderlayoutv2,
      @NonNull AutofitTextView coinholderbadgetextv2, @NonNull RelativeLayout coinholderlayout,
      @NonNull RelativeLayout coinholderlayoutv2, @Nullable RelativeLayout coiniconlayout,
      @NonNull RelativeLayout coiniconlayoutv2, @NonNull RelativeLayout coinlayout,
      @NonNull RelativeLayout coinlayoutv2, @NonNull TextView cointext,
      @Nullable RelativeLayout cointextlayout, @NonNull TextView cointextv2,
      @NonNull Button fbbutton, @NonNull ImageView fbimage, @NonNull RelativeLayout fblayout,
      @Nullable RelativeLayout fulloverlay, @NonNull Button leaderboardbutton,
      @NonNull RelativeLayout leaderboardholderlayout, @NonNull RelativeLayout leaderboardlayout,
      @NonNull TextView leaderboardtext, @NonNull ImageView logo,
      @NonNull RelativeLayout menulayout, @NonNull TextView mpbadge,
      @NonNull RelativeLayout offerlayout, @NonNull TextView offertext,
      @NonNull TextView picseeokstore, @NonNull RelativeLayout picseeokstoreholder,
      @NonNull ImageView picseepip, @NonNull ImageView picseepipbubble,
      @NonNull ImageView picseepipbubblearrow, @NonNull LinearLayout picseepipbubbleholder,
      @NonNull AppCompatTextView picseepipbubbletext,
      @NonNull LinearLayout picseepipbubblevholder, @NonNull ImageView picseestore,
      @NonNull ImageView picseestorebubble, @NonNull ImageView picseestorebubblearrow,
      @NonNull RelativeLayout picseestorebubbleholder,
      @NonNull AppCompatTextView picseestorebubbletext,
      @NonNull RelativeLayout picseestoreholder,
      @NonNull LinearLayout pipintrostoremasterholder, @NonNull LinearLayout piplayout,
      @NonNull RelativeLayout piplayoutholder, @NonNull RecyclerView piplist,
      @NonNull TextView piptitle, @NonNull Button popbutton, @NonNull RelativeLayout poplayout,
      @NonNull Button progressiveadsbutton,
      @NonNull RelativeLayout progressiveadsbuttonbadgeholderview,
      @NonNull ImageView progressiveadsbuttonbadgeicon,
      @NonNull AutofitTextView progressiveadsbuttonbadgelabel,
      @NonNull RelativeLayout progressiveadsbuttonholderview, @NonNull Button shopbutton,
      @NonNull Button shopbuttonv2, @Nullable RelativeLayout storeintropipoverlay,
      @NonNull LinearLayout storeintrostoreholder,
      @NonNull ConstraintLayout storeintrostoremasterholder,
      @NonNull RelativeLayout storeintrostoreoverlay, @NonNull RecyclerView storelist1,
      @NonNull RecyclerView storelist2, @NonNull RecyclerView storelist3,
      @NonNull RecyclerView storelist4, @NonNull LinearLayout storelistholder,
      @NonNull RelativeLayout storelistmasterholder, @NonNull TextView textVolume,
      @NonNull RelativeLayout tutorialoverlaylayout, @NonNull ImageView tutorialpick1,
      @NonNull ImageView tutorialpick2, @NonNull ImageView tutorialpick3,
      @NonNull RelativeLayout tutorialpickpackholder, @NonNull View tutorialpickpacktitle,
      @NonNull ImageView tutorialpippick1, @NonNull ImageView tutorialpippick2,
      @NonNull LinearLayout tutorialpippickpackholder,
      @NonNull AutofitTextView tutorialpippickpacktitle, @NonNull ImageView tutorialpippickright,
      @NonNull ImageView tutorialshoparrow, @NonNull LinearLayout tutorialshopholder,
      @NonNull AutofitTextView tutorialshoptitle, @NonNull RelativeLayout tutorialstoreoverlay,
      @NonNull ProgressBar x2timerbar) {
    // bind passes the same root object both here and for activitylayout below.
    this.rootView = rootView;
    this.activitylayout = activitylayout;
    this.adLeaderboardBannerHolder = adLeaderboardBannerHolder;
    this.adPlayingCaption = adPlayingCaption;
    this.adPlayingNotice = adPlayingNotice;
    this.adRectangle = adRectangle;
    this.adSkip = adSkip;
    this.adTimerBarHolder = adTimerBarHolder;
    this.adTimerBarRectangle = adTimerBarRectangle;
    this.adTimerHolder = adTimerHolder;
    this.adTimerRectangle = adTimerRectangle;
    this.adlayout = adlayout;
    this.audioadcaptionholder = audioadcaptionholder;
    this.audioadholder = audioadholder;
    this.audioadofferbutton = audioadofferbutton;
    this.audioadoffericon = audioadoffericon;
    this.audiomoboverlaylayout = audiomoboverlaylayout;
    // May receive null, matching the @Nullable field. The same holds for coiniconlayout,
    // cointextlayout, fulloverlay and storeintropipoverlay.
    this.bannerspacelayout = bannerspacelayout;
    this.calloutpipoverlaylayout = calloutpipoverlaylayout;
    this.challengesbutton = challengesbutton;
    this.challengesbuttonbadgeholderview = challengesbuttonbadgeholderview;
    this.challengesbuttonbadgeicon = challengesbuttonbadgeicon;
    this.challengesbuttonbadgelabel = challengesbuttonbadgelabel;
    this.challengesbuttonholderview = challengesbuttonholderview;
    this.coinbutton = coinbutton;
    this.coinbuttonlabelv2 = coinbuttonlabelv2;
    this.coinbuttonshopicon = coinbuttonshopicon;
    this.coinbuttonv2 = coinbuttonv2;
    this.coinholderbadgeholderlayoutv2 = coinholderbadgeholderlayoutv2;
    this.coinholderbadgetextv2 = coinholderbadgetextv2;
    this.coinholderlayout = coinholderlayout;
    this.coinholderlayoutv2 = coinholderlayoutv2;
    this.coiniconlayout = coiniconlayout;
    this.coiniconlayoutv2 = coiniconlayoutv2;
    this.coinlayout = coinlayout;
    this.coinlayoutv2 = coinlayoutv2;
    this.cointext = cointext;
    this.cointextlayout = cointextlayout;
    this.cointextv2 = cointextv2;
    this.fbbutton = fbbutton;
    this.fbimage = fbimage;
    this.fblayout = fblayout;
    this.fulloverlay = fulloverlay;
    this.leaderboardbutton = leaderboardbutton;
    this.leaderboardholderlayout = leaderboardholderlayout;
    this.leaderboardlayout = leaderboardlayout;
    this.leaderboardtext = leaderboardtext;
    this.logo = logo;
    this.menulayout = menulayout;
    this.mpbadge = mpbadge;
    this.offerlayout = offerlayout;
    this.offertext = offertext;
    this.picseeokstore = picseeokstore;
    this.picseeokstoreholder = picseeokstoreholder;
    this.picseepip = picseepip;
    this.picseepipbubble = picseepipbubble;
    this.picseepipbubblearrow = picseepipbubblearrow;
    this.picseepipbubbleholder = picseepipbubbleholder;
    this.picseepipbubbletext = picseepipbubbletext;
    this.picseepipbubblevholder = picseepipbubblevholder;
    this.picseestore = picseestore;
    this.picseestorebubble = picseestorebubble;
    this.picseestorebubblearrow = picseestorebubblearrow;
    this.picseestorebubbleholder = picseestorebubbleholder;
    this.picseestorebubbletext = picseestorebubbletext;
    this.picseestoreholder = picseestoreholder;
    this.pipintrostoremasterholder = pipintrostoremasterholder;
    this.piplayout = piplayout;
    this.piplayoutholder = piplayoutholder;
    this.piplist = piplist;
    this.piptitle = piptitle;
    this.popbutton = popbutton;
    this.poplayout = poplayout;
    this.progressiveadsbutton = progressiveadsbutton;
    this.progressiveadsbuttonbadgeholderview = progressiveadsbuttonbadgeholderview;
    this.progressiveadsbuttonbadgeicon = progressiveadsbuttonbadgeicon;
    this.progressiveadsbuttonbadgelabel = progressiveadsbuttonbadgelabel;
    this.progressiveadsbuttonholderview = progressiveadsbuttonholderview;
    this.shopbutton = shopbutton;
    this.shopbuttonv2 = shopbuttonv2;
    this.storeintropipoverlay = storeintropipoverlay;
    this.storeintrostoreholder = storeintrostoreholder;
    this.storeintrostoremasterholder = storeintrostoremasterholder;
    this.storeintrostoreoverlay = storeintrostoreoverlay;
    this.storelist1 = storelist1;
    this.storelist2 = storelist2;
    this.storelist3 = storelist3;
    this.storelist4 = storelist4;
    this.storelistholder = storelistholder;
    this.storelistmasterholder = storelistmasterholder;
    this.textVolume = textVolume;
    this.tutorialoverlaylayout = tutorialoverlaylayout;
    this.tutorialpick1 = tutorialpick1;
    this.tutorialpick2 = tutorialpick2;
    this.tutorialpick3 = tutorialpick3;
    this.tutorialpickpackholder = tutorialpickpackholder;
    this.tutorialpickpacktitle = tutorialpickpacktitle;
    this.tutorialpippick1 = tutorialpippick1;
    this.tutorialpippick2 = tutorialpippick2;
    this.tutorialpippickpackholder = tutorialpippickpackholder;
    this.tutorialpippickpacktitle = tutorialpippickpacktitle;
    this.tutorialpippickright = tutorialpippickright;
    this.tutorialshoparrow = tutorialshoparrow;
    this.tutorialshopholder = tutorialshopholder;
    this.tutorialshoptitle = tutorialshoptitle;
    this.tutorialstoreoverlay = tutorialstoreoverlay;
    // The last assignment. After it, every field is set and none can change because all are final.
    this.x2timerbar = x2timerbar;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, a covariant override. Callers get the
   * root already typed and need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false. The root is therefore not attached anywhere and gets
   * no layout params generated from a parent.
   */
  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null. Otherwise the addView call
   * below throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. With true, LayoutInflater would return the parent
    // instead of the inflated root, and bind needs the root. The parent is still passed so the
    // inflater can build layout params for the root.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws because a view is missing, the root has already
      // been added to parent.
      parent.addView(root);
    }
    // Any exception from bind propagates straight to the caller of inflate.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout, not only on trees inflated by this class.
   * The lookups run in field order, and the first missing required id ends them, so later ids are
   * never checked.
   */
  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    // A required view that is missing breaks out of the block with its id set;
    // optional views are looked up without a check.
    int id;
    // break missingId jumps past the return to the code after this block, which is the only way to
    // reach the throw; the success path always returns from inside. The label and the later String
    // variable share the name missingId, which Java allows because labels and variables are kept
    // in separate namespaces.
    missingId: {
      // Happens before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view message.
      RelativeLayout activitylayout = (RelativeLayout) rootView;

      // id is assigned before each required lookup, so at a break it still holds the id that
      // failed. For example, if ad_rectangle is absent, the three lookups before it succeed, id
      // equals R.id.ad_rectangle at the break, and the message names that resource.
      id = R.id.ad_leaderboard_banner_holder;
      // findChildViewById searches the views below the root and returns null when nothing matches.
      // Its result is generic, so the compiler inserts a cast to the declared type here, and a
      // match of another class throws ClassCastException.
      RelativeLayout adLeaderboardBannerHolder = ViewBindings.findChildViewById(rootView, id);
      if (adLeaderboardBannerHolder == null) {
        break missingId;
      }

      id = R.id.ad_playing_caption;
      AutofitTextView adPlayingCaption = ViewBindings.findChildViewById(rootView, id);
      if (adPlayingCaption == null) {
        break missingId;
      }

      id = R.id.ad_playing_notice;
      AutofitTextView adPlayingNotice = ViewBindings.findChildViewById(rootView, id);
      if (adPlayingNotice == null) {
        break missingId;
      }

      id = R.id.ad_rectangle;
      ShapeableImageView adRectangle = ViewBindings.findChildViewById(rootView, id);
      if (adRectangle == null) {
        break missingId;
      }

      id = R.id.ad_skip;
      TextView adSkip = ViewBindings.findChildViewById(rootView, id);
      if (adSkip == null) {
        break missingId;
      }

      id = R.id.ad_timer_bar_holder;
      RelativeLayout adTimerBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (adTimerBarHolder == null) {
        break missingId;
      }

      id = R.id.ad_timer_bar_rectangle;
      ProgressBar adTimerBarRectangle = ViewBindings.findChildViewById(rootView, id);
      if (adTimerBarRectangle == null) {
        break missingId;
      }

      id = R.id.ad_timer_holder;
      RelativeLayout adTimerHolder = ViewBindings.findChildViewById(rootView, id);
      if (adTimerHolder == null) {
        break missingId;
      }

      id = R.id.ad_timer_rectangle;
      TextView adTimerRectangle = ViewBindings.findChildViewById(rootView, id);
      if (adTimerRectangle == null) {
        break missingId;
      }

      id = R.id.adlayout;
      RelativeLayout adlayout = ViewBindings.findChildViewById(rootView, id);
      if (adlayout == null) {
        break missingId;
      }

      id = R.id.audioadcaptionholder;
      RelativeLayout audioadcaptionholder = ViewBindings.findChildViewById(rootView, id);
      if (audioadcaptionholder == null) {
        break missingId;
      }

      id = R.id.audioadholder;
      RelativeLayout audioadholder = ViewBindings.findChildViewById(rootView, id);
      if (audioadholder == null) {
        break missingId;
      }

      id = R.id.audioadofferbutton;
      Button audioadofferbutton = ViewBindings.findChildViewById(rootView, id);
      if (audioadofferbutton == null) {
        break missingId;
      }

      id = R.id.audioadoffericon;
      ImageView audioadoffericon = ViewBindings.findChildViewById(rootView, id);
      if (audioadoffericon == null) {
        break missingId;
      }

      id = R.id.audiomoboverlaylayout;
      ConstraintLayout audiomoboverlaylayout = ViewBindings.findChildViewById(rootView, id);
      if (audiomoboverlaylayout == null) {
        break missingId;
      }

      // Leaves id untouched, so id still holds audiomoboverlaylayout's id. That is harmless
      // because the next required lookup overwrites id before any break can happen.
      View bannerspacelayout = ViewBindings.findChildViewById(rootView, R.id.bannerspacelayout);

      id = R.id.calloutpipoverlaylayout;
      RelativeLayout calloutpipoverlaylayout = ViewBindings.findChildViewById(rootView, id);
      if (calloutpipoverlaylayout == null) {
        break missingId;
      }

      // The challengesbutton lookups run consecutively, so whichever member of the group is absent
      // first is the one named in the error.
      id = R.id.challengesbutton;
      Button challengesbutton = ViewBindings.findChildViewById(rootView, id);
      if (challengesbutton == null) {
        break missingId;
      }

      id = R.id.challengesbuttonbadgeholderview;
      RelativeLayout challengesbuttonbadgeholderview = ViewBindings.findChildViewById(rootView, id);
      if (challengesbuttonbadgeholderview == null) {
        break missingId;
      }

      id = R.id.challengesbuttonbadgeicon;
      ImageView challengesbuttonbadgeicon = ViewBindings.findChildViewById(rootView, id);
      if (challengesbuttonbadgeicon == null) {
        break missingId;
      }

      id = R.id.challengesbuttonbadgelabel;
      AutofitTextView challengesbuttonbadgelabel = ViewBindings.findChildViewById(rootView, id);
      if (challengesbuttonbadgelabel == null) {
        break missingId;
      }

      id = R.id.challengesbuttonholderview;
      RelativeLayout challengesbuttonholderview = ViewBindings.findChildViewById(rootView, id);
      if (challengesbuttonholderview == null) {
        break missingId;
      }

      id = R.id.coinbutton;
      Button coinbutton = ViewBindings.findChildViewById(rootView, id);
      if (coinbutton == null) {
        break missingId;
      }

      id = R.id.coinbuttonlabelv2;
      AutofitTextView coinbuttonlabelv2 = ViewBindings.findChildViewById(rootView, id);
      if (coinbuttonlabelv2 == null) {
        break missingId;
      }

      id = R.id.coinbuttonshopicon;
      ImageView coinbuttonshopicon = ViewBindings.findChildViewById(rootView, id);
      if (coinbuttonshopicon == null) {
        break missingId;
      }

      id = R.id.coinbuttonv2;
      Button coinbuttonv2 = ViewBindings.findChildViewById(rootView, id);
      if (coinbuttonv2 == null) {
        break missingId;
      }

      // A long id with a RelativeLayout type; the view found must be a RelativeLayout or a
      // subclass of it.
      id = R.id.coinholderbadgeholderlayoutv2;
      RelativeLayout coinholderbadgeholderlayoutv2 = ViewBindings.findChildViewById(rootView, id);
      if (coinholderbadgeholderlayoutv2 == null) {
        break missingId;
      }

      id = R.id.coinholderbadgetextv2;
      AutofitTextView coinholderbadgetextv2 = ViewBindings.findChildViewById(rootView, id);
      if (coinholderbadgetextv2 == null) {
        break missingId;
      }

      id = R.id.coinholderlayout;
      RelativeLayout coinholderlayout = ViewBindings.findChildViewById(rootView, id);
      if (coinholderlayout == null) {
        break missingId;
      }

      id = R.id.coinholderlayoutv2;
      RelativeLayout coinholderlayoutv2 = ViewBindings.findChildViewById(rootView, id);
      if (coinholderlayoutv2 == null) {
        break missingId;
      }

      // Optional, with no check, and passed to the constructor even when null.
      RelativeLayout coiniconlayout = ViewBindings.findChildViewById(rootView, R.id.coiniconlayout);

      id = R.id.coiniconlayoutv2;
      RelativeLayout coiniconlayoutv2 = ViewBindings.findChildViewById(rootView, id);
      if (coiniconlayoutv2 == null) {
        break missingId;
      }

      id = R.id.coinlayout;
      RelativeLayout coinlayout = ViewBindings.findChildViewById(rootView, id);
      if (coinlayout == null) {
        break missingId;
      }

      id = R.id.coinlayoutv2;
      RelativeLayout coinlayoutv2 = ViewBindings.findChildViewById(rootView, id);
      if (coinlayoutv2 == null) {
        break missingId;
      }

      id = R.id.cointext;
      TextView cointext = ViewBindings.findChildViewById(rootView, id);
      if (cointext == null) {
        break missingId;
      }

      // Optional like coiniconlayout. A null here never blocks the lookup of cointextv2 that
      // follows.
      RelativeLayout cointextlayout = ViewBindings.findChildViewById(rootView, R.id.cointextlayout);

      id = R.id.cointextv2;
      TextView cointextv2 = ViewBindings.findChildViewById(rootView, id);
      if (cointextv2 == null) {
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

      // Optional. A null result is passed on as the fulloverlay field.
      RelativeLayout fulloverlay = ViewBindings.findChildViewById(rootView, R.id.fulloverlay);

      id = R.id.leaderboardbutton;
      Button leaderboardbutton = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardbutton == null) {
        break missingId;
      }

      id = R.id.leaderboardholderlayout;
      RelativeLayout leaderboardholderlayout = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardholderlayout == null) {
        break missingId;
      }

      id = R.id.leaderboardlayout;
      RelativeLayout leaderboardlayout = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardlayout == null) {
        break missingId;
      }

      id = R.id.leaderboardtext;
      TextView leaderboardtext = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardtext == null) {
        break missingId;
      }

      // The logo view must be an ImageView or a subclass; a view of another class under this id
      // throws at this assignment.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.menulayout;
      RelativeLayout menulayout = ViewBindings.findChildViewById(rootView, id);
      if (menulayout == null) {
        break missingId;
      }

      id = R.id.mpbadge;
      TextView mpbadge = ViewBindings.findChildViewById(rootView, id);
      if (mpbadge == null) {
        break missingId;
      }

      id = R.id.offerlayout;
      RelativeLayout offerlayout = ViewBindings.findChildViewById(rootView, id);
      if (offerlayout == null) {
        break missingId;
      }

      id = R.id.offertext;
      TextView offertext = ViewBindings.findChildViewById(rootView, id);
      if (offertext == null) {
        break missingId;
      }

      id = R.id.picseeokstore;
      TextView picseeokstore = ViewBindings.findChildViewById(rootView, id);
      if (picseeokstore == null) {
        break missingId;
      }

      id = R.id.picseeokstoreholder;
      RelativeLayout picseeokstoreholder = ViewBindings.findChildViewById(rootView, id);
      if (picseeokstoreholder == null) {
        break missingId;
      }

      id = R.id.picseepip;
      ImageView picseepip = ViewBindings.findChildViewById(rootView, id);
      if (picseepip == null) {
        break missingId;
      }

      id = R.id.picseepipbubble;
      ImageView picseepipbubble = ViewBindings.findChildViewById(rootView, id);
      if (picseepipbubble == null) {
        break missingId;
      }

      id = R.id.picseepipbubblearrow;
      ImageView picseepipbubblearrow = ViewBindings.findChildViewById(rootView, id);
      if (picseepipbubblearrow == null) {
        break missingId;
      }

      id = R.id.picseepipbubbleholder;
      LinearLayout picseepipbubbleholder = ViewBindings.findChildViewById(rootView, id);
      if (picseepipbubbleholder == null) {
        break missingId;
      }

      id = R.id.picseepipbubbletext;
      AppCompatTextView picseepipbubbletext = ViewBindings.findChildViewById(rootView, id);
      if (picseepipbubbletext == null) {
        break missingId;
      }

      id = R.id.picseepipbubblevholder;
      LinearLayout picseepipbubblevholder = ViewBindings.findChildViewById(rootView, id);
      if (picseepipbubblevholder == null) {
        break missingId;
      }

      id = R.id.picseestore;
      ImageView picseestore = ViewBindings.findChildViewById(rootView, id);
      if (picseestore == null) {
        break missingId;
      }

      id = R.id.picseestorebubble;
      ImageView picseestorebubble = ViewBindings.findChildViewById(rootView, id);
      if (picseestorebubble == null) {
        break missingId;
      }

      id = R.id.picseestorebubblearrow;
      ImageView picseestorebubblearrow = ViewBindings.findChildViewById(rootView, id);
      if (picseestorebubblearrow == null) {
        break missingId;
      }

      id = R.id.picseestorebubbleholder;
      RelativeLayout picseestorebubbleholder = ViewBindings.findChildViewById(rootView, id);
      if (picseestorebubbleholder == null) {
        break missingId;
      }

      id = R.id.picseestorebubbletext;
      AppCompatTextView picseestorebubbletext = ViewBindings.findChildViewById(rootView, id);
      if (picseestorebubbletext == null) {
        break missingId;
      }

      id = R.id.picseestoreholder;
      RelativeLayout picseestoreholder = ViewBindings.findChildViewById(rootView, id);
      if (picseestoreholder == null) {
        break missingId;
      }

      // Found as a LinearLayout, while storeintrostoremasterholder further down must be a
      // ConstraintLayout. The layout must give each of these ids the matching class.
      id = R.id.pipintrostoremasterholder;
      LinearLayout pipintrostoremasterholder = ViewBindings.findChildViewById(rootView, id);
      if (pipintrostoremasterholder == null) {
        break missingId;
      }

      id = R.id.piplayout;
      LinearLayout piplayout = ViewBindings.findChildViewById(rootView, id);
      if (piplayout == null) {
        break missingId;
      }

      id = R.id.piplayoutholder;
      RelativeLayout piplayoutholder = ViewBindings.findChildViewById(rootView, id);
      if (piplayoutholder == null) {
        break missingId;
      }

      id = R.id.piplist;
      RecyclerView piplist = ViewBindings.findChildViewById(rootView, id);
      if (piplist == null) {
        break missingId;
      }

      id = R.id.piptitle;
      TextView piptitle = ViewBindings.findChildViewById(rootView, id);
      if (piptitle == null) {
        break missingId;
      }

      id = R.id.popbutton;
      Button popbutton = ViewBindings.findChildViewById(rootView, id);
      if (popbutton == null) {
        break missingId;
      }

      id = R.id.poplayout;
      RelativeLayout poplayout = ViewBindings.findChildViewById(rootView, id);
      if (poplayout == null) {
        break missingId;
      }

      id = R.id.progressiveadsbutton;
      Button progressiveadsbutton = ViewBindings.findChildViewById(rootView, id);
      if (progressiveadsbutton == null) {
        break missingId;
      }

      id = R.id.progressiveadsbuttonbadgeholderview;
      RelativeLayout progressiveadsbuttonbadgeholderview = ViewBindings.findChildViewById(rootView, id);
      if (progressiveadsbuttonbadgeholderview == null) {
        break missingId;
      }

      id = R.id.progressiveadsbuttonbadgeicon;
      ImageView progressiveadsbuttonbadgeicon = ViewBindings.findChildViewById(rootView, id);
      if (progressiveadsbuttonbadgeicon == null) {
        break missingId;
      }

      id = R.id.progressiveadsbuttonbadgelabel;
      AutofitTextView progressiveadsbuttonbadgelabel = ViewBindings.findChildViewById(rootView, id);
      if (progressiveadsbuttonbadgelabel == null) {
        break missingId;
      }

      id = R.id.progressiveadsbuttonholderview;
      RelativeLayout progressiveadsbuttonholderview = ViewBindings.findChildViewById(rootView, id);
      if (progressiveadsbuttonholderview == null) {
        break missingId;
      }

      id = R.id.shopbutton;
      Button shopbutton = ViewBindings.findChildViewById(rootView, id);
      if (shopbutton == null) {
        break missingId;
      }

      id = R.id.shopbuttonv2;
      Button shopbuttonv2 = ViewBindings.findChildViewById(rootView, id);
      if (shopbuttonv2 == null) {
        break missingId;
      }

      // The last optional lookup. Only these five lookups skip both the id assignment and the null
      // check.
      RelativeLayout storeintropipoverlay = ViewBindings.findChildViewById(rootView, R.id.storeintropipoverlay);

      id = R.id.storeintrostoreholder;
      LinearLayout storeintrostoreholder = ViewBindings.findChildViewById(rootView, id);
      if (storeintrostoreholder == null) {
        break missingId;
      }

      id = R.id.storeintrostoremasterholder;
      ConstraintLayout storeintrostoremasterholder = ViewBindings.findChildViewById(rootView, id);
      if (storeintrostoremasterholder == null) {
        break missingId;
      }

      id = R.id.storeintrostoreoverlay;
      RelativeLayout storeintrostoreoverlay = ViewBindings.findChildViewById(rootView, id);
      if (storeintrostoreoverlay == null) {
        break missingId;
      }

      // The store lists are checked in order 1 to 4. If both storelist3 and storelist4 are absent,
      // the message names only storelist3, because the block ends at the first failure.
      id = R.id.storelist1;
      RecyclerView storelist1 = ViewBindings.findChildViewById(rootView, id);
      if (storelist1 == null) {
        break missingId;
      }

      id = R.id.storelist2;
      RecyclerView storelist2 = ViewBindings.findChildViewById(rootView, id);
      if (storelist2 == null) {
        break missingId;
      }

      id = R.id.storelist3;
      RecyclerView storelist3 = ViewBindings.findChildViewById(rootView, id);
      if (storelist3 == null) {
        break missingId;
      }

      id = R.id.storelist4;
      RecyclerView storelist4 = ViewBindings.findChildViewById(rootView, id);
      if (storelist4 == null) {
        break missingId;
      }

      id = R.id.storelistholder;
      LinearLayout storelistholder = ViewBindings.findChildViewById(rootView, id);
      if (storelistholder == null) {
        break missingId;
      }

      id = R.id.storelistmasterholder;
      RelativeLayout storelistmasterholder = ViewBindings.findChildViewById(rootView, id);
      if (storelistmasterholder == null) {
        break missingId;
      }

      // Uses the text_volume id, while the local variable and field are named textVolume.
      id = R.id.text_volume;
      TextView textVolume = ViewBindings.findChildViewById(rootView, id);
      if (textVolume == null) {
        break missingId;
      }

      id = R.id.tutorialoverlaylayout;
      RelativeLayout tutorialoverlaylayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialoverlaylayout == null) {
        break missingId;
      }

      id = R.id.tutorialpick1;
      ImageView tutorialpick1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialpick1 == null) {
        break missingId;
      }

      id = R.id.tutorialpick2;
      ImageView tutorialpick2 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialpick2 == null) {
        break missingId;
      }

      id = R.id.tutorialpick3;
      ImageView tutorialpick3 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialpick3 == null) {
        break missingId;
      }

      id = R.id.tutorialpickpackholder;
      RelativeLayout tutorialpickpackholder = ViewBindings.findChildViewById(rootView, id);
      if (tutorialpickpackholder == null) {
        break missingId;
      }

      // Found as a plain View, so any view class under this id satisfies the lookup; only its
      // absence fails.
      id = R.id.tutorialpickpacktitle;
      View tutorialpickpacktitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialpickpacktitle == null) {
        break missingId;
      }

      id = R.id.tutorialpippick1;
      ImageView tutorialpippick1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialpippick1 == null) {
        break missingId;
      }

      id = R.id.tutorialpippick2;
      ImageView tutorialpippick2 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialpippick2 == null) {
        break missingId;
      }

      id = R.id.tutorialpippickpackholder;
      LinearLayout tutorialpippickpackholder = ViewBindings.findChildViewById(rootView, id);
      if (tutorialpippickpackholder == null) {
        break missingId;
      }

      id = R.id.tutorialpippickpacktitle;
      AutofitTextView tutorialpippickpacktitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialpippickpacktitle == null) {
        break missingId;
      }

      id = R.id.tutorialpippickright;
      ImageView tutorialpippickright = ViewBindings.findChildViewById(rootView, id);
      if (tutorialpippickright == null) {
        break missingId;
      }

      id = R.id.tutorialshoparrow;
      ImageView tutorialshoparrow = ViewBindings.findChildViewById(rootView, id);
      if (tutorialshoparrow == null) {
        break missingId;
      }

      id = R.id.tutorialshopholder;
      LinearLayout tutorialshopholder = ViewBindings.findChildViewById(rootView, id);
      if (tutorialshopholder == null) {
        break missingId;
      }

      id = R.id.tutorialshoptitle;
      AutofitTextView tutorialshoptitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialshoptitle == null) {
        break missingId;
      }

      id = R.id.tutorialstoreoverlay;
      RelativeLayout tutorialstoreoverlay = ViewBindings.findChildViewById(rootView, id);
      if (tutorialstoreoverlay == null) {
        break missingId;
      }

      // The final check. Passing it means every required view was found and the constructor call
      // below will run.
      id = R.id.x2timerbar;
      ProgressBar x2timerbar = ViewBindings.findChildViewById(rootView, id);
      if (x2timerbar == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The root is cast again and passed both
      // as rootView and as activitylayout, so both fields hold the same object. The arguments must
      // follow the constructor's parameter order exactly.
      return new ActivityStoreBinding((RelativeLayout) rootView, activitylayout,
          adLeaderboardBannerHolder, adPlayingCaption, adPlayingNotice, adRectangle, adSkip,
          adTimerBarHolder, adTimerBarRectangle, adTimerHolder, adTimerRectangle, adlayout,
          audioadcaptionholder, audioadholder, audioadofferbutton, audioadoffericon,
          audiomoboverlaylayout, bannerspacelayout, calloutpipoverlaylayout, challengesbutton,
          challengesbuttonbadgeholderview, challengesbuttonbadgeicon, challengesbuttonbadgelabel,
          challengesbuttonholderview, coinbutton, coinbuttonlabelv2, coinbuttonshopicon,
          coinbuttonv2, coinholderbadgeholderlayoutv2, coinholderbadgetextv2, coinholderlayout,
          coinholderlayoutv2, coiniconlayout, coiniconlayoutv2, coinlayout, coinlayoutv2, cointext,
          cointextlayout, cointextv2, fbbutton, fbimage, fblayout, fulloverlay, leaderboardbutton,
          leaderboardholderlayout, leaderboardlayout, leaderboardtext, logo, menulayout, mpbadge,
          offerlayout, offertext, picseeokstore, picseeokstoreholder, picseepip, picseepipbubble,
          picseepipbubblearrow, picseepipbubbleholder, picseepipbubbletext, picseepipbubblevholder,
          picseestore, picseestorebubble, picseestorebubblearrow, picseestorebubbleholder,
          picseestorebubbletext, picseestoreholder, pipintrostoremasterholder, piplayout,
          piplayoutholder, piplist, piptitle, popbutton, poplayout, progressiveadsbutton,
          progressiveadsbuttonbadgeholderview, progressiveadsbuttonbadgeicon,
          progressiveadsbuttonbadgelabel, progressiveadsbuttonholderview, shopbutton, shopbuttonv2,
          storeintropipoverlay, storeintrostoreholder, storeintrostoremasterholder,
          storeintrostoreoverlay, storelist1, storelist2, storelist3, storelist4, storelistholder,
          storelistmasterholder, textVolume, tutorialoverlaylayout, tutorialpick1, tutorialpick2,
          tutorialpick3, tutorialpickpackholder, tutorialpickpacktitle, tutorialpippick1,
          tutorialpippick2, tutorialpippickpackholder, tutorialpippickpacktitle,
          tutorialpippickright, tutorialshoparrow, tutorialshopholder, tutorialshoptitle,
          tutorialstoreoverlay, x2timerbar);
    }
    // Runs only after a break, when id holds the lookup that failed. getResourceName turns the
    // integer into its full package:type/entry name, so the message shows a readable id instead of
    // a number. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate overloads declare no throws
    // clause. A caller that wants to handle a missing view must catch NullPointerException
    // explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives activity code typed references to the views of the activity_board layout. It builds them
 * either by inflating the layout through one of the two inflate methods or by wrapping an existing
 * tree with bind. Both inflate paths end in bind, which casts the root to RelativeLayout, finds
 * each descendant by id and passes the results to the private constructor, which only copies them
 * into final fields. Every view field is non-null once a binding exists, except the seven minigame
 * fields, which bind fills without a check. A failed required lookup never yields a partial
 * binding, because bind throws before the constructor runs.
 */
package com.zalrilor.onehundredpicsquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalrilor.onehundredpicsquiz.R;

import me.grantland.widget.AutofitTextView;

/**
 * Final and implementing ViewBinding, so getRoot is its only behaviour beyond the public fields.
 * Every reference is fixed when the object is built, so a binding describes exactly one view tree.
 * Inflating again yields a new, independent binding rather than refreshing this one.
 */
public final class ActivityBoardBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Bind fills it from the same cast object it stores in
   * activitylayout, so both hold one reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never looked up by id: bind takes it straight from the cast root, so it can never trigger the
   * missing-view exception. It is always the same object that getRoot returns, and changes made
   * through either reference affect the same view.
   */
  @NonNull
  public final RelativeLayout activitylayout;

  /**
   * First in bind's lookup order. If this view is absent, the exception names
   * ad_leaderboard_banner_holder and no other view in the layout is checked at all.
   */
  @NonNull
  public final RelativeLayout adLeaderboardBannerHolder;

  @NonNull
  public final AutofitTextView adPlayingCaption;

  @NonNull
  public final AutofitTextView adPlayingNotice;

  /**
   * The element with this id must be a ShapeableImageView or a subclass. Any other view class
   * makes bind fail with ClassCastException at the assignment, not with the missing-view
   * NullPointerException.
   */
  @NonNull
  public final ShapeableImageView adRectangle;

  @NonNull
  public final TextView adSkip;

  @NonNull
  public final RelativeLayout adTimerBarHolder;

  /**
   * Bind checks only that this ProgressBar exists and has the right class; nothing in this class
   * sets its progress or its range.
   */
  @NonNull
  public final ProgressBar adTimerBarRectangle;

  @NonNull
  public final RelativeLayout adTimerHolder;

  @NonNull
  public final TextView adTimerRectangle;

  @NonNull
  public final RelativeLayout audioadcaptionholder;

  @NonNull
  public final RelativeLayout audioadholder;

  @NonNull
  public final Button audioadofferbutton;

  @NonNull
  public final ImageView audioadoffericon;

  /**
   * Required, unlike minigameoverlaylayout, which has the same ConstraintLayout type but is looked
   * up without a null check. A layout without this id fails bind, while one without the other does
   * not.
   */
  @NonNull
  public final ConstraintLayout audiomoboverlaylayout;

  @NonNull
  public final Button backbutton;

  @NonNull
  public final Button backbuttonhidden;

  @NonNull
  public final RelativeLayout bannerlayout;

  /**
   * Typed as plain View, so bind accepts any view class under this id. It is one of the few fields
   * where changing the element's class in the layout cannot make the binding fail.
   */
  @NonNull
  public final View bannerspacelayout;

  @NonNull
  public final RelativeLayout boardholderlayout;

  @NonNull
  public final RelativeLayout boardlayout;

  /**
   * Also typed as plain View, so code using it gets only View methods. Treating it as a text view
   * would need a cast that the binding never checks.
   */
  @NonNull
  public final View boardleaderboarddetailscaption;

  @NonNull
  public final LinearLayout boardleaderboarddetailsrow;

  @NonNull
  public final TextView boardleaderboarddetailstimer;

  @NonNull
  public final RelativeLayout boardleaderboarddetailstimerholder;

  @NonNull
  public final TextView boardleaderboardheadercaption;

  @NonNull
  public final RelativeLayout boardleaderboardheaderrow;

  @NonNull
  public final Button boardleaderboardheaderviewbutton;

  @NonNull
  public final RelativeLayout boardleaderboardheaderviewbuttonholder;

  @NonNull
  public final TextView boardleaderboardheaderviewbuttonlabel;

  @NonNull
  public final LinearLayout boardleaderboardlayout;

  /**
   * The three player rows are bound through fifteen fields, five per row. Bind looks them up row
   * by row in the order name, position, profilepic, row, score, so a gap in row three is reported
   * only when rows one and two are complete.
   */
  @NonNull
  public final TextView boardleaderboardplayer1name;

  @NonNull
  public final TextView boardleaderboardplayer1position;

  @NonNull
  public final ImageView boardleaderboardplayer1profilepic;

  @NonNull
  public final LinearLayout boardleaderboardplayer1row;

  @NonNull
  public final TextView boardleaderboardplayer1score;

  @NonNull
  public final TextView boardleaderboardplayer2name;

  @NonNull
  public final TextView boardleaderboardplayer2position;

  @NonNull
  public final ImageView boardleaderboardplayer2profilepic;

  @NonNull
  public final LinearLayout boardleaderboardplayer2row;

  @NonNull
  public final TextView boardleaderboardplayer2score;

  @NonNull
  public final TextView boardleaderboardplayer3name;

  @NonNull
  public final TextView boardleaderboardplayer3position;

  @NonNull
  public final ImageView boardleaderboardplayer3profilepic;

  @NonNull
  public final LinearLayout boardleaderboardplayer3row;

  @NonNull
  public final TextView boardleaderboardplayer3score;

  @NonNull
  public final LinearLayout boardleaderboardplayersrow;

  @NonNull
  public final Button coinbutton;

  /**
   * AutofitTextView comes from a separate widget library. The layout element must be that class or
   * a subclass for bind's assignment to succeed, and the same holds for every other
   * AutofitTextView field here.
   */
  @NonNull
  public final AutofitTextView coinbuttonlabelv2;

  @NonNull
  public final ImageView coinbuttonshopicon;

  /**
   * Kept apart from coinbutton under its own id, and both are required, so a layout carrying only
   * one of the two buttons fails bind.
   */
  @NonNull
  public final Button coinbuttonv2;

  @NonNull
  public final RelativeLayout coinholderbadgeholderlayoutv2;

  @NonNull
  public final AutofitTextView coinholderbadgetextv2;

  @NonNull
  public final RelativeLayout coinholderlayoutv2;

  @NonNull
  public final RelativeLayout coiniconlayoutv2;

  @NonNull
  public final RelativeLayout coinlayout;

  @NonNull
  public final RelativeLayout coinlayoutv2;

  @NonNull
  public final TextView cointext;

  @NonNull
  public final RelativeLayout cointextlayout;

  @NonNull
  public final TextView cointextv2;

  @NonNull
  public final Button continuebutton;

  @NonNull
  public final TextView continuebuttonlabel;

  @NonNull
  public final RelativeLayout continuebuttonlayout;

  @NonNull
  public final ProgressBar continuebuttonprogress;

  @NonNull
  public final LinearLayout continuelayout;

  @NonNull
  public final Button fbbutton;

  @NonNull
  public final ImageView fbimage;

  @NonNull
  public final RelativeLayout fblayout;

  @NonNull
  public final Button inccontinuebutton;

  @NonNull
  public final TextView inccontinuebuttoncoinamountlabel;

  @NonNull
  public final ConstraintLayout inccontinuebuttoncoinholder;

  @NonNull
  public final ImageView inccontinuebuttoncoinsicon;

  @NonNull
  public final RelativeLayout inccontinuebuttonholder;

  @NonNull
  public final LinearLayout inccontinuebuttonholderlayout;

  @NonNull
  public final TextView inccontinuebuttonlabel;

  @NonNull
  public final RelativeLayout inccontinuebuttonlayout;

  @NonNull
  public final ImageView inccontinuebuttonpacksicon;

  @NonNull
  public final Button inccontinuewithadbutton;

  @NonNull
  public final TextView inccontinuewithadbuttoncaptionlabel;

  @NonNull
  public final ImageView inccontinuewithadbuttonicon;

  @NonNull
  public final TextView inccontinuewithadbuttonlabel;

  @NonNull
  public final RelativeLayout inccontinuewithadbuttonlayout;

  @NonNull
  public final Button leaderboardbutton;

  @NonNull
  public final RelativeLayout leaderboardholderlayout;

  @NonNull
  public final RelativeLayout leaderboardlayout;

  @NonNull
  public final TextView leaderboardtext;

  @NonNull
  public final RelativeLayout mainlayout;

  @NonNull
  public final RelativeLayout menulayout;

  /**
   * Nullable because bind looks this id up without a null check. It and the six other minigame
   * fields are independent, so any one may be null while the rest are set. For example, a layout
   * with every minigame view except minigametitle still binds, with only that field null, so
   * callers must test each field before use.
   */
  @Nullable
  public final RelativeLayout minigame;

  @Nullable
  public final TextView minigamedescription;

  @Nullable
  public final LinearLayout minigameholder;

  @Nullable
  public final RelativeLayout minigamenobuttonholder;

  @Nullable
  public final ConstraintLayout minigameoverlaylayout;

  @Nullable
  public final TextView minigametitle;

  @Nullable
  public final RelativeLayout minigameyesbuttonholder;

  /**
   * First required view after the optional minigame group, so it is where missing-view checks
   * resume in bind's order.
   */
  @NonNull
  public final RelativeLayout nostoreholderlayout;

  @NonNull
  public final RelativeLayout overlaylayout;

  @NonNull
  public final ImageView packimage;

  @NonNull
  public final TextView packlevel;

  @NonNull
  public final AutofitTextView packtitle;

  @NonNull
  public final LinearLayout piplayout;

  @NonNull
  public final RelativeLayout piplayoutholder;

  /**
   * The binding holds the RecyclerView, but nothing in this class gives it an adapter or a layout
   * manager. Code using it has to set those before the list can show any items.
   */
  @NonNull
  public final RecyclerView piplist;

  @NonNull
  public final ImageView pipselectedindicator;

  @NonNull
  public final TextView piptitle;

  @NonNull
  public final Button prizedrawbutton;

  @NonNull
  public final TextView prizedrawbuttonlabel;

  @NonNull
  public final RelativeLayout prizedrawbuttonlayout;

  /**
   * The non-null guarantee covers the EditText view itself, not its content, so the text read from
   * it can still be empty.
   */
  @NonNull
  public final EditText prizedrawemailentry;

  @NonNull
  public final RelativeLayout prizedrawemailentrylayout;

  @NonNull
  public final TextView prizedrawlabel;

  @NonNull
  public final LinearLayout prizedrawlayout;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView progressbarlabel;

  @NonNull
  public final RelativeLayout progressbarlayout;

  @NonNull
  public final Button shopbuttonv2;

  @NonNull
  public final Button stdcontinuebutton;

  @NonNull
  public final TextView stdcontinuebuttonadlabel;

  @NonNull
  public final TextView stdcontinuebuttonlabel;

  @NonNull
  public final RelativeLayout stdcontinuebuttonlayout;

  /**
   * Its layout id is text_volume. Bind maps underscored ids to camel-case fields, as it does for
   * the nine ad_ fields, so a search of the layout for textVolume finds nothing.
   */
  @NonNull
  public final TextView textVolume;

  @NonNull
  public final Button tokenbutton;

  @NonNull
  public final RelativeLayout tokenlayout;

  @NonNull
  public final TextView tokentext;

  @NonNull
  public final RelativeLayout tokentextlayout;

  /**
   * Checked last among the required views, so its absence is reported only when every other
   * required view is present.
   */
  @NonNull
  public final ProgressBar x2timerbar;

  /**
   * Private, so bind is the only way to get an instance, and its null checks cannot be skipped.
   * The view parameters are positional and many share a type, such as the many RelativeLayout and
   * TextView parameters. Swapping two of them in bind's call still compiles, yet binds each field
   * to the other's view. The nullness annotations are not checked at run time.
   */
  private ActivityBoardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitylayout, @NonNull RelativeLayout adLeaderboardBannerHolder,
      @NonNull AutofitTextView adPlayingCaption, @NonNull AutofitTextView adPlayingNotice,
      @NonNull ShapeableImageView adRectangle, @NonNull TextView adSkip,
      @NonNull RelativeLayout adTimerBarHolder, @NonNull ProgressBar adTimerBarRectangle,
      @NonNull RelativeLayout adTimerHolder, @NonNull TextView adTimerRectangle,
      @NonNull RelativeLayout audioadcaptionholder, @NonNull RelativeLayout audioadholder,
      @NonNull Button audioadofferbutton, @NonNull ImageView audioadoffericon,
      @NonNull ConstraintLayout audiomoboverlaylayout, @NonNull Button backbutton,
      @NonNull Button backbuttonhidden, @NonNull RelativeLayout bannerlayout,
      @NonNull View bannerspacelayout, @NonNull RelativeLayout boardholderlayout,
      @NonNull RelativeLayout boardlayout, @NonNull View boardleaderboarddetailscaption,
      @NonNull LinearLayout boardleaderboarddetailsrow,
      @NonNull TextView boardleaderboarddetailstimer,
      @NonNull RelativeLayout boardleaderboarddetailstimerholder,
      @NonNull TextView boardleaderboardheadercaption,
      @NonNull RelativeLayout boardleaderboardheaderrow,
      @NonNull Button boardleaderboardheaderviewbutton,
      @NonNull RelativeLayout boardleaderboardheaderviewbuttonholder,
      @NonNull TextView boardleaderboardheaderviewbuttonlabel,
      @NonNull LinearLayout boardleaderboardlayout, @NonNull TextView boardleaderboardplayer1name,
      @NonNull TextView boardleaderboardplayer1position,
      @NonNull ImageView boardleaderboardplayer1profilepic,
      @NonNull LinearLayout boardleaderboardplayer1row,
      @NonNull TextView boardleaderboardplayer1score, @NonNull TextView boardleaderboardplayer2name,
      @NonNull TextView boardleaderboardplayer2position,
      @NonNull ImageView boardleaderboardplayer2profilepic,
      @NonNull LinearLayout boardleaderboardplayer2row,
      @NonNull TextView boardleaderboardplayer2score, @NonNull TextView boardleaderboardplayer3name,
      @NonNull TextView boardleaderboardplayer3position,
      @NonNull ImageView boardleaderboardplayer3profilepic,
      @NonNull LinearLayout boardleaderboardplayer3row,
      @NonNull TextView boardleaderboardplayer3score,
      @NonNull LinearLayout boardleaderboardplayersrow, @NonNull Button coinbutton,
      @NonNull AutofitTextView coinbuttonlabelv2, @NonNull ImageView coinbuttonshopicon,
      @NonNull Button coinbuttonv2, @NonNull RelativeLayout coinholderbadgeholderlayoutv2,
      @NonNull AutofitTextView coinholderbadgetextv2, @NonNull RelativeLayout coinholderlayoutv2,
      @NonNull RelativeLayout coiniconlayoutv2, @NonNull RelativeLayout coinlayout,
      @NonNull RelativeLayout coinlayoutv2, @NonNull TextView cointext,
      @NonNull RelativeLayout cointextlayout, @NonNull TextView cointextv2,
      @NonNull Button continuebutton, @NonNull TextView continuebuttonlabel,
      @NonNull RelativeLayout continuebuttonlayout, @NonNull ProgressBar continuebuttonprogress,
      @NonNull LinearLayout continuelayout, @NonNull Button fbbutton, @NonNull ImageView fbimage,
      @NonNull RelativeLayout fblayout, @NonNull Button inccontinuebutton,
      @NonNull TextView inccontinuebuttoncoinamountlabel,
      @NonNull ConstraintLayout inccontinuebuttoncoinholder,
      @NonNull ImageView inccontinuebuttoncoinsicon,
      @NonNull RelativeLayout inccontinuebuttonholder,
      @NonNull LinearLayout inccontinuebuttonholderlayout,
      @NonNull TextView inccontinuebuttonlabel,
      @NonNull RelativeLayout inccontinuebuttonlayout,
      @NonNull ImageView inccontinuebuttonpacksicon,
      @NonNull Button inccontinuewithadbutton,
      @NonNull TextView inccontinuewithadbuttoncaptionlabel,
      @NonNull ImageView inccontinuewithadbuttonicon,
      @NonNull TextView inccontinuewithadbuttonlabel,
      @NonNull RelativeLayout inccontinuewithadbuttonlayout, @NonNull Button leaderboardbutton,
      @NonNull RelativeLayout leaderboardholderlayout,
      @NonNull RelativeLayout leaderboardlayout, @NonNull TextView leaderboardtext,
      @NonNull RelativeLayout mainlayout, @NonNull RelativeLayout menulayout,
      @Nullable RelativeLayout minigame, @Nullable TextView minigamedescription,
      @Nullable LinearLayout minigameholder, @Nullable RelativeLayout minigamenobuttonholder,
      @Nullable ConstraintLayout minigameoverlaylayout, @Nullable TextView minigametitle,
      @Nullable RelativeLayout minigameyesbuttonholder,
      @NonNull RelativeLayout nostoreholderlayout, @NonNull RelativeLayout overlaylayout,
      @NonNull ImageView packimage, @NonNull TextView packlevel,
      @NonNull AutofitTextView packtitle, @NonNull LinearLayout piplayout,
      @NonNull RelativeLayout piplayoutholder, @NonNull RecyclerView piplist,
      @NonNull ImageView pipselectedindicator, @NonNull TextView piptitle,
      @NonNull Button prizedrawbutton, @NonNull TextView prizedrawbuttonlabel,
      @NonNull RelativeLayout prizedrawbuttonlayout,
      @NonNull EditText prizedrawemailentry,
      @NonNull RelativeLayout prizedrawemailentrylayout,
      @NonNull TextView prizedrawlabel,
      @NonNull LinearLayout prizedrawlayout, @NonNull ProgressBar progressbar,
      @NonNull TextView progressbarlabel, @NonNull RelativeLayout progressbarlayout,
      @NonNull Button shopbuttonv2, @NonNull Button stdcontinuebutton,
      @NonNull TextView stdcontinuebuttonadlabel, @NonNull TextView stdcontinuebuttonlabel,
      @NonNull RelativeLayout stdcontinuebuttonlayout, @NonNull TextView textVolume,
      @NonNull Button tokenbutton, @NonNull RelativeLayout tokenlayout,
      @NonNull TextView tokentext, @NonNull RelativeLayout tokentextlayout,
      @NonNull ProgressBar x2timerbar) {
    // getRoot returns this field, while activitylayout exposes the same view under a public name,
    // so both assignments receive the root.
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
    this.audioadcaptionholder = audioadcaptionholder;
    this.audioadholder = audioadholder;
    this.audioadofferbutton = audioadofferbutton;
    this.audioadoffericon = audioadoffericon;
    this.audiomoboverlaylayout = audiomoboverlaylayout;
    this.backbutton = backbutton;
    this.backbuttonhidden = backbuttonhidden;
    this.bannerlayout = bannerlayout;
    this.bannerspacelayout = bannerspacelayout;
    this.boardholderlayout = boardholderlayout;
    this.boardlayout = boardlayout;
    this.boardleaderboarddetailscaption = boardleaderboarddetailscaption;
    this.boardleaderboarddetailsrow = boardleaderboarddetailsrow;
    this.boardleaderboarddetailstimer = boardleaderboarddetailstimer;
    this.boardleaderboarddetailstimerholder = boardleaderboarddetailstimerholder;
    this.boardleaderboardheadercaption = boardleaderboardheadercaption;
    this.boardleaderboardheaderrow = boardleaderboardheaderrow;
    this.boardleaderboardheaderviewbutton = boardleaderboardheaderviewbutton;
    this.boardleaderboardheaderviewbuttonholder = boardleaderboardheaderviewbuttonholder;
    this.boardleaderboardheaderviewbuttonlabel = boardleaderboardheaderviewbuttonlabel;
    this.boardleaderboardlayout = boardleaderboardlayout;
    this.boardleaderboardplayer1name = boardleaderboardplayer1name;
    this.boardleaderboardplayer1position = boardleaderboardplayer1position;
    this.boardleaderboardplayer1profilepic = boardleaderboardplayer1profilepic;
    this.boardleaderboardplayer1row = boardleaderboardplayer1row;
    this.boardleaderboardplayer1score = boardleaderboardplayer1score;
    this.boardleaderboardplayer2name = boardleaderboardplayer2name;
    this.boardleaderboardplayer2position = boardleaderboardplayer2position;
    this.boardleaderboardplayer2profilepic = boardleaderboardplayer2profilepic;
    this.boardleaderboardplayer2row = boardleaderboardplayer2row;
    this.boardleaderboardplayer2score = boardleaderboardplayer2score;
    this.boardleaderboardplayer3name = boardleaderboardplayer3name;
    this.boardleaderboardplayer3position = boardleaderboardplayer3position;
    this.boardleaderboardplayer3profilepic = boardleaderboardplayer3profilepic;
    this.boardleaderboardplayer3row = boardleaderboardplayer3row;
    this.boardleaderboardplayer3score = boardleaderboardplayer3score;
    this.boardleaderboardplayersrow = boardleaderboardplayersrow;
    this.coinbutton = coinbutton;
    this.coinbuttonlabelv2 = coinbuttonlabelv2;
    this.coinbuttonshopicon = coinbuttonshopicon;
    this.coinbuttonv2 = coinbuttonv2;
    this.coinholderbadgeholderlayoutv2 = coinholderbadgeholderlayoutv2;
    this.coinholderbadgetextv2 = coinholderbadgetextv2;
    this.coinholderlayoutv2 = coinholderlayoutv2;
    this.coiniconlayoutv2 = coiniconlayoutv2;
    this.coinlayout = coinlayout;
    this.coinlayoutv2 = coinlayoutv2;
    this.cointext = cointext;
    this.cointextlayout = cointextlayout;
    this.cointextv2 = cointextv2;
    this.continuebutton = continuebutton;
    this.continuebuttonlabel = continuebuttonlabel;
    this.continuebuttonlayout = continuebuttonlayout;
    this.continuebuttonprogress = continuebuttonprogress;
    this.continuelayout = continuelayout;
    this.fbbutton = fbbutton;
    this.fbimage = fbimage;
    this.fblayout = fblayout;
    this.inccontinuebutton = inccontinuebutton;
    this.inccontinuebuttoncoinamountlabel = inccontinuebuttoncoinamountlabel;
    this.inccontinuebuttoncoinholder = inccontinuebuttoncoinholder;
    this.inccontinuebuttoncoinsicon = inccontinuebuttoncoinsicon;
    this.inccontinuebuttonholder = inccontinuebuttonholder;
    this.inccontinuebuttonholderlayout = inccontinuebuttonholderlayout;
    this.inccontinuebuttonlabel = inccontinuebuttonlabel;
    this.inccontinuebuttonlayout = inccontinuebuttonlayout;
    this.inccontinuebuttonpacksicon = inccontinuebuttonpacksicon;
    this.inccontinuewithadbutton = inccontinuewithadbutton;
    this.inccontinuewithadbuttoncaptionlabel = inccontinuewithadbuttoncaptionlabel;
    this.inccontinuewithadbuttonicon = inccontinuewithadbuttonicon;
    this.inccontinuewithadbuttonlabel = inccontinuewithadbuttonlabel;
    this.inccontinuewithadbuttonlayout = inccontinuewithadbuttonlayout;
    this.leaderboardbutton = leaderboardbutton;
    this.leaderboardholderlayout = leaderboardholderlayout;
    this.leaderboardlayout = leaderboardlayout;
    this.leaderboardtext = leaderboardtext;
    this.mainlayout = mainlayout;
    this.menulayout = menulayout;
    // These seven assignments can store null. They are the only ones in the constructor whose
    // argument bind never checks.
    this.minigame = minigame;
    this.minigamedescription = minigamedescription;
    this.minigameholder = minigameholder;
    this.minigamenobuttonholder = minigamenobuttonholder;
    this.minigameoverlaylayout = minigameoverlaylayout;
    this.minigametitle = minigametitle;
    this.minigameyesbuttonholder = minigameyesbuttonholder;
    this.nostoreholderlayout = nostoreholderlayout;
    this.overlaylayout = overlaylayout;
    this.packimage = packimage;
    this.packlevel = packlevel;
    this.packtitle = packtitle;
    this.piplayout = piplayout;
    this.piplayoutholder = piplayoutholder;
    this.piplist = piplist;
    this.pipselectedindicator = pipselectedindicator;
    this.piptitle = piptitle;
    this.prizedrawbutton = prizedrawbutton;
    this.prizedrawbuttonlabel = prizedrawbuttonlabel;
    this.prizedrawbuttonlayout = prizedrawbuttonlayout;
    this.prizedrawemailentry = prizedrawemailentry;
    this.prizedrawemailentrylayout = prizedrawemailentrylayout;
    this.prizedrawlabel = prizedrawlabel;
    this.prizedrawlayout = prizedrawlayout;
    this.progressbar = progressbar;
    this.progressbarlabel = progressbarlabel;
    this.progressbarlayout = progressbarlayout;
    this.shopbuttonv2 = shopbuttonv2;
    this.stdcontinuebutton = stdcontinuebutton;
    this.stdcontinuebuttonadlabel = stdcontinuebuttonadlabel;
    this.stdcontinuebuttonlabel = stdcontinuebuttonlabel;
    this.stdcontinuebuttonlayout = stdcontinuebuttonlayout;
    this.textVolume = textVolume;
    this.tokenbutton = tokenbutton;
    this.tokenlayout = tokenlayout;
    this.tokentext = tokentext;
    this.tokentextlayout = tokentextlayout;
    this.x2timerbar = x2timerbar;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get RelativeLayout
   * methods without a cast. It returns the stored reference, so repeated calls give the same
   * object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). The tree is created with no parent and is not
   * attached anywhere, so the caller must add it itself. With a null parent, LayoutInflater builds
   * no layout params from the root element's layout_ attributes, so the root gets whatever params
   * its eventual container assigns.
   */
  @NonNull
  public static ActivityBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since that branch calls
   * parent.addView directly and would throw NullPointerException on a null parent. With a non-null
   * parent and attachToParent false, the root gets layout params suited to parent but stays
   * detached.
   */
  @NonNull
  public static ActivityBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the layout's own root. With true, LayoutInflater
    // would return the parent instead, and bind's cast to RelativeLayout would then apply to the
    // wrong view. Passing parent still lets the inflater build layout params that match it.
    View root = inflater.inflate(R.layout.activity_board, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs. If bind then throws because a required view is
      // absent, the root stays added to parent while no binding is returned.
      parent.addView(root);
    }
    // Any exception from bind passes through unchanged. Both inflate methods can therefore throw
    // the missing-view NullPointerException as well as ClassCastException.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout and whose descendants carry the required ids,
   * whether the inflate methods built it or not. It does no inflation itself, and it either
   * returns a complete binding or throws.
   */
  @NonNull
  public static ActivityBoardBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out with its id.
    // The minigame views are optional and may be null.
    int id;
    // The labeled block ends in a return, so control can leave it normally only through a break.
    // Every break follows an assignment to id, which is why the compiler accepts reading id after
    // the block. A new required lookup that breaks without first assigning id would fail to
    // compile.
    missingId: {
      // The cast runs before any lookup, so a root of another class fails at once with
      // ClassCastException. The root's own id is never checked.
      RelativeLayout activitylayout = (RelativeLayout) rootView;

      id = R.id.ad_leaderboard_banner_holder;
      // findChildViewById searches only the root's descendants, not the root itself, and returns
      // null when the id is absent. Its generic result is cast to the local's declared type, so a
      // view of the wrong class throws ClassCastException here rather than reaching the null
      // check.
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

      id = R.id.backbutton;
      Button backbutton = ViewBindings.findChildViewById(rootView, id);
      if (backbutton == null) {
        break missingId;
      }

      id = R.id.backbuttonhidden;
      Button backbuttonhidden = ViewBindings.findChildViewById(rootView, id);
      if (backbuttonhidden == null) {
        break missingId;
      }

      id = R.id.bannerlayout;
      RelativeLayout bannerlayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerlayout == null) {
        break missingId;
      }

      id = R.id.bannerspacelayout;
      // Typed as View, so unlike its neighbours this lookup can fail only through the null check,
      // never through a cast.
      View bannerspacelayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerspacelayout == null) {
        break missingId;
      }

      id = R.id.boardholderlayout;
      RelativeLayout boardholderlayout = ViewBindings.findChildViewById(rootView, id);
      if (boardholderlayout == null) {
        break missingId;
      }

      id = R.id.boardlayout;
      RelativeLayout boardlayout = ViewBindings.findChildViewById(rootView, id);
      if (boardlayout == null) {
        break missingId;
      }

      id = R.id.boardleaderboarddetailscaption;
      View boardleaderboarddetailscaption = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboarddetailscaption == null) {
        break missingId;
      }

      id = R.id.boardleaderboarddetailsrow;
      LinearLayout boardleaderboarddetailsrow = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboarddetailsrow == null) {
        break missingId;
      }

      id = R.id.boardleaderboarddetailstimer;
      TextView boardleaderboarddetailstimer = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboarddetailstimer == null) {
        break missingId;
      }

      id = R.id.boardleaderboarddetailstimerholder;
      RelativeLayout boardleaderboarddetailstimerholder = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboarddetailstimerholder == null) {
        break missingId;
      }

      id = R.id.boardleaderboardheadercaption;
      TextView boardleaderboardheadercaption = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboardheadercaption == null) {
        break missingId;
      }

      id = R.id.boardleaderboardheaderrow;
      RelativeLayout boardleaderboardheaderrow = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboardheaderrow == null) {
        break missingId;
      }

      id = R.id.boardleaderboardheaderviewbutton;
      Button boardleaderboardheaderviewbutton = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboardheaderviewbutton == null) {
        break missingId;
      }

      id = R.id.boardleaderboardheaderviewbuttonholder;
      RelativeLayout boardleaderboardheaderviewbuttonholder = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboardheaderviewbuttonholder == null) {
        break missingId;
      }

      id = R.id.boardleaderboardheaderviewbuttonlabel;
      TextView boardleaderboardheaderviewbuttonlabel = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboardheaderviewbuttonlabel == null) {
        break missingId;
      }

      id = R.id.boardleaderboardlayout;
      LinearLayout boardleaderboardlayout = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboardlayout == null) {
        break missingId;
      }

      // If an id occurs more than once in the tree, the lookup returns only the first match found.
      // The field binds to that one view, and the other copies stay unreferenced.
      id = R.id.boardleaderboardplayer1name;
      TextView boardleaderboardplayer1name = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboardplayer1name == null) {
        break missingId;
      }

      id = R.id.boardleaderboardplayer1position;
      TextView boardleaderboardplayer1position = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboardplayer1position == null) {
        break missingId;
      }

      id = R.id.boardleaderboardplayer1profilepic;
      ImageView boardleaderboardplayer1profilepic = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboardplayer1profilepic == null) {
        break missingId;
      }

      id = R.id.boardleaderboardplayer1row;
      LinearLayout boardleaderboardplayer1row = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboardplayer1row == null) {
        break missingId;
      }

      id = R.id.boardleaderboardplayer1score;
      TextView boardleaderboardplayer1score = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboardplayer1score == null) {
        break missingId;
      }

      id = R.id.boardleaderboardplayer2name;
      TextView boardleaderboardplayer2name = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboardplayer2name == null) {
        break missingId;
      }

      id = R.id.boardleaderboardplayer2position;
      TextView boardleaderboardplayer2position = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboardplayer2position == null) {
        break missingId;
      }

      id = R.id.boardleaderboardplayer2profilepic;
      ImageView boardleaderboardplayer2profilepic = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboardplayer2profilepic == null) {
        break missingId;
      }

      id = R.id.boardleaderboardplayer2row;
      LinearLayout boardleaderboardplayer2row = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboardplayer2row == null) {
        break missingId;
      }

      id = R.id.boardleaderboardplayer2score;
      TextView boardleaderboardplayer2score = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboardplayer2score == null) {
        break missingId;
      }

      id = R.id.boardleaderboardplayer3name;
      TextView boardleaderboardplayer3name = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboardplayer3name == null) {
        break missingId;
      }

      id = R.id.boardleaderboardplayer3position;
      TextView boardleaderboardplayer3position = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboardplayer3position == null) {
        break missingId;
      }

      id = R.id.boardleaderboardplayer3profilepic;
      ImageView boardleaderboardplayer3profilepic = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboardplayer3profilepic == null) {
        break missingId;
      }

      id = R.id.boardleaderboardplayer3row;
      LinearLayout boardleaderboardplayer3row = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboardplayer3row == null) {
        break missingId;
      }

      id = R.id.boardleaderboardplayer3score;
      TextView boardleaderboardplayer3score = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboardplayer3score == null) {
        break missingId;
      }

      id = R.id.boardleaderboardplayersrow;
      LinearLayout boardleaderboardplayersrow = ViewBindings.findChildViewById(rootView, id);
      if (boardleaderboardplayersrow == null) {
        break missingId;
      }

      id = R.id.coinbutton;
      Button coinbutton = ViewBindings.findChildViewById(rootView, id);
      if (coinbutton == null) {
        // Worked case: if both coinbutton and packimage are absent, control leaves here with id
        // holding coinbutton's id. The exception then names coinbutton, and packimage is never
        // looked up on that call.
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

      id = R.id.coinholderlayoutv2;
      RelativeLayout coinholderlayoutv2 = ViewBindings.findChildViewById(rootView, id);
      if (coinholderlayoutv2 == null) {
        break missingId;
      }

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

      id = R.id.cointextlayout;
      RelativeLayout cointextlayout = ViewBindings.findChildViewById(rootView, id);
      if (cointextlayout == null) {
        break missingId;
      }

      id = R.id.cointextv2;
      TextView cointextv2 = ViewBindings.findChildViewById(rootView, id);
      if (cointextv2 == null) {
        break missingId;
      }

      id = R.id.continuebutton;
      Button continuebutton = ViewBindings.findChildViewById(rootView, id);
      if (continuebutton == null) {
        break missingId;
      }

      id = R.id.continuebuttonlabel;
      TextView continuebuttonlabel = ViewBindings.findChildViewById(rootView, id);
      if (continuebuttonlabel == null) {
        break missingId;
      }

      id = R.id.continuebuttonlayout;
      RelativeLayout continuebuttonlayout = ViewBindings.findChildViewById(rootView, id);
      if (continuebuttonlayout == null) {
        break missingId;
      }

      id = R.id.continuebuttonprogress;
      ProgressBar continuebuttonprogress = ViewBindings.findChildViewById(rootView, id);
      if (continuebuttonprogress == null) {
        break missingId;
      }

      id = R.id.continuelayout;
      LinearLayout continuelayout = ViewBindings.findChildViewById(rootView, id);
      if (continuelayout == null) {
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

      id = R.id.inccontinuebutton;
      Button inccontinuebutton = ViewBindings.findChildViewById(rootView, id);
      if (inccontinuebutton == null) {
        break missingId;
      }

      id = R.id.inccontinuebuttoncoinamountlabel;
      TextView inccontinuebuttoncoinamountlabel = ViewBindings.findChildViewById(rootView, id);
      if (inccontinuebuttoncoinamountlabel == null) {
        break missingId;
      }

      id = R.id.inccontinuebuttoncoinholder;
      // The element must be a ConstraintLayout. A RelativeLayout or LinearLayout under this id
      // would throw ClassCastException at this assignment, before the null check below is reached.
      ConstraintLayout inccontinuebuttoncoinholder = ViewBindings.findChildViewById(rootView, id);
      if (inccontinuebuttoncoinholder == null) {
        break missingId;
      }

      id = R.id.inccontinuebuttoncoinsicon;
      ImageView inccontinuebuttoncoinsicon = ViewBindings.findChildViewById(rootView, id);
      if (inccontinuebuttoncoinsicon == null) {
        break missingId;
      }

      id = R.id.inccontinuebuttonholder;
      RelativeLayout inccontinuebuttonholder = ViewBindings.findChildViewById(rootView, id);
      if (inccontinuebuttonholder == null) {
        break missingId;
      }

      id = R.id.inccontinuebuttonholderlayout;
      LinearLayout inccontinuebuttonholderlayout = ViewBindings.findChildViewById(rootView, id);
      if (inccontinuebuttonholderlayout == null) {
        break missingId;
      }

      id = R.id.inccontinuebuttonlabel;
      TextView inccontinuebuttonlabel = ViewBindings.findChildViewById(rootView, id);
      if (inccontinuebuttonlabel == null) {
        break missingId;
      }

      id = R.id.inccontinuebuttonlayout;
      RelativeLayout inccontinuebuttonlayout = ViewBindings.findChildViewById(rootView, id);
      if (inccontinuebuttonlayout == null) {
        break missingId;
      }

      id = R.id.inccontinuebuttonpacksicon;
      ImageView inccontinuebuttonpacksicon = ViewBindings.findChildViewById(rootView, id);
      if (inccontinuebuttonpacksicon == null) {
        break missingId;
      }

      id = R.id.inccontinuewithadbutton;
      Button inccontinuewithadbutton = ViewBindings.findChildViewById(rootView, id);
      if (inccontinuewithadbutton == null) {
        break missingId;
      }

      id = R.id.inccontinuewithadbuttoncaptionlabel;
      TextView inccontinuewithadbuttoncaptionlabel = ViewBindings.findChildViewById(rootView, id);
      if (inccontinuewithadbuttoncaptionlabel == null) {
        break missingId;
      }

      id = R.id.inccontinuewithadbuttonicon;
      ImageView inccontinuewithadbuttonicon = ViewBindings.findChildViewById(rootView, id);
      if (inccontinuewithadbuttonicon == null) {
        break missingId;
      }

      id = R.id.inccontinuewithadbuttonlabel;
      TextView inccontinuewithadbuttonlabel = ViewBindings.findChildViewById(rootView, id);
      if (inccontinuewithadbuttonlabel == null) {
        break missingId;
      }

      id = R.id.inccontinuewithadbuttonlayout;
      RelativeLayout inccontinuewithadbuttonlayout = ViewBindings.findChildViewById(rootView, id);
      if (inccontinuewithadbuttonlayout == null) {
        break missingId;
      }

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

      id = R.id.mainlayout;
      RelativeLayout mainlayout = ViewBindings.findChildViewById(rootView, id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.menulayout;
      RelativeLayout menulayout = ViewBindings.findChildViewById(rootView, id);
      if (menulayout == null) {
        // After this check, id keeps menulayout's id through the optional lookups that follow.
        // That is harmless, because none of them can break out of the block.
        break missingId;
      }

      // Passes the id directly instead of through id, so an absent minigame view can never be the
      // one named in the exception. The result, null or not, goes straight into the binding.
      RelativeLayout minigame = ViewBindings.findChildViewById(rootView, R.id.minigame);

      TextView minigamedescription = ViewBindings.findChildViewById(rootView, R.id.minigamedescription);

      LinearLayout minigameholder = ViewBindings.findChildViewById(rootView, R.id.minigameholder);

      RelativeLayout minigamenobuttonholder = ViewBindings.findChildViewById(rootView, R.id.minigamenobuttonholder);

      ConstraintLayout minigameoverlaylayout = ViewBindings.findChildViewById(rootView, R.id.minigameoverlaylayout);

      TextView minigametitle = ViewBindings.findChildViewById(rootView, R.id.minigametitle);

      RelativeLayout minigameyesbuttonholder = ViewBindings.findChildViewById(rootView, R.id.minigameyesbuttonholder);

      // Required checks resume here in the same pattern, so the optional group sits between
      // menulayout and nostoreholderlayout in the lookup order.
      id = R.id.nostoreholderlayout;
      RelativeLayout nostoreholderlayout = ViewBindings.findChildViewById(rootView, id);
      if (nostoreholderlayout == null) {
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
      AutofitTextView packtitle = ViewBindings.findChildViewById(rootView, id);
      if (packtitle == null) {
        break missingId;
      }

      id = R.id.piplayout;
      // Each lookup searches from the root, so the binding never checks nesting. For example,
      // piplist is found whether or not it sits inside piplayout or piplayoutholder in the layout.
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
      // RecyclerView comes from AndroidX, and the element must be that class or a subclass for
      // this assignment to succeed.
      RecyclerView piplist = ViewBindings.findChildViewById(rootView, id);
      if (piplist == null) {
        break missingId;
      }

      id = R.id.pipselectedindicator;
      ImageView pipselectedindicator = ViewBindings.findChildViewById(rootView, id);
      if (pipselectedindicator == null) {
        break missingId;
      }

      id = R.id.piptitle;
      TextView piptitle = ViewBindings.findChildViewById(rootView, id);
      if (piptitle == null) {
        break missingId;
      }

      id = R.id.prizedrawbutton;
      Button prizedrawbutton = ViewBindings.findChildViewById(rootView, id);
      if (prizedrawbutton == null) {
        break missingId;
      }

      id = R.id.prizedrawbuttonlabel;
      TextView prizedrawbuttonlabel = ViewBindings.findChildViewById(rootView, id);
      if (prizedrawbuttonlabel == null) {
        break missingId;
      }

      id = R.id.prizedrawbuttonlayout;
      RelativeLayout prizedrawbuttonlayout = ViewBindings.findChildViewById(rootView, id);
      if (prizedrawbuttonlayout == null) {
        break missingId;
      }

      id = R.id.prizedrawemailentry;
      // Needs an EditText here. A plain TextView under this id throws ClassCastException, since
      // EditText is a subclass of TextView and not the reverse.
      EditText prizedrawemailentry = ViewBindings.findChildViewById(rootView, id);
      if (prizedrawemailentry == null) {
        break missingId;
      }

      id = R.id.prizedrawemailentrylayout;
      RelativeLayout prizedrawemailentrylayout = ViewBindings.findChildViewById(rootView, id);
      if (prizedrawemailentrylayout == null) {
        break missingId;
      }

      id = R.id.prizedrawlabel;
      TextView prizedrawlabel = ViewBindings.findChildViewById(rootView, id);
      if (prizedrawlabel == null) {
        break missingId;
      }

      id = R.id.prizedrawlayout;
      LinearLayout prizedrawlayout = ViewBindings.findChildViewById(rootView, id);
      if (prizedrawlayout == null) {
        break missingId;
      }

      id = R.id.progressbar;
      // progressbar, progressbarlabel and progressbarlayout are three separate ids, each required
      // on its own. Removing any one of them fails bind, even when the other two are present.
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.progressbarlabel;
      TextView progressbarlabel = ViewBindings.findChildViewById(rootView, id);
      if (progressbarlabel == null) {
        break missingId;
      }

      id = R.id.progressbarlayout;
      RelativeLayout progressbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (progressbarlayout == null) {
        break missingId;
      }

      id = R.id.shopbuttonv2;
      Button shopbuttonv2 = ViewBindings.findChildViewById(rootView, id);
      if (shopbuttonv2 == null) {
        break missingId;
      }

      id = R.id.stdcontinuebutton;
      Button stdcontinuebutton = ViewBindings.findChildViewById(rootView, id);
      if (stdcontinuebutton == null) {
        break missingId;
      }

      id = R.id.stdcontinuebuttonadlabel;
      TextView stdcontinuebuttonadlabel = ViewBindings.findChildViewById(rootView, id);
      if (stdcontinuebuttonadlabel == null) {
        break missingId;
      }

      id = R.id.stdcontinuebuttonlabel;
      TextView stdcontinuebuttonlabel = ViewBindings.findChildViewById(rootView, id);
      if (stdcontinuebuttonlabel == null) {
        break missingId;
      }

      id = R.id.stdcontinuebuttonlayout;
      RelativeLayout stdcontinuebuttonlayout = ViewBindings.findChildViewById(rootView, id);
      if (stdcontinuebuttonlayout == null) {
        break missingId;
      }

      // The id text_volume is spelled differently from the local textVolume. If this view is
      // absent, the exception names text_volume, so that is the name to search for in the layout.
      id = R.id.text_volume;
      TextView textVolume = ViewBindings.findChildViewById(rootView, id);
      if (textVolume == null) {
        break missingId;
      }

      id = R.id.tokenbutton;
      Button tokenbutton = ViewBindings.findChildViewById(rootView, id);
      if (tokenbutton == null) {
        break missingId;
      }

      id = R.id.tokenlayout;
      RelativeLayout tokenlayout = ViewBindings.findChildViewById(rootView, id);
      if (tokenlayout == null) {
        break missingId;
      }

      id = R.id.tokentext;
      TextView tokentext = ViewBindings.findChildViewById(rootView, id);
      if (tokentext == null) {
        break missingId;
      }

      id = R.id.tokentextlayout;
      RelativeLayout tokentextlayout = ViewBindings.findChildViewById(rootView, id);
      if (tokentextlayout == null) {
        break missingId;
      }

      id = R.id.x2timerbar;
      // Last required lookup. Passing it means every required view was found, and only then does
      // construction below begin.
      ProgressBar x2timerbar = ViewBindings.findChildViewById(rootView, id);
      if (x2timerbar == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The second cast of rootView repeats the
      // one for activitylayout and cannot fail here. The arguments must follow the constructor's
      // parameter order exactly, and adding a view means adding a field, a parameter, an
      // assignment, a lookup and an argument in matching positions.
      return new ActivityBoardBinding((RelativeLayout) rootView, activitylayout,
          adLeaderboardBannerHolder, adPlayingCaption, adPlayingNotice, adRectangle, adSkip,
          adTimerBarHolder, adTimerBarRectangle, adTimerHolder, adTimerRectangle,
          audioadcaptionholder, audioadholder, audioadofferbutton, audioadoffericon,
          audiomoboverlaylayout, backbutton, backbuttonhidden, bannerlayout,
          bannerspacelayout, boardholderlayout, boardlayout, boardleaderboarddetailscaption,
          boardleaderboarddetailsrow, boardleaderboarddetailstimer,
          boardleaderboarddetailstimerholder, boardleaderboardheadercaption,
          boardleaderboardheaderrow, boardleaderboardheaderviewbutton,
          boardleaderboardheaderviewbuttonholder, boardleaderboardheaderviewbuttonlabel,
          boardleaderboardlayout, boardleaderboardplayer1name, boardleaderboardplayer1position,
          boardleaderboardplayer1profilepic, boardleaderboardplayer1row,
          boardleaderboardplayer1score, boardleaderboardplayer2name, boardleaderboardplayer2position,
          boardleaderboardplayer2profilepic, boardleaderboardplayer2row,
          boardleaderboardplayer2score, boardleaderboardplayer3name, boardleaderboardplayer3position,
          boardleaderboardplayer3profilepic, boardleaderboardplayer3row,
          boardleaderboardplayer3score, boardleaderboardplayersrow, coinbutton, coinbuttonlabelv2,
          coinbuttonshopicon, coinbuttonv2, coinholderbadgeholderlayoutv2, coinholderbadgetextv2,
          coinholderlayoutv2, coiniconlayoutv2, coinlayout, coinlayoutv2, cointext, cointextlayout,
          cointextv2, continuebutton, continuebuttonlabel, continuebuttonlayout,
          continuebuttonprogress, continuelayout, fbbutton, fbimage, fblayout, inccontinuebutton,
          inccontinuebuttoncoinamountlabel, inccontinuebuttoncoinholder, inccontinuebuttoncoinsicon,
          inccontinuebuttonholder, inccontinuebuttonholderlayout, inccontinuebuttonlabel,
          inccontinuebuttonlayout, inccontinuebuttonpacksicon, inccontinuewithadbutton,
          inccontinuewithadbuttoncaptionlabel, inccontinuewithadbuttonicon,
          inccontinuewithadbuttonlabel, inccontinuewithadbuttonlayout, leaderboardbutton,
          leaderboardholderlayout, leaderboardlayout, leaderboardtext, mainlayout, menulayout,
          minigame, minigamedescription, minigameholder, minigamenobuttonholder,
          minigameoverlaylayout, minigametitle, minigameyesbuttonholder, nostoreholderlayout,
          overlaylayout, packimage, packlevel, packtitle, piplayout, piplayoutholder, piplist,
          pipselectedindicator, piptitle, prizedrawbutton, prizedrawbuttonlabel,
          prizedrawbuttonlayout, prizedrawemailentry, prizedrawemailentrylayout, prizedrawlabel,
          prizedrawlayout, progressbar, progressbarlabel, progressbarlayout, shopbuttonv2, stdcontinuebutton,
          stdcontinuebuttonadlabel, stdcontinuebuttonlabel, stdcontinuebuttonlayout, textVolume,
          tokenbutton, tokenlayout, tokentext, tokentextlayout, x2timerbar);
    }
    // This line runs only after a break out of the block above, so id holds the resource id of the
    // first required view that was absent. Views later in the order are never checked, so adding
    // one reported view to the layout can expose the next missing one on the following run.
    // getResourceName returns the package:type/entry form, so an absent back button gives "Missing
    // required view with ID: com.zalrilor.onehundredpicsquiz:id/backbutton".
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat joins the fixed prefix and the resource name. NullPointerException is
    // unchecked, so callers of bind or of either inflate method are not forced by the compiler to
    // handle a layout missing a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

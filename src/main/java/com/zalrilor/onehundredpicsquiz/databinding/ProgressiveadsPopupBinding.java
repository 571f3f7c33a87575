/*
 * Gives typed access to the views of the progressiveads_popup layout, so callers need not look
 * each one up by id. Both inflate methods build the view tree and pass it to bind. bind finds
 * fifteen child views by id, stops at the first one that is absent, and otherwise hands them and
 * the root to the private constructor. An instance only holds these references; it keeps no other
 * state and never changes the views.
 */
package com.zalrilor.onehundredpicsquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrilor.onehundredpicsquiz.R;

import me.grantland.widget.AutofitTextView;

public final class ProgressiveadsPopupBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to RelativeLayout, so
   * a root of another type fails there before any instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closebutton;

  @NonNull
  public final ListView listview;

  @NonNull
  public final RelativeLayout popupbackgroundlayout;

  @NonNull
  public final TextView popupchallengetitle;

  @NonNull
  public final TextView popupchallengetitleshadow;

  @NonNull
  public final RelativeLayout popuplayout;

  @NonNull
  public final ConstraintLayout popupmainlayout;

  @NonNull
  public final ImageView popuptitleimage;

  @NonNull
  public final LinearLayout pushpopup;

  @NonNull
  public final Button pushpopupLaterbutton;

  @NonNull
  public final AutofitTextView pushpopupText;

  @NonNull
  public final Button pushpopupYesbutton;

  @NonNull
  public final RelativeLayout pushpopupholder;

  @NonNull
  public final RelativeLayout resettimerlayout;

  @NonNull
  public final TextView resettimertext;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each public field is non-null
   * for the life of the object.
   */
  private ProgressiveadsPopupBinding(@NonNull RelativeLayout rootView, @NonNull Button closebutton,
      @NonNull ListView listview, @NonNull RelativeLayout popupbackgroundlayout,
      @NonNull TextView popupchallengetitle, @NonNull TextView popupchallengetitleshadow,
      @NonNull RelativeLayout popuplayout, @NonNull ConstraintLayout popupmainlayout,
      @NonNull ImageView popuptitleimage, @NonNull LinearLayout pushpopup,
      @NonNull Button pushpopupLaterbutton, @NonNull AutofitTextView pushpopupText,
      @NonNull Button pushpopupYesbutton, @NonNull RelativeLayout pushpopupholder,
      @NonNull RelativeLayout resettimerlayout, @NonNull TextView resettimertext) {
    this.rootView = rootView;
    this.closebutton = closebutton;
    this.listview = listview;
    this.popupbackgroundlayout = popupbackgroundlayout;
    this.popupchallengetitle = popupchallengetitle;
    this.popupchallengetitleshadow = popupchallengetitleshadow;
    this.popuplayout = popuplayout;
    this.popupmainlayout = popupmainlayout;
    this.popuptitleimage = popuptitleimage;
    this.pushpopup = pushpopup;
    this.pushpopupLaterbutton = pushpopupLaterbutton;
    this.pushpopupText = pushpopupText;
    this.pushpopupYesbutton = pushpopupYesbutton;
    this.pushpopupholder = pushpopupholder;
    this.resettimerlayout = resettimerlayout;
    this.resettimertext = resettimertext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was given to bind; putting it on screen is left to the caller
    // unless inflate attached it.
    return rootView;
  }

  @NonNull
  public static ProgressiveadsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout parameters for the root, so the root's
    // layout attributes from the XML are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressiveadsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.progressiveads_popup, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressiveadsPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each failed lookup breaks out of this block, which skips the return and falls through to the
    // throw below.
    missingId: {
      // The order of these lookups decides which id is reported: if both closebutton and
      // resettimertext were absent, the message would name closebutton.
      id = R.id.closebutton;
      // findChildViewById searches below rootView and returns null when no view has the id; its
      // result type is inferred from this variable, so a view with the id but a different class
      // fails with ClassCastException here.
      Button closebutton = ViewBindings.findChildViewById(rootView, id);
      if (closebutton == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.popupbackgroundlayout;
      RelativeLayout popupbackgroundlayout = ViewBindings.findChildViewById(rootView, id);
      if (popupbackgroundlayout == null) {
        break missingId;
      }

      id = R.id.popupchallengetitle;
      TextView popupchallengetitle = ViewBindings.findChildViewById(rootView, id);
      if (popupchallengetitle == null) {
        break missingId;
      }

      id = R.id.popupchallengetitleshadow;
      TextView popupchallengetitleshadow = ViewBindings.findChildViewById(rootView, id);
      if (popupchallengetitleshadow == null) {
        break missingId;
      }

      id = R.id.popuplayout;
      RelativeLayout popuplayout = ViewBindings.findChildViewById(rootView, id);
      if (popuplayout == null) {
        break missingId;
      }

      id = R.id.popupmainlayout;
      ConstraintLayout popupmainlayout = ViewBindings.findChildViewById(rootView, id);
      if (popupmainlayout == null) {
        break missingId;
      }

      id = R.id.popuptitleimage;
      ImageView popuptitleimage = ViewBindings.findChildViewById(rootView, id);
      if (popuptitleimage == null) {
        break missingId;
      }

      id = R.id.pushpopup;
      LinearLayout pushpopup = ViewBindings.findChildViewById(rootView, id);
      if (pushpopup == null) {
        break missingId;
      }

      id = R.id.pushpopup_laterbutton;
      Button pushpopupLaterbutton = ViewBindings.findChildViewById(rootView, id);
      if (pushpopupLaterbutton == null) {
        break missingId;
      }

      id = R.id.pushpopup_text;
      AutofitTextView pushpopupText = ViewBindings.findChildViewById(rootView, id);
      if (pushpopupText == null) {
        break missingId;
      }

      id = R.id.pushpopup_yesbutton;
      Button pushpopupYesbutton = ViewBindings.findChildViewById(rootView, id);
      if (pushpopupYesbutton == null) {
        break missingId;
      }

      id = R.id.pushpopupholder;
      RelativeLayout pushpopupholder = ViewBindings.findChildViewById(rootView, id);
      if (pushpopupholder == null) {
        break missingId;
      }

      id = R.id.resettimerlayout;
      RelativeLayout resettimerlayout = ViewBindings.findChildViewById(rootView, id);
      if (resettimerlayout == null) {
        break missingId;
      }

      id = R.id.resettimertext;
      TextView resettimertext = ViewBindings.findChildViewById(rootView, id);
      if (resettimertext == null) {
        break missingId;
      }

      return new ProgressiveadsPopupBinding((RelativeLayout) rootView, closebutton, listview,
          popupbackgroundlayout, popupchallengetitle, popupchallengetitleshadow, popuplayout,
          popupmainlayout, popuptitleimage, pushpopup, pushpopupLaterbutton, pushpopupText,
          pushpopupYesbutton, pushpopupholder, resettimerlayout, resettimertext);
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

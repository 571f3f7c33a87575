/*
 * Binds the four views of a carousel item. It looks them up under a given root and fails with a
 * NullPointerException naming the first absent ID. inflate adds the item layout's views straight
 * into the parent and then binds the parent itself, so getRoot returns that parent and not a
 * separate item view.
 */
package com.zalrilor.onehundredpicsquiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrilor.onehundredpicsquiz.R;

public final class CarouselitemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView itemCompleteImage;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final RelativeLayout itemholder;

  @NonNull
  public final ImageView magIcon;

  private CarouselitemBinding(@NonNull View rootView, @NonNull ImageView itemCompleteImage,
      @NonNull ImageView itemImage, @NonNull RelativeLayout itemholder, @NonNull ImageView magIcon) {
    this.rootView = rootView;
    this.itemCompleteImage = itemCompleteImage;
    this.itemImage = itemImage;
    this.itemholder = itemholder;
    this.magIcon = magIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the layout's views are inflated into it directly. The explicit
   * check turns a null parent into an immediate NullPointerException with the message "parent".
   */
  @NonNull
  public static CarouselitemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.carouselitem, parent);
    return bind(parent);
  }

  @NonNull
  public static CarouselitemBinding bind(@NonNull View rootView) {
    int id;
    // Uses the same labelled-block pattern as the activity binding. The first null lookup breaks
    // out with id still set to that view's ID, and the two lines after the block report it by
    // resource name.
    missingId: {
      id = R.id.item_complete_image;
      ImageView itemCompleteImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCompleteImage == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemholder;
      RelativeLayout itemholder = ViewBindings.findChildViewById(rootView, id);
      if (itemholder == null) {
        break missingId;
      }

      id = R.id.mag_icon;
      ImageView magIcon = ViewBindings.findChildViewById(rootView, id);
      if (magIcon == null) {
        break missingId;
      }

      return new CarouselitemBinding(rootView, itemCompleteImage, itemImage, itemholder, magIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

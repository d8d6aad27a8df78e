/*
 * Holds direct references to the child views of the bookmark row layout, so callers can fill a row
 * without searching its view tree again. Both inflate overloads end in bind, which resolves all
 * eleven children in a fixed order and either returns a fully populated instance or throws, so no
 * field is ever null. The references are final and set once by the private constructor, which ties
 * each binding to the one view tree it was built from.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import no.priteria.nrkut.R;

public final class ListitemBookmarkBinding implements ViewBinding {
  /**
   * Top view of the row. bind casts the given root to RelativeLayout, so a root of another type
   * fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookmarkButton;

  /**
   * Found under R.id.cell. findChildViewById is generic, so a view with this ID but of another
   * type throws ClassCastException in bind instead of being treated as missing.
   */
  @NonNull
  public final RelativeLayout cell;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final CardView localButton;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView sjekkUtIcon;

  @NonNull
  public final TextView sjekkUtText;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind, which has already checked every view, is the only way to create an instance.
   */
  private ListitemBookmarkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bookmarkButton,
      @NonNull RelativeLayout cell, @NonNull TextView distance, @NonNull ImageView icon,
      @NonNull SimpleDraweeView image, @NonNull CardView localButton,
      @NonNull ImageView locationIcon, @NonNull ImageView sjekkUtIcon,
      @NonNull TextView sjekkUtText, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.cell = cell;
    this.distance = distance;
    this.icon = icon;
    this.image = image;
    this.localButton = localButton;
    this.locationIcon = locationIcon;
    this.sjekkUtIcon = sjekkUtIcon;
    this.sjekkUtText = sjekkUtText;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no layout params from the row's layout_ attributes,
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static ListitemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ListitemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching and returning the parent, so root is
    // always the inflated row; parent still supplies layout params.
    View root = inflater.inflate(R.layout.listitem_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical field order. If both cell and title are absent, only cell appears
   * in the exception.
   */
  @NonNull
  public static ListitemBookmarkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID just tried.
    // Only a complete set reaches the return inside it.
    missingId: {
      id = R.id.bookmarkButton;
      ImageView bookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.cell;
      RelativeLayout cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.localButton;
      CardView localButton = ViewBindings.findChildViewById(rootView, id);
      if (localButton == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.sjekkUtIcon;
      ImageView sjekkUtIcon = ViewBindings.findChildViewById(rootView, id);
      if (sjekkUtIcon == null) {
        break missingId;
      }

      id = R.id.sjekkUtText;
      TextView sjekkUtText = ViewBindings.findChildViewById(rootView, id);
      if (sjekkUtText == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListitemBookmarkBinding((RelativeLayout) rootView, bookmarkButton, cell, distance,
          icon, image, localButton, locationIcon, sjekkUtIcon, sjekkUtText, subTitle, title);
    }
    // getResourceName gives the package:type/entry form, so a missing title is reported with a
    // name ending in :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

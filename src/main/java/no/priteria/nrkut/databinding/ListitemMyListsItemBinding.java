/*
 * Wraps one inflated list-item layout, rooted at a RelativeLayout, and exposes its thirteen child
 * views as final fields so callers do not need repeated findViewById calls. Callers start from one
 * of the static inflate methods, which inflate the layout and pass its root to bind, or they call
 * bind directly on a view that is already inflated. bind looks up every child in a fixed order and
 * builds the binding through the private constructor only when all of them are found. Once built,
 * a binding never changes and holds nothing beyond these view references.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import no.priteria.nrkut.R;

public final class ListitemMyListsItemBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, already cast to RelativeLayout; getRoot returns
   * exactly this instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cell;

  @NonNull
  public final TextView distanceFromMeText;

  @NonNull
  public final TextView entityDetails;

  @NonNull
  public final ImageView entityImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final ImageView overflow;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout sjekkUTProgress;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView waymarkIcon;

  @NonNull
  public final TextView waymarkText;

  private ListitemMyListsItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cell,
      @NonNull TextView distanceFromMeText, @NonNull TextView entityDetails,
      @NonNull ImageView entityImage, @NonNull Guideline guideline,
      @NonNull SimpleDraweeView image, @NonNull ImageView locationImage,
      @NonNull ImageView overflow, @NonNull TextView progressText,
      @NonNull LinearLayout sjekkUTProgress, @NonNull TextView title,
      @NonNull ImageView waymarkIcon, @NonNull TextView waymarkText) {
    this.rootView = rootView;
    this.cell = cell;
    this.distanceFromMeText = distanceFromMeText;
    this.entityDetails = entityDetails;
    this.entityImage = entityImage;
    this.guideline = guideline;
    this.image = image;
    this.locationImage = locationImage;
    this.overflow = overflow;
    this.progressText = progressText;
    this.sjekkUTProgress = sjekkUTProgress;
    this.title = title;
    this.waymarkIcon = waymarkIcon;
    this.waymarkText = waymarkText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMyListsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMyListsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view; the inflater then returns the layout's own root instead of
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.listitem_my_lists_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMyListsItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id first and breaks out of this labeled block on a null result, so control
    // reaches the code after the block only when a view is missing, and id then names the first
    // missing view. For example, if the layout lacks R.id.guideline, the lookups for cell through
    // entityImage succeed, guideline comes back null, id stays R.id.guideline, and image and the
    // views after it are never searched.
    missingId: {
      id = R.id.cell;
      // findChildViewById searches below rootView for the id, and its result is assigned to the
      // declared type, so a view of another class under this id fails with ClassCastException
      // rather than giving null.
      CardView cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }

      id = R.id.distanceFromMeText;
      TextView distanceFromMeText = ViewBindings.findChildViewById(rootView, id);
      if (distanceFromMeText == null) {
        break missingId;
      }

      id = R.id.entityDetails;
      TextView entityDetails = ViewBindings.findChildViewById(rootView, id);
      if (entityDetails == null) {
        break missingId;
      }

      id = R.id.entityImage;
      ImageView entityImage = ViewBindings.findChildViewById(rootView, id);
      if (entityImage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.locationImage;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.overflow;
      ImageView overflow = ViewBindings.findChildViewById(rootView, id);
      if (overflow == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.sjekkUTProgress;
      LinearLayout sjekkUTProgress = ViewBindings.findChildViewById(rootView, id);
      if (sjekkUTProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.waymarkIcon;
      ImageView waymarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (waymarkIcon == null) {
        break missingId;
      }

      id = R.id.waymarkText;
      TextView waymarkText = ViewBindings.findChildViewById(rootView, id);
      if (waymarkText == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups have succeeded; the cast requires the
      // root itself to be a RelativeLayout and throws ClassCastException otherwise.
      return new ListitemMyListsItemBinding((RelativeLayout) rootView, cell, distanceFromMeText,
          entityDetails, entityImage, guideline, image, locationImage, overflow, progressText,
          sjekkUTProgress, title, waymarkIcon, waymarkText);
    }
    // Converts the numeric id to its package:type/entry name, e.g. "no.priteria.nrkut:id/title", so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than returned as null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the follow-list row layout, giving typed access to its eleven children, among them a card
 * cell, image views, texts and a progress container. Either inflate overload creates the row from
 * R.layout.listitem_follow_list_item and calls bind, and bind can also wrap a row that is already
 * inflated. bind checks every child in a fixed order and returns only a complete binding;
 * otherwise it throws. Each public field is therefore non-null once an instance exists.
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

public final class ListitemFollowListItemBinding implements ViewBinding {
  /**
   * Row root. bind casts its argument to RelativeLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookmarkButton;

  /**
   * Typed as CardView here. Because the lookup is generic, a view under R.id.cell of another type
   * throws ClassCastException in bind rather than counting as missing.
   */
  @NonNull
  public final CardView cell;

  @NonNull
  public final TextView distanceFromMeText;

  @NonNull
  public final TextView entityDetails;

  @NonNull
  public final ImageView entityImage;

  /**
   * A ConstraintLayout helper that is not drawn. It is still required, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ImageView locationImage;

  /**
   * Looked up under R.id.progress_text; the field name is the camel-cased form of that ID.
   */
  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout sjekkUTProgress;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind, after all lookups succeed, can construct an instance.
   */
  private ListitemFollowListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bookmarkButton, @NonNull CardView cell,
      @NonNull TextView distanceFromMeText, @NonNull TextView entityDetails,
      @NonNull ImageView entityImage, @NonNull Guideline guideline,
      @NonNull SimpleDraweeView image, @NonNull ImageView locationImage,
      @NonNull TextView progressText, @NonNull LinearLayout sjekkUTProgress,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.cell = cell;
    this.distanceFromMeText = distanceFromMeText;
    this.entityDetails = entityDetails;
    this.entityImage = entityImage;
    this.guideline = guideline;
    this.image = image;
    this.locationImage = locationImage;
    this.progressText = progressText;
    this.sjekkUTProgress = sjekkUTProgress;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemFollowListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemFollowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row comes back rather than parent. When attachToParent is
    // true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.listitem_follow_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemFollowListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves this block with id set to the ID just tried. The order,
    // bookmarkButton, cell, distanceFromMeText and so on down to title, decides which absence is
    // reported when several are missing.
    missingId: {
      id = R.id.bookmarkButton;
      ImageView bookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.cell;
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

      return new ListitemFollowListItemBinding((RelativeLayout) rootView, bookmarkButton, cell,
          distanceFromMeText, entityDetails, entityImage, guideline, image, locationImage,
          progressText, sjekkUTProgress, title);
    }
    // getResourceName gives package:type/entry, so a missing progress text is reported under a
    // name ending in :id/progress_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

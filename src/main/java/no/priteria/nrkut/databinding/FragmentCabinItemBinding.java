/*
 * Gives typed access to the views of the fragment_cabin_item layout. inflate builds the layout and
 * hands its root to bind. bind looks up each required child by id in a fixed order and passes the
 * results to the private constructor, which only stores them. A lookup that returns null ends bind
 * with an exception naming the missing id, so a returned binding never holds a null view. The root
 * must be a LinearLayout, since bind casts it without a check.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import no.priteria.nrkut.R;

public final class FragmentCabinItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets sheet to this same object, so the two fields always refer to
   * one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView bookmarkButton;

  @NonNull
  public final NestedScrollView detailedView;

  @NonNull
  public final View dragHandler;

  @NonNull
  public final View extraTopSpace;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout noInternetSection;

  @NonNull
  public final LinearLayout noInternetTitle;

  @NonNull
  public final ComposeView pictures;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Not found by id: bind assigns the root view itself here, so changes made through sheet act on
   * getRoot().
   */
  @NonNull
  public final LinearLayout sheet;

  /**
   * A ViewStub removes itself from the hierarchy once it is inflated, so bind can find it only
   * while it is still uninflated; binding a tree after the stub was inflated throws.
   */
  @NonNull
  public final ViewStub stub;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topView;

  @NonNull
  public final ShapeableImageView upDownButton;

  /**
   * Private so instances come only from bind, which has already checked every view for null before
   * calling this.
   */
  private FragmentCabinItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView bookmarkButton, @NonNull NestedScrollView detailedView,
      @NonNull View dragHandler, @NonNull View extraTopSpace, @NonNull ConstraintLayout header,
      @NonNull ConstraintLayout noInternetSection, @NonNull LinearLayout noInternetTitle,
      @NonNull ComposeView pictures, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout sheet, @NonNull ViewStub stub,
      @NonNull TextView title, @NonNull View topView, @NonNull ShapeableImageView upDownButton) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.detailedView = detailedView;
    this.dragHandler = dragHandler;
    this.extraTopSpace = extraTopSpace;
    this.header = header;
    this.noInternetSection = noInternetSection;
    this.noInternetTitle = noInternetTitle;
    this.pictures = pictures;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.sheet = sheet;
    this.stub = stub;
    this.title = title;
    this.topView = topView;
    this.upDownButton = upDownButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabinItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to build layout params from, so those set on
    // the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so the call returns the layout's own root, not the
    // parent, which is what bind needs; passing parent still lets the inflater create matching
    // layout params.
    View root = inflater.inflate(R.layout.fragment_cabin_item, parent, false);
    // Attached by hand here instead; parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break out of the block below it names the
    // view that was missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path; only reaching its
    // end returns a binding. Lookups stop at the first missing view, e.g. with both title and
    // topView absent, the message names title because it is checked first.
    missingId: {
      id = R.id.bookmarkButton;
      ShapeableImageView bookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.detailedView;
      NestedScrollView detailedView = ViewBindings.findChildViewById(rootView, id);
      if (detailedView == null) {
        break missingId;
      }

      id = R.id.dragHandler;
      View dragHandler = ViewBindings.findChildViewById(rootView, id);
      if (dragHandler == null) {
        break missingId;
      }

      id = R.id.extraTopSpace;
      View extraTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (extraTopSpace == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.noInternetSection;
      ConstraintLayout noInternetSection = ViewBindings.findChildViewById(rootView, id);
      if (noInternetSection == null) {
        break missingId;
      }

      id = R.id.noInternetTitle;
      LinearLayout noInternetTitle = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTitle == null) {
        break missingId;
      }

      id = R.id.pictures;
      ComposeView pictures = ViewBindings.findChildViewById(rootView, id);
      if (pictures == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, so a root that is not a
      // LinearLayout throws ClassCastException here, before stub, title, topView and upDownButton
      // are checked.
      LinearLayout sheet = (LinearLayout) rootView;

      id = R.id.stub;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.upDownButton;
      ShapeableImageView upDownButton = ViewBindings.findChildViewById(rootView, id);
      if (upDownButton == null) {
        break missingId;
      }

      return new FragmentCabinItemBinding((LinearLayout) rootView, bookmarkButton, detailedView,
          dragHandler, extraTopSpace, header, noInternetSection, noInternetTitle, pictures,
          progressBar, relativeLayout, sheet, stub, title, topView, upDownButton);
    }
    // The name comes in full form, e.g. "no.priteria.nrkut:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; ids later in the order are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

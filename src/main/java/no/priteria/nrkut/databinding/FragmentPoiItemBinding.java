/*
 * Binds the fragment_poi_item layout to typed fields. It is a LinearLayout root with a header,
 * drag handle, title, buttons, progress bar, a scrolling detail view, a no-internet section, a
 * Compose host and a ViewStub. inflate creates the layout and passes its root to bind, which can
 * also be given a root inflated elsewhere. bind checks fourteen children below the root in a fixed
 * order and constructs the binding only after every one is found. The first missing id ends the
 * lookups and is reported in a NullPointerException.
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

/**
 * Only bind calls the private constructor, so each of the fifteen public fields holds a view that
 * existed when the binding was made.
 */
public final class FragmentPoiItemBinding implements ViewBinding {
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

  /**
   * A ComposeView, which hosts Compose UI inside this view hierarchy once content is set on it.
   */
  @NonNull
  public final ComposeView pictures;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Same object as the root; bind casts the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout sheet;

  /**
   * Holds the stub as found at bind time. A ViewStub removes itself from the hierarchy when it
   * inflates, so after that this field no longer points at a view in the tree.
   */
  @NonNull
  public final ViewStub stub;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topView;

  @NonNull
  public final ShapeableImageView upDownButton;

  private FragmentPoiItemBinding(@NonNull LinearLayout rootView,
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
  public static FragmentPoiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root bind needs;
    // with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_poi_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoiItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookups run in this order, so the first missing id in the sequence is the one
      // reported, even if later views are also absent.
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

      // findChildViewById only searches below the root, so the root itself is taken by cast. A
      // root that is not a LinearLayout throws a ClassCastException here, but only after the ten
      // earlier lookups have passed.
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

      // Reached after all fourteen lookups. sheet and the root argument are the same object, each
      // cast once.
      return new FragmentPoiItemBinding((LinearLayout) rootView, bookmarkButton, detailedView,
          dragHandler, extraTopSpace, header, noInternetSection, noInternetTitle, pictures,
          progressBar, relativeLayout, sheet, stub, title, topView, upDownButton);
    }
    // Only a break reaches here. If, say, noInternetTitle is missing, the lookups stop right after
    // noInternetSection, and the message ends with the resource name of R.id.noInternetTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

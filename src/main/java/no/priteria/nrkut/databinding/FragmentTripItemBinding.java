/*
 * Binds the views of the trip item layout to typed final fields, so callers can reach each one
 * without repeated id lookups. Either inflate overload builds the layout's view tree and passes
 * its root to bind. bind looks up every required child by id in a fixed order and hands them all
 * to the private constructor. If any child is missing, bind stops at the first one and throws, so
 * a binding that is returned has every field filled. The root must be a LinearLayout, and the
 * sheet field holds that same root object rather than a looked-up child.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import no.priteria.nrkut.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * points into the single tree given to bind, so a freshly inflated tree needs a new binding.
 */
public final class FragmentTripItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView bookmarkButton;

  @NonNull
  public final View bottomHorizontalLine;

  @NonNull
  public final NestedScrollView detailedView;

  @NonNull
  public final View dragHandler;

  @NonNull
  public final ImageView elevIcon;

  @NonNull
  public final View extraTopSpace;

  @NonNull
  public final View firstVerticalLine;

  @NonNull
  public final ShapeableImageView gradingIcon;

  @NonNull
  public final TextView gradingText;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView lengthIcon;

  @NonNull
  public final TextView lengthText;

  @NonNull
  public final ConstraintLayout noInternetSection;

  @NonNull
  public final LinearLayout noInternetTitle;

  @NonNull
  public final ComposeView pictures;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Filled without a lookup: bind assigns the root itself here, so sheet and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout sheet;

  /**
   * Holds the ViewStub as it was at bind time. The field is final, so it still refers to the stub
   * object after the stub is inflated and removed from the hierarchy.
   */
  @NonNull
  public final ViewStub stub;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topHorizontalLine;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView totalElev;

  @NonNull
  public final ShapeableImageView upDownButton;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Only assigns fields and checks nothing. It relies on bind having already found every argument
   * non-null.
   */
  private FragmentTripItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView bookmarkButton, @NonNull View bottomHorizontalLine,
      @NonNull NestedScrollView detailedView, @NonNull View dragHandler,
      @NonNull ImageView elevIcon, @NonNull View extraTopSpace, @NonNull View firstVerticalLine,
      @NonNull ShapeableImageView gradingIcon, @NonNull TextView gradingText,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ConstraintLayout header, @NonNull ImageView lengthIcon, @NonNull TextView lengthText,
      @NonNull ConstraintLayout noInternetSection, @NonNull LinearLayout noInternetTitle,
      @NonNull ComposeView pictures, @NonNull ImageView positionIcon,
      @NonNull TextView positionText, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout sheet, @NonNull ViewStub stub,
      @NonNull TextView title, @NonNull View topHorizontalLine, @NonNull View topView,
      @NonNull TextView totalElev, @NonNull ShapeableImageView upDownButton, @NonNull View view,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.bottomHorizontalLine = bottomHorizontalLine;
    this.detailedView = detailedView;
    this.dragHandler = dragHandler;
    this.elevIcon = elevIcon;
    this.extraTopSpace = extraTopSpace;
    this.firstVerticalLine = firstVerticalLine;
    this.gradingIcon = gradingIcon;
    this.gradingText = gradingText;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.header = header;
    this.lengthIcon = lengthIcon;
    this.lengthText = lengthText;
    this.noInternetSection = noInternetSection;
    this.noInternetTitle = noInternetTitle;
    this.pictures = pictures;
    this.positionIcon = positionIcon;
    this.positionText = positionText;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.sheet = sheet;
    this.stub = stub;
    this.title = title;
    this.topHorizontalLine = topHorizontalLine;
    this.topView = topView;
    this.totalElev = totalElev;
    this.upDownButton = upDownButton;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to resolve
    // against. The returned tree is detached, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_trip_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root is added before bind runs, so if bind throws, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can still throw if the inflated layout resource lacks one of the ids that bind expects.
    return bind(root);
  }

  /**
   * Accepts any view under which every id below can be found. The lookups run in the order
   * written, so when several views are missing, the error names the earliest one in this list.
   */
  @NonNull
  public static FragmentTripItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block gives every failure a single exit. A break skips the constructor call and
    // falls through to the throw below, with id still holding the failed lookup.
    missingId: {
      id = R.id.bookmarkButton;
      // findChildViewById is generic in its return type, so the declared type here decides the
      // cast. A view with this id but a different class fails with ClassCastException, not with
      // the missing-view message.
      ShapeableImageView bookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.bottomHorizontalLine;
      View bottomHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomHorizontalLine == null) {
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

      id = R.id.elevIcon;
      ImageView elevIcon = ViewBindings.findChildViewById(rootView, id);
      if (elevIcon == null) {
        break missingId;
      }

      id = R.id.extraTopSpace;
      View extraTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (extraTopSpace == null) {
        break missingId;
      }

      id = R.id.firstVerticalLine;
      View firstVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (firstVerticalLine == null) {
        break missingId;
      }

      id = R.id.gradingIcon;
      ShapeableImageView gradingIcon = ViewBindings.findChildViewById(rootView, id);
      if (gradingIcon == null) {
        break missingId;
      }

      id = R.id.gradingText;
      TextView gradingText = ViewBindings.findChildViewById(rootView, id);
      if (gradingText == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lengthIcon;
      ImageView lengthIcon = ViewBindings.findChildViewById(rootView, id);
      if (lengthIcon == null) {
        break missingId;
      }

      id = R.id.lengthText;
      TextView lengthText = ViewBindings.findChildViewById(rootView, id);
      if (lengthText == null) {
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

      id = R.id.positionIcon;
      ImageView positionIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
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

      // This cast takes the place of a lookup for sheet. A root that is not a LinearLayout throws
      // ClassCastException here, after the twenty-two lookups above have passed, instead of the
      // missing-view exception.
      LinearLayout sheet = (LinearLayout) rootView;

      id = R.id.stub;
      // A ViewStub leaves its parent when inflated. Binding a tree whose stub has already been
      // inflated therefore stops here and reports the stub's id.
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topHorizontalLine;
      View topHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (topHorizontalLine == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.totalElev;
      TextView totalElev = ViewBindings.findChildViewById(rootView, id);
      if (totalElev == null) {
        break missingId;
      }

      id = R.id.upDownButton;
      ShapeableImageView upDownButton = ViewBindings.findChildViewById(rootView, id);
      if (upDownButton == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. rootView is cast again for the root field, giving
      // the same object already stored as sheet.
      return new FragmentTripItemBinding((LinearLayout) rootView, bookmarkButton,
          bottomHorizontalLine, detailedView, dragHandler, elevIcon, extraTopSpace,
          firstVerticalLine, gradingIcon, gradingText, guideline1, guideline2, guideline3, header,
          lengthIcon, lengthText, noInternetSection, noInternetTitle, pictures, positionIcon,
          positionText, progressBar, relativeLayout, sheet, stub, title, topHorizontalLine, topView,
          totalElev, upDownButton, view, view2, view3);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing title view gives a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind's @NonNull result holds on every normal return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

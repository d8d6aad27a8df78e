/*
 * Gives typed access to the children of the fragment_route_item layout, whose root is a
 * LinearLayout: texts and icons, buttons, guidelines, a scroll view, a compose view and a view
 * stub. Either inflate overload inflates the layout and calls bind, and bind may also be called
 * directly on a root inflated elsewhere. bind resolves twenty-six ids one by one in a fixed order
 * and stops at the first absent one, throwing a NullPointerException that names it, so a binding
 * exists only when all of them were found. The root is stored twice, as rootView and as sheet.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * All fields are final and set once by the private constructor, which bind calls only after every
 * lookup succeeded.
 */
public final class FragmentRouteItemBinding implements ViewBinding {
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

  /**
   * Guidelines are constraint helpers that draw nothing, yet they are bound like any other child,
   * and a missing one fails bind the same way.
   */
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

  /**
   * A ComposeView hosts Compose UI inside this view layout; bind only finds it and sets no content
   * on it.
   */
  @NonNull
  public final ComposeView pictures;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Not a child found by id: bind assigns the root itself, so this is the same object as
   * getRoot().
   */
  @NonNull
  public final LinearLayout sheet;

  /**
   * Holds the ViewStub as found at bind time; once a ViewStub is inflated it removes itself from
   * its parent, so from then on this reference points at a view outside the tree.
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

  /**
   * Takes the root plus the twenty-seven fields in alphabetical order, matching the argument list
   * in bind; since seven parameters share the plain View type, swapping two of them would still
   * compile but bind the wrong views.
   */
  private FragmentRouteItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView bookmarkButton, @NonNull View bottomHorizontalLine,
      @NonNull NestedScrollView detailedView, @NonNull View dragHandler, @NonNull ImageView elevIcon,
      @NonNull View extraTopSpace, @NonNull View firstVerticalLine,
      @NonNull ShapeableImageView gradingIcon, @NonNull TextView gradingText,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ConstraintLayout header, @NonNull ImageView lengthIcon,
      @NonNull TextView lengthText, @NonNull ComposeView pictures,
      @NonNull ImageView positionIcon, @NonNull TextView positionText,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout sheet, @NonNull ViewStub stub,
      @NonNull TextView title, @NonNull View topHorizontalLine, @NonNull View topView,
      @NonNull TextView totalElev, @NonNull ShapeableImageView upDownButton, @NonNull View view) {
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
    this.pictures = pictures;
    this.positionIcon = positionIcon;
    this.positionText = positionText;
    this.relativeLayout = relativeLayout;
    this.sheet = sheet;
    this.stub = stub;
    this.title = title;
    this.topHorizontalLine = topHorizontalLine;
    this.topView = topView;
    this.totalElev = totalElev;
    this.upDownButton = upDownButton;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays unattached and the inflater has no container to
   * build layout params from.
   */
  @NonNull
  public static FragmentRouteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from the
    // container without adding the view; the conditional addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_route_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from inflate or from elsewhere, as long as all twenty-six ids sit in its tree
   * and it is a LinearLayout; nothing is created or changed, only looked up.
   */
  @NonNull
  public static FragmentRouteItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Lookup order decides which id gets reported: with title and view both missing, the break
    // happens at title, since it is searched first, and view is never tried.
    missingId: {
      id = R.id.bookmarkButton;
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

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // sheet sits between relativeLayout and stub in the constructor's order; it is the root
      // itself, needs no lookup, and can fail here only through the cast, which throws
      // ClassCastException for a root that is not a LinearLayout.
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

      // Reached only after all twenty-six lookups returned non-null; the root is cast here and
      // also passed as sheet, so both arguments are the same LinearLayout.
      return new FragmentRouteItemBinding((LinearLayout) rootView, bookmarkButton,
          bottomHorizontalLine, detailedView, dragHandler, elevIcon, extraTopSpace, firstVerticalLine,
          gradingIcon, gradingText, guideline1, guideline2, guideline3, header, lengthIcon,
          lengthText, pictures, positionIcon, positionText, relativeLayout, sheet, stub, title,
          topHorizontalLine, topView, totalElev, upDownButton, view);
    }
    // The id comes from R, so getResourceName resolves it. For example, a missing title reads
    // "Missing required view with ID: no.priteria.nrkut:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning, so it never returns null and callers need no null check on
    // its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

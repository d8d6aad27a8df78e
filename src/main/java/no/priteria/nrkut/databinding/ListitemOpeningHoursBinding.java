/*
 * Binds a list-item layout rooted at a ConstraintLayout to five fields: three TextViews and two
 * Guidelines. The inflate overloads inflate the layout and pass the root to bind, which finds each
 * child and builds the binding only when all five exist. If any child is missing, bind throws an
 * exception naming it instead of returning a binding.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.priteria.nrkut.R;

public final class ListitemOpeningHoursBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns the root with that type and callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView serviceLevel;

  /**
   * Reached only through bind once all five views have been found, so no field is ever null.
   */
  private ListitemOpeningHoursBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull TextView key,
      @NonNull TextView serviceLevel) {
    this.rootView = rootView;
    this.date = date;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.key = key;
    this.serviceLevel = serviceLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemOpeningHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemOpeningHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated against parent but not attached to it, so the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.listitem_opening_hours, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemOpeningHoursBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A null lookup breaks out with id set to that view's id. For example, if guideline2 is
    // missing, date and guideline1 are found, id stays R.id.guideline2, and key and serviceLevel
    // are not looked up.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Guidelines are views in the hierarchy, so they are looked up and required just like the
      // text views.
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

      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.serviceLevel;
      TextView serviceLevel = ViewBindings.findChildViewById(rootView, id);
      if (serviceLevel == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListitemOpeningHoursBinding((ConstraintLayout) rootView, date, guideline1,
          guideline2, key, serviceLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing view in the exception rather than returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

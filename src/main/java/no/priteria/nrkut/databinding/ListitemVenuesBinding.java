/*
 * Binds the venue row layout listitem_venues to its ConstraintLayout root and five children: three
 * TextViews and two Guidelines. inflate builds the view tree and hands it to bind, which resolves
 * each child by id. Only then does bind call the private constructor, so a returned binding has
 * every field set.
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

public final class ListitemVenuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView name;

  private ListitemVenuesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distance,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull TextView link,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.distance = distance;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.link = link;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemVenuesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemVenuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind always receives the inflated root itself. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_venues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemVenuesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.distance;
      // Each lookup stores its id in id before searching, so the exception below can report
      // exactly which view was absent.
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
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

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ListitemVenuesBinding((ConstraintLayout) rootView, distance, guideline1,
          guideline2, link, name);
    }
    // For example, with distance present but guideline1 missing, the block exits holding
    // R.id.guideline1, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

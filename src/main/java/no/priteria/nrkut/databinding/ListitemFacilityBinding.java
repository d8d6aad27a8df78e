/*
 * Binds the facility row layout, a ConstraintLayout root with two text views, iconName and name.
 * inflate builds the row and passes it to bind, which returns an instance only when both children
 * are found.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.priteria.nrkut.R;

public final class ListitemFacilityBinding implements ViewBinding {
  /**
   * Set from a cast in bind, so a root that is not a ConstraintLayout throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iconName;

  @NonNull
  public final TextView name;

  private ListitemFacilityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView iconName,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.iconName = iconName;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row itself. The optional addView that follows
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.listitem_facility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemFacilityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // iconName is checked before name, so when both are absent the exception names iconName.
    missingId: {
      id = R.id.iconName;
      TextView iconName = ViewBindings.findChildViewById(rootView, id);
      if (iconName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ListitemFacilityBinding((ConstraintLayout) rootView, iconName, name);
    }
    // getResourceName renders the ID as package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the coordinates layout of the getting-there screen, a LinearLayout root holding five
 * TextViews. inflate inflates the layout and hands the root to bind, which looks up the five
 * children in a fixed order. It throws on the first child that is absent, so an instance always
 * has every field set.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.priteria.nrkut.R;

public final class FragmentGettingThereCoordinatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView decimalText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView maslText;

  @NonNull
  public final TextView utmHeader;

  @NonNull
  public final TextView utmText;

  private FragmentGettingThereCoordinatesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView decimalText, @NonNull TextView locationText, @NonNull TextView maslText,
      @NonNull TextView utmHeader, @NonNull TextView utmText) {
    this.rootView = rootView;
    this.decimalText = decimalText;
    this.locationText = locationText;
    this.maslText = maslText;
    this.utmHeader = utmHeader;
    this.utmText = utmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGettingThereCoordinatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGettingThereCoordinatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the returned view is the layout root, which bind needs.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_getting_there_coordinates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGettingThereCoordinatesBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so a break leaves it on the first missing child.
    int id;
    missingId: {
      // The resource ids use underscores while the fields use camelCase. R.id.decimal_text fills
      // decimalText, and the other four follow the same pattern.
      id = R.id.decimal_text;
      TextView decimalText = ViewBindings.findChildViewById(rootView, id);
      if (decimalText == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.masl_text;
      TextView maslText = ViewBindings.findChildViewById(rootView, id);
      if (maslText == null) {
        break missingId;
      }

      id = R.id.utm_header;
      TextView utmHeader = ViewBindings.findChildViewById(rootView, id);
      if (utmHeader == null) {
        break missingId;
      }

      id = R.id.utm_text;
      TextView utmText = ViewBindings.findChildViewById(rootView, id);
      if (utmText == null) {
        break missingId;
      }

      // Built only after all five lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentGettingThereCoordinatesBinding((LinearLayout) rootView, decimalText,
          locationText, maslText, utmHeader, utmText);
    }
    // The message carries the resource id name, not the field name. For example, if maslText's
    // view is missing, the text ends with the masl_text entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_coordinates layout: seven text views, a drag
 * handle view and a LinearLayout used as a button. inflate creates the layout and hands its root
 * to bind. bind looks up the nine child ids in a fixed order and returns a binding only if all of
 * them are found; the first missing one ends bind with an exception naming it. Several ids use
 * underscores while the fields use camelCase, e.g. field decimalText is found under
 * R.id.decimal_text, so renaming an id in the layout means changing the matching lookup here.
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

public final class FragmentCoordinatesBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; the layout root must be a LinearLayout, because bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView decimalText;

  @NonNull
  public final TextView distanceFromMeHeader;

  @NonNull
  public final TextView distanceFromMeText;

  /**
   * Typed as plain View, so any view class at this id satisfies the lookup.
   */
  @NonNull
  public final View dragHandler;

  /**
   * Typed as LinearLayout rather than Button, so the element at this id must be a LinearLayout or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout googleMapsButton;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView maslText;

  @NonNull
  public final TextView utmHeader;

  @NonNull
  public final TextView utmText;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private FragmentCoordinatesBinding(@NonNull LinearLayout rootView, @NonNull TextView decimalText,
      @NonNull TextView distanceFromMeHeader, @NonNull TextView distanceFromMeText,
      @NonNull View dragHandler, @NonNull LinearLayout googleMapsButton,
      @NonNull TextView locationText, @NonNull TextView maslText, @NonNull TextView utmHeader,
      @NonNull TextView utmText) {
    this.rootView = rootView;
    this.decimalText = decimalText;
    this.distanceFromMeHeader = distanceFromMeHeader;
    this.distanceFromMeText = distanceFromMeText;
    this.dragHandler = dragHandler;
    this.googleMapsButton = googleMapsButton;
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
  public static FragmentCoordinatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoordinatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so the inflater returns this layout's root, not
    // parent.
    View root = inflater.inflate(R.layout.fragment_coordinates, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoordinatesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path reports the view that was actually missing.
    int id;
    // Any null lookup breaks out of this labeled block, so later ids are never checked; e.g. if
    // both maslText and utmText are missing, only masl_text is named.
    missingId: {
      id = R.id.decimal_text;
      TextView decimalText = ViewBindings.findChildViewById(rootView, id);
      if (decimalText == null) {
        break missingId;
      }

      // This id is written in camelCase while its neighbours use underscores; each lookup must
      // match the id exactly as the layout declares it.
      id = R.id.distanceFromMeHeader;
      TextView distanceFromMeHeader = ViewBindings.findChildViewById(rootView, id);
      if (distanceFromMeHeader == null) {
        break missingId;
      }

      id = R.id.distance_from_me_text;
      TextView distanceFromMeText = ViewBindings.findChildViewById(rootView, id);
      if (distanceFromMeText == null) {
        break missingId;
      }

      id = R.id.dragHandler;
      View dragHandler = ViewBindings.findChildViewById(rootView, id);
      if (dragHandler == null) {
        break missingId;
      }

      id = R.id.googleMapsButton;
      LinearLayout googleMapsButton = ViewBindings.findChildViewById(rootView, id);
      if (googleMapsButton == null) {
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

      // The root is cast only after all nine lookups succeed, so a root that is not a LinearLayout
      // surfaces here as a ClassCastException.
      return new FragmentCoordinatesBinding((LinearLayout) rootView, decimalText,
          distanceFromMeHeader, distanceFromMeText, dragHandler, googleMapsButton, locationText,
          maslText, utmHeader, utmText);
    }
    // Gives the full name, e.g. "no.priteria.nrkut:id/utm_text".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in the lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

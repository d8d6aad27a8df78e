/*
 * Wraps the fragment_getting_there_google_maps layout in a holder with typed references to its
 * LinearLayout root and its googleMapsButton child. Both inflate overloads end in bind, which
 * looks the child up and either returns a complete holder or throws, so callers never receive one
 * with a missing view.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.priteria.nrkut.R;

public final class FragmentGettingThereGoogleMapsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout googleMapsButton;

  private FragmentGettingThereGoogleMapsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout googleMapsButton) {
    this.rootView = rootView;
    this.googleMapsButton = googleMapsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGettingThereGoogleMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGettingThereGoogleMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attaching is done by addView below,
    // so attachToParent true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_getting_there_google_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGettingThereGoogleMapsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.googleMapsButton;
      LinearLayout googleMapsButton = ViewBindings.findChildViewById(rootView, id);
      if (googleMapsButton == null) {
        break missingId;
      }

      return new FragmentGettingThereGoogleMapsBinding((LinearLayout) rootView, googleMapsButton);
    }
    // Turns the id of the view that was not found into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the zoom_buttons layout, a LinearLayout holding two ShapeableImageView buttons for zooming
 * in and out. Callers inflate a fresh row or bind an existing view. Either way, bind checks both
 * buttons before creating the binding, so a returned instance never has a missing button.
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

import com.google.android.material.imageview.ShapeableImageView;

import no.priteria.nrkut.R;

public final class ZoomButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView zoomInButton;

  @NonNull
  public final ShapeableImageView zoomOutButton;

  private ZoomButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView zoomInButton, @NonNull ShapeableImageView zoomOutButton) {
    this.rootView = rootView;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below only when asked. That branch needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.zoom_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.zoomInButton;
      // The in-button is checked first. If both buttons are missing, the error names zoomInButton
      // and zoomOutButton is never searched for.
      ShapeableImageView zoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = R.id.zoomOutButton;
      ShapeableImageView zoomOutButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ZoomButtonsBinding((LinearLayout) rootView, zoomInButton, zoomOutButton);
    }
    // The resource name turns the numeric id held in id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

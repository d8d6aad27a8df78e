/*
 * Binds the explore screen layout, whose root is a ConstraintLayout. It exposes the root twice,
 * once as rootView and once as background, along with three TextViews, a RelativeLayout, a
 * ComposeView and a Button. inflate hands the root to bind, which looks up the six children in a
 * fixed order and throws on the first one that is absent. The background field is never searched
 * for, so it cannot cause a missing-id failure.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.priteria.nrkut.R;

public final class FragmentExploreMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView contentDescription;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout noLocation;

  @NonNull
  public final ComposeView trips;

  @NonNull
  public final Button turnOnGPSButton;

  private FragmentExploreMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull TextView contentDescription,
      @NonNull TextView emptyText, @NonNull TextView header, @NonNull RelativeLayout noLocation,
      @NonNull ComposeView trips, @NonNull Button turnOnGPSButton) {
    this.rootView = rootView;
    this.background = background;
    this.contentDescription = contentDescription;
    this.emptyText = emptyText;
    this.header = header;
    this.noLocation = noLocation;
    this.trips = trips;
    this.turnOnGPSButton = turnOnGPSButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below so that bind receives the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_explore_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreMainBinding bind(@NonNull View rootView) {
    // Records the id being searched, so the exception names the child that stopped the lookups.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the children of rootView, so a view whose id
      // is on the root itself is taken by casting. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.contentDescription;
      TextView contentDescription = ViewBindings.findChildViewById(rootView, id);
      if (contentDescription == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.noLocation;
      RelativeLayout noLocation = ViewBindings.findChildViewById(rootView, id);
      if (noLocation == null) {
        break missingId;
      }

      id = R.id.trips;
      ComposeView trips = ViewBindings.findChildViewById(rootView, id);
      if (trips == null) {
        break missingId;
      }

      id = R.id.turnOnGPSButton;
      Button turnOnGPSButton = ViewBindings.findChildViewById(rootView, id);
      if (turnOnGPSButton == null) {
        break missingId;
      }

      // rootView and background are the same object, so getRoot() and background always return one
      // view.
      return new FragmentExploreMainBinding((ConstraintLayout) rootView, background,
          contentDescription, emptyText, header, noLocation, trips, turnOnGPSButton);
    }
    // For example, if emptyText is found but header is not, id is R.id.header when the block
    // breaks, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main activity layout: a bottom navigation bar, a fragment container and the root
 * FrameLayout, reached through two inflate overloads that end in bind. bind looks up the two child
 * views in order and throws with the resource name of the first one missing.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import no.priteria.nrkut.R;

/**
 * Typed references to the views of activity_main under a FrameLayout root. Instances are built
 * only through inflate or bind, since the constructor is private.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView mainBottomNavigation;

  @NonNull
  public final FrameLayout mainFragmentContainer;

  /**
   * The same object as rootView, exposed publicly under its own field.
   */
  @NonNull
  public final FrameLayout mainRoot;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView mainBottomNavigation,
      @NonNull FrameLayout mainFragmentContainer, @NonNull FrameLayout mainRoot) {
    this.rootView = rootView;
    this.mainBottomNavigation = mainBottomNavigation;
    this.mainFragmentContainer = mainFragmentContainer;
    this.mainRoot = mainRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root that bind expects; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Only the two child lookups can break out; a root that is not a FrameLayout fails with
    // ClassCastException instead.
    missingId: {
      id = R.id.mainBottomNavigation;
      BottomNavigationView mainBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomNavigation == null) {
        break missingId;
      }

      id = R.id.mainFragmentContainer;
      FrameLayout mainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainer == null) {
        break missingId;
      }

      // Taken by cast from the root view rather than looked up, so it can never be reported
      // missing.
      FrameLayout mainRoot = (FrameLayout) rootView;

      return new ActivityMainBinding((FrameLayout) rootView, mainBottomNavigation,
          mainFragmentContainer, mainRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

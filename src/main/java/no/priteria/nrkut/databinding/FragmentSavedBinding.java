/*
 * Binds the fragment_saved layout, whose root is a LinearLayout, to seven required child views: a
 * header, a TabLayout with a ViewPager, a fragment container and three LinearLayout sections.
 * inflate builds the view tree and passes its root to bind; bind finds each child by ID and throws
 * if any is absent, and the resulting fields never change.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import no.priteria.nrkut.R;

public final class FragmentSavedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout loggedInBookmarks;

  @NonNull
  public final LinearLayout loginButton;

  /**
   * A FragmentContainerView hosts a child fragment at this ID; bind only checks that the container
   * exists, not what it holds.
   */
  @NonNull
  public final FragmentContainerView nonLoggedInBookmarks;

  @NonNull
  public final LinearLayout notLoggedInView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances only come from bind after every view has been found.
   */
  private FragmentSavedBinding(@NonNull LinearLayout rootView, @NonNull TextView header,
      @NonNull LinearLayout loggedInBookmarks, @NonNull LinearLayout loginButton,
      @NonNull FragmentContainerView nonLoggedInBookmarks,
      @NonNull LinearLayout notLoggedInView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.header = header;
    this.loggedInBookmarks = loggedInBookmarks;
    this.loginButton = loginButton;
    this.nonLoggedInBookmarks = nonLoggedInBookmarks;
    this.notLoggedInView = notLoggedInView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching happens afterwards so that
    // root stays the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_saved, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Checks run from header first through viewpager last; with both tabLayout and viewpager
    // missing, the exception names tabLayout.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loggedInBookmarks;
      LinearLayout loggedInBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (loggedInBookmarks == null) {
        break missingId;
      }

      id = R.id.loginButton;
      LinearLayout loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.nonLoggedInBookmarks;
      FragmentContainerView nonLoggedInBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (nonLoggedInBookmarks == null) {
        break missingId;
      }

      id = R.id.notLoggedInView;
      LinearLayout notLoggedInView = ViewBindings.findChildViewById(rootView, id);
      if (notLoggedInView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout, even when all seven children
      // were found.
      return new FragmentSavedBinding((LinearLayout) rootView, header, loggedInBookmarks,
          loginButton, nonLoggedInBookmarks, notLoggedInView, tabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the bookmark-lists layout and exposes its root ConstraintLayout plus a
 * floating action button, a swipe-refresh container and a RecyclerView as typed fields. Both
 * inflate overloads end in bind, which looks up each child by ID and only builds an instance once
 * all three are found, so every public field is non-null. A missing child stops the lookup and
 * raises an exception naming that ID.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import no.priteria.nrkut.R;

public final class FragmentBookmarkListsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addListFab;

  @NonNull
  public final SwipeRefreshLayout mainSwipeContainer;

  @NonNull
  public final RecyclerView mySjekkUTListsRecyclerView;

  private FragmentBookmarkListsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addListFab, @NonNull SwipeRefreshLayout mainSwipeContainer,
      @NonNull RecyclerView mySjekkUTListsRecyclerView) {
    this.rootView = rootView;
    this.addListFab = addListFab;
    this.mainSwipeContainer = mainSwipeContainer;
    this.mySjekkUTListsRecyclerView = mySjekkUTListsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters for the root, but attach is false so
    // that attaching happens only in the step below and never twice.
    View root = inflater.inflate(R.layout.fragment_bookmark_lists, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkListsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable always holds the ID of the last lookup tried, so a break leads to a message
    // naming the view that was missing; e.g. if addListFab is found but mainSwipeContainer is not,
    // the exception reports mainSwipeContainer's resource name.
    missingId: {
      id = R.id.addListFab;
      FloatingActionButton addListFab = ViewBindings.findChildViewById(rootView, id);
      if (addListFab == null) {
        break missingId;
      }

      id = R.id.mainSwipeContainer;
      SwipeRefreshLayout mainSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainSwipeContainer == null) {
        break missingId;
      }

      id = R.id.my_sjekkUT_lists_recyclerView;
      RecyclerView mySjekkUTListsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mySjekkUTListsRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentBookmarkListsBinding((ConstraintLayout) rootView, addListFab,
          mainSwipeContainer, mySjekkUTListsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

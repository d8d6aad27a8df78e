/*
 * Binds the fragment_my_sjekk_ut_lists layout to typed fields. Its root is a ConstraintLayout
 * holding a swipe-to-refresh container, a no-content view and a RecyclerView. inflate creates the
 * layout and hands its root to bind, and bind may also be called on a root inflated elsewhere.
 * bind searches the root's descendants for the three children in order and constructs the binding
 * only after all are found; otherwise it throws with the first missing id.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.priteria.nrkut.R;

public final class FragmentMySjekkUtListsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as the root; bind fills it by a cast, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SwipeRefreshLayout mainSwipeContainer;

  @NonNull
  public final LinearLayout mySjekkUTListsNoContent;

  @NonNull
  public final RecyclerView mySjekkUTListsRecyclerView;

  private FragmentMySjekkUtListsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull SwipeRefreshLayout mainSwipeContainer,
      @NonNull LinearLayout mySjekkUTListsNoContent,
      @NonNull RecyclerView mySjekkUTListsRecyclerView) {
    this.rootView = rootView;
    this.main = main;
    this.mainSwipeContainer = mainSwipeContainer;
    this.mySjekkUTListsNoContent = mySjekkUTListsNoContent;
    this.mySjekkUTListsRecyclerView = mySjekkUTListsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySjekkUtListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySjekkUtListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is this layout's root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_my_sjekk_ut_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySjekkUtListsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is taken by cast before any id is set, because findChildViewById only searches
      // below the root and would never return the root itself. A root of another type fails here
      // with a ClassCastException, not with the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mainSwipeContainer;
      SwipeRefreshLayout mainSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainSwipeContainer == null) {
        break missingId;
      }

      // The snake_case layout ids map to camelCase fields, so R.id.my_sjekkUT_lists_no_content
      // fills mySjekkUTListsNoContent.
      id = R.id.my_sjekkUT_lists_no_content;
      LinearLayout mySjekkUTListsNoContent = ViewBindings.findChildViewById(rootView, id);
      if (mySjekkUTListsNoContent == null) {
        break missingId;
      }

      id = R.id.my_sjekkUT_lists_recyclerView;
      RecyclerView mySjekkUTListsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mySjekkUTListsRecyclerView == null) {
        break missingId;
      }

      return new FragmentMySjekkUtListsBinding((ConstraintLayout) rootView, main,
          mainSwipeContainer, mySjekkUTListsNoContent, mySjekkUTListsRecyclerView);
    }
    // If only the RecyclerView is missing, id is R.id.my_sjekkUT_lists_recyclerView at this point,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

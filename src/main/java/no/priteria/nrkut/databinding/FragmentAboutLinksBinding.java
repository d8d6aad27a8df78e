/*
 * Binds a LinearLayout layout that holds one RecyclerView, through inflate or bind. bind fails
 * with a NullPointerException naming the recycler view's id when that view is absent.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.priteria.nrkut.R;

/**
 * Holds a typed reference to every id'd view in fragment_about_links, all resolved once in bind.
 */
public final class FragmentAboutLinksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAboutLinksBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is inflated without container layout params and left unattached.
   */
  @NonNull
  public static FragmentAboutLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind sees the LinearLayout root, not the parent; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutLinksBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error names the first view that is missing.
    int id;
    // With a single view, the block either returns the binding or breaks to the throw with id set
    // to R.id.recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentAboutLinksBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_owner layout, a ConstraintLayout root holding a header text and a
 * RecyclerView, to typed fields. inflate creates the layout unattached, adds it to a parent if
 * asked, and hands its root to bind. bind finds both children or throws with the first missing
 * id's resource name.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.priteria.nrkut.R;

public final class FragmentOwnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutOwnerHeader;

  /**
   * Found by id below this layout's root; the offline maps binding uses the same id name, but each
   * bind searches only the root it is given.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentOwnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutOwnerHeader, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.aboutOwnerHeader = aboutOwnerHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root;
    // attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The layout id about_owner_header is exposed as the camelCase field aboutOwnerHeader.
      id = R.id.about_owner_header;
      TextView aboutOwnerHeader = ViewBindings.findChildViewById(rootView, id);
      if (aboutOwnerHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentOwnerBinding((ConstraintLayout) rootView, aboutOwnerHeader, recyclerView);
    }
    // Reached only by a break. For a missing RecyclerView, id is R.id.recyclerView, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

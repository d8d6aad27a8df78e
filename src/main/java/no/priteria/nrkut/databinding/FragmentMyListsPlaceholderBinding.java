/*
 * Binds the fragment_my_lists_placeholder layout, a LinearLayout root holding a close button and a
 * top view, to typed fields. inflate creates the layout and passes its root to bind. bind looks up
 * both children and builds the binding only if each is found; otherwise it throws with the missing
 * id's resource name.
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

public final class FragmentMyListsPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView closeButton;

  @NonNull
  public final View topView;

  private FragmentMyListsPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView closeButton, @NonNull View topView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListsPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListsPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the layout's own root, which
    // bind needs; it is added to the parent afterwards only when asked.
    View root = inflater.inflate(R.layout.fragment_my_lists_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListsPlaceholderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // closeButton is checked first, so if both views are missing, the error names closeButton.
      id = R.id.closeButton;
      ShapeableImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type fails here
      // with a ClassCastException, even though both lookups succeeded.
      return new FragmentMyListsPlaceholderBinding((LinearLayout) rootView, closeButton, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

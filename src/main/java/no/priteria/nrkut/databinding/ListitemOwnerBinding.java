/*
 * Binds a small layout rooted at a ConstraintLayout to three views: two TextViews and an image
 * view. inflate creates the layout and passes the root to bind; bind looks up the three children
 * in order and returns a binding only when all of them exist. Otherwise it throws an exception
 * naming the first missing child.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import no.priteria.nrkut.R;

public final class ListitemOwnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView owner;

  @NonNull
  public final TextView ownerLink;

  @NonNull
  public final SimpleDraweeView ownerLogo;

  /**
   * Private and called only from bind after its null checks, so all three fields are set.
   */
  private ListitemOwnerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView owner,
      @NonNull TextView ownerLink, @NonNull SimpleDraweeView ownerLogo) {
    this.rootView = rootView;
    this.owner = owner;
    this.ownerLink = ownerLink;
    this.ownerLogo = ownerLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params do not come from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned; attaching is done separately only
    // when asked for.
    View root = inflater.inflate(R.layout.listitem_owner, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemOwnerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // For example, if ownerLink is missing, owner is found first, ownerLink comes back null, id
    // stays R.id.ownerLink, and ownerLogo is never searched.
    missingId: {
      id = R.id.owner;
      TextView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.ownerLink;
      TextView ownerLink = ViewBindings.findChildViewById(rootView, id);
      if (ownerLink == null) {
        break missingId;
      }

      id = R.id.ownerLogo;
      SimpleDraweeView ownerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ownerLogo == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast needs the root to be a
      // ConstraintLayout.
      return new ListitemOwnerBinding((ConstraintLayout) rootView, owner, ownerLink, ownerLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by resource name and returns no binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

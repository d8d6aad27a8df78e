/*
 * Binds the fragment_login_dialog layout into a holder for its LinearLayout root and four
 * children: a ShapeableImageView close button, a FragmentContainerView named signinFragment, a
 * title TextView, and topView typed as a plain View. inflate builds the tree and calls bind, which
 * looks the four up in order and returns a holder only when all exist. The holder only keeps
 * references and adds no fragment to the container.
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

import com.google.android.material.imageview.ShapeableImageView;

import no.priteria.nrkut.R;

public final class FragmentLoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView closeButton;

  @NonNull
  public final FragmentContainerView signinFragment;

  @NonNull
  public final TextView title;

  /**
   * Declared as View, so any view type with this id is accepted, and callers get no subclass
   * methods without a cast.
   */
  @NonNull
  public final View topView;

  private FragmentLoginDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView closeButton, @NonNull FragmentContainerView signinFragment,
      @NonNull TextView title, @NonNull View topView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.signinFragment = signinFragment;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, whatever attachToParent says. The addView below does the
    // attaching and requires a non-null parent when asked to.
    View root = inflater.inflate(R.layout.fragment_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      ShapeableImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.signinFragment;
      FragmentContainerView signinFragment = ViewBindings.findChildViewById(rootView, id);
      if (signinFragment == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Any of the four lookups returning null breaks out with id naming that view. For example,
      // if only topView is missing, the first three lookups succeed and the message names
      // topView's resource.
      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new FragmentLoginDialogBinding((LinearLayout) rootView, closeButton, signinFragment,
          title, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

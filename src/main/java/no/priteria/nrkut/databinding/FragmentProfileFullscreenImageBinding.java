/*
 * Binds the fragment_profile_fullscreen_image layout: a ConstraintLayout root with two required
 * children, a Material ShapeableImageView and a Fresco SimpleDraweeView. inflate builds the tree
 * and gives its root to bind. bind looks up both ids in order and either returns a binding holding
 * them or throws naming the first one that is absent.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.imageview.ShapeableImageView;

import no.priteria.nrkut.R;

public final class FragmentProfileFullscreenImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView closeBackButton;

  @NonNull
  public final SimpleDraweeView profileImage;

  private FragmentProfileFullscreenImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView closeBackButton, @NonNull SimpleDraweeView profileImage) {
    this.rootView = rootView;
    this.closeBackButton = closeBackButton;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only shapes the layout params; the view is
    // attached below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileFullscreenImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // closeBackButton is checked before profileImage. If both are absent, the exception names
    // closeBackButton.
    missingId: {
      id = R.id.closeBackButton;
      ShapeableImageView closeBackButton = ViewBindings.findChildViewById(rootView, id);
      if (closeBackButton == null) {
        break missingId;
      }

      id = R.id.profileImage;
      SimpleDraweeView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // Both lookups succeeded here, and the ConstraintLayout cast requires the layout's root to
      // be of that type.
      return new FragmentProfileFullscreenImageBinding((ConstraintLayout) rootView,
          closeBackButton, profileImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

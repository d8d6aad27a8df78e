/*
 * Binds the sign-in layout: a RelativeLayout root with six required views, namely an image and a
 * text view, three LinearLayout containers and one more text view. Both inflate methods call bind.
 * bind looks up each id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. If all six are found, it casts the root to RelativeLayout and builds the binding.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.priteria.nrkut.R;

/**
 * Fields are named after their ids converted to camelCase. For example, signinEmailButton comes
 * from the id signin_email_button.
 */
public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView followRouteButtonImage;

  @NonNull
  public final TextView followRouteButtonText;

  @NonNull
  public final LinearLayout signinEmailButton;

  @NonNull
  public final LinearLayout signinFacebookButton;

  @NonNull
  public final LinearLayout signinGoogleButton;

  @NonNull
  public final TextView tos;

  /**
   * Private, so bind is the only way to build an instance. The three LinearLayout parameters share
   * a type, so their order in bind's call must match this list.
   */
  private FragmentSignInBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView followRouteButtonImage, @NonNull TextView followRouteButtonText,
      @NonNull LinearLayout signinEmailButton, @NonNull LinearLayout signinFacebookButton,
      @NonNull LinearLayout signinGoogleButton, @NonNull TextView tos) {
    this.rootView = rootView;
    this.followRouteButtonImage = followRouteButtonImage;
    this.followRouteButtonText = followRouteButtonText;
    this.signinEmailButton = signinEmailButton;
    this.signinFacebookButton = signinFacebookButton;
    this.signinGoogleButton = signinGoogleButton;
    this.tos = tos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Passing false keeps the layout's own root as the
    // return value, which bind needs.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup leaves its id in id and jumps past the return to the code that throws.
    missingId: {
      id = R.id.followRouteButtonImage;
      ImageView followRouteButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (followRouteButtonImage == null) {
        break missingId;
      }

      id = R.id.followRouteButtonText;
      TextView followRouteButtonText = ViewBindings.findChildViewById(rootView, id);
      if (followRouteButtonText == null) {
        break missingId;
      }

      // The three sign-in ids use snake_case, unlike the other ids in this layout. Changing them
      // in the layout means changing these lookups too.
      id = R.id.signin_email_button;
      LinearLayout signinEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (signinEmailButton == null) {
        break missingId;
      }

      id = R.id.signin_facebook_button;
      LinearLayout signinFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (signinFacebookButton == null) {
        break missingId;
      }

      id = R.id.signin_google_button;
      LinearLayout signinGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (signinGoogleButton == null) {
        break missingId;
      }

      id = R.id.tos;
      TextView tos = ViewBindings.findChildViewById(rootView, id);
      if (tos == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root that is not a RelativeLayout
      // throws a ClassCastException here.
      return new FragmentSignInBinding((RelativeLayout) rootView, followRouteButtonImage,
          followRouteButtonText, signinEmailButton, signinFacebookButton, signinGoogleButton, tos);
    }
    // For example, if tos is the only missing view, getResourceName returns its full name ending
    // in id/tos, and that name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

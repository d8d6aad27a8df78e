/*
 * Holds typed references to the twenty child views of the fragment_profile_v2 layout, whose root
 * is a FrameLayout, so callers need no id lookups of their own. A binding comes from one of two
 * paths: an inflate overload inflates the layout and hands the root to bind, or a caller passes an
 * already inflated root straight to bind. bind resolves the ids in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names it. The private constructor
 * runs only after every lookup succeeds, so each child field of a built binding is non-null.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import no.priteria.nrkut.R;

/**
 * All fields are final and set once by the private constructor, so an instance cannot be changed
 * after bind returns it.
 */
public final class FragmentProfileV2Binding implements ViewBinding {
  /**
   * The root given to bind. Because bind casts it, any root that is not a FrameLayout fails with a
   * ClassCastException before it reaches this field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backgroundImage;

  @NonNull
  public final TextView bio;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView emailWarning;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView infoHeader;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ConstraintLayout loggedInBox;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout menuItems;

  @NonNull
  public final FrameLayout notLoggedInBox;

  @NonNull
  public final SimpleDraweeView profileImage;

  @NonNull
  public final ShapeableImageView profileImagePlaceholder;

  @NonNull
  public final LinearLayout roundedView;

  @NonNull
  public final MaterialButton updateProfileButton;

  @NonNull
  public final TextView verifyEmail;

  @NonNull
  public final TextView versionText;

  /**
   * Called only from bind, after all twenty lookups succeeded; it stores the references as given,
   * with no further checks.
   */
  private FragmentProfileV2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backgroundImage, @NonNull TextView bio, @NonNull TextView email,
      @NonNull ImageView emailWarning, @NonNull FragmentContainerView fragmentContainer,
      @NonNull TextView header, @NonNull TextView infoHeader, @NonNull TextView infoText,
      @NonNull ConstraintLayout loggedInBox, @NonNull MaterialButton loginButton,
      @NonNull MaterialButton logoutButton, @NonNull LinearLayout main,
      @NonNull RelativeLayout menuItems, @NonNull FrameLayout notLoggedInBox,
      @NonNull SimpleDraweeView profileImage, @NonNull ShapeableImageView profileImagePlaceholder,
      @NonNull LinearLayout roundedView, @NonNull MaterialButton updateProfileButton,
      @NonNull TextView verifyEmail, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bio = bio;
    this.email = email;
    this.emailWarning = emailWarning;
    this.fragmentContainer = fragmentContainer;
    this.header = header;
    this.infoHeader = infoHeader;
    this.infoText = infoText;
    this.loggedInBox = loggedInBox;
    this.loginButton = loginButton;
    this.logoutButton = logoutButton;
    this.main = main;
    this.menuItems = menuItems;
    this.notLoggedInBox = notLoggedInBox;
    this.profileImage = profileImage;
    this.profileImagePlaceholder = profileImagePlaceholder;
    this.roundedView = roundedView;
    this.updateProfileButton = updateProfileButton;
    this.verifyEmail = verifyEmail;
    this.versionText = versionText;
  }

  /**
   * Returns the exact view that bind received, narrowed to FrameLayout, not a copy or a new
   * inflation.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays unattached and the inflater has no container to
   * build its layout params from.
   */
  @NonNull
  public static FragmentProfileV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, while
    // attach is false so inflation itself adds nothing; attaching is left to the conditional
    // below.
    View root = inflater.inflate(R.layout.fragment_profile_v2, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null because addView is called on it; the
      // root goes in as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose tree holds all twenty ids, whether it came from inflate or from
   * elsewhere; no view is created or changed, only looked up.
   */
  @NonNull
  public static FragmentProfileV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break jumps past the return to the lines after the block, with id still set to the lookup
    // that failed. If both bio and email are absent, for example, the break happens at bio, so
    // only R.id.bio is reported and email is never searched.
    missingId: {
      id = R.id.backgroundImage;
      FrameLayout backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bio;
      TextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailWarning;
      ImageView emailWarning = ViewBindings.findChildViewById(rootView, id);
      if (emailWarning == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info_header;
      TextView infoHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoHeader == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.loggedInBox;
      ConstraintLayout loggedInBox = ViewBindings.findChildViewById(rootView, id);
      if (loggedInBox == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.menu_items;
      RelativeLayout menuItems = ViewBindings.findChildViewById(rootView, id);
      if (menuItems == null) {
        break missingId;
      }

      id = R.id.not_logged_in_box;
      FrameLayout notLoggedInBox = ViewBindings.findChildViewById(rootView, id);
      if (notLoggedInBox == null) {
        break missingId;
      }

      id = R.id.profileImage;
      SimpleDraweeView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileImagePlaceholder;
      ShapeableImageView profileImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (profileImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.roundedView;
      LinearLayout roundedView = ViewBindings.findChildViewById(rootView, id);
      if (roundedView == null) {
        break missingId;
      }

      id = R.id.updateProfileButton;
      MaterialButton updateProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (updateProfileButton == null) {
        break missingId;
      }

      id = R.id.verifyEmail;
      TextView verifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmail == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the root is cast here, after the
      // children, so a missing child is reported ahead of a root of the wrong type.
      return new FragmentProfileV2Binding((FrameLayout) rootView, backgroundImage, bio, email,
          emailWarning, fragmentContainer, header, infoHeader, infoText, loggedInBox, loginButton,
          logoutButton, main, menuItems, notLoggedInBox, profileImage, profileImagePlaceholder,
          roundedView, updateProfileButton, verifyEmail, versionText);
    }
    // getResourceName gives the "package:type/name" form. For example, a missing bio reads
    // "Missing required view with ID: no.priteria.nrkut:id/bio".
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning, so it never returns null and callers need no null
    // check on its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the cabin "about" layout and exposes its ConstraintLayout root, two header
 * TextViews, owner name, link and logo views, and phone, cell phone and email TextViews, each
 * paired with a separate icon TextView. The inflate overloads delegate to bind, which resolves all
 * eleven children by ID in the order the fields are declared. Only when every lookup succeeds does
 * bind call the private constructor, so callers can use each field without null checks. The first
 * child that cannot be found aborts the lookup with a NullPointerException that carries that
 * view's resource name.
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

public final class FragmentCabinAboutAboutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutContactHeader;

  @NonNull
  public final TextView aboutOwnerHeader;

  @NonNull
  public final TextView cellPhoneNumber;

  @NonNull
  public final TextView cellPhoneNumberIcon;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailIcon;

  @NonNull
  public final TextView owner;

  @NonNull
  public final TextView ownerLink;

  /**
   * The only child here that is not a TextView; if the view with this ID has another type, the
   * assignment in bind fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final SimpleDraweeView ownerLogo;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneNumberIcon;

  /**
   * Private so that instances come only from bind, after each view passed in has been checked for
   * null.
   */
  private FragmentCabinAboutAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutContactHeader, @NonNull TextView aboutOwnerHeader,
      @NonNull TextView cellPhoneNumber, @NonNull TextView cellPhoneNumberIcon,
      @NonNull TextView email, @NonNull TextView emailIcon, @NonNull TextView owner,
      @NonNull TextView ownerLink, @NonNull SimpleDraweeView ownerLogo,
      @NonNull TextView phoneNumber, @NonNull TextView phoneNumberIcon) {
    this.rootView = rootView;
    this.aboutContactHeader = aboutContactHeader;
    this.aboutOwnerHeader = aboutOwnerHeader;
    this.cellPhoneNumber = cellPhoneNumber;
    this.cellPhoneNumberIcon = cellPhoneNumberIcon;
    this.email = email;
    this.emailIcon = emailIcon;
    this.owner = owner;
    this.ownerLink = ownerLink;
    this.ownerLogo = ownerLogo;
    this.phoneNumber = phoneNumber;
    this.phoneNumberIcon = phoneNumberIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabinAboutAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be resolved against a container, and
    // the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinAboutAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the parent build the root's layout parameters; the
    // addView below does the attaching, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_cabin_about_about, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinAboutAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before searching, so after a break id names the view that was not
    // found; if the layout lacked ownerLogo, the first seven lookups would pass and the exception
    // would report ownerLogo.
    missingId: {
      id = R.id.about_contact_header;
      TextView aboutContactHeader = ViewBindings.findChildViewById(rootView, id);
      if (aboutContactHeader == null) {
        break missingId;
      }

      id = R.id.about_owner_header;
      TextView aboutOwnerHeader = ViewBindings.findChildViewById(rootView, id);
      if (aboutOwnerHeader == null) {
        break missingId;
      }

      id = R.id.cellPhoneNumber;
      TextView cellPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (cellPhoneNumber == null) {
        break missingId;
      }

      id = R.id.cellPhoneNumberIcon;
      TextView cellPhoneNumberIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellPhoneNumberIcon == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailIcon;
      TextView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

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

      // Checked in the same null-or-break pattern as the TextViews; findChildViewById is generic,
      // so the declared type alone decides the cast.
      id = R.id.ownerLogo;
      SimpleDraweeView ownerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ownerLogo == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumberIcon;
      TextView phoneNumberIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberIcon == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root cast requires the
      // layout's root to be a ConstraintLayout.
      return new FragmentCabinAboutAboutBinding((ConstraintLayout) rootView, aboutContactHeader,
          aboutOwnerHeader, cellPhoneNumber, cellPhoneNumberIcon, email, emailIcon, owner,
          ownerLink, ownerLogo, phoneNumber, phoneNumberIcon);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

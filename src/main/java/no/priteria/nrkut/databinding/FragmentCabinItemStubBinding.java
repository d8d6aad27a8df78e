/*
 * Gives typed access to the views of the fragment_cabin_item_stub layout: text views, two ad web
 * views with their header texts, three Compose hosts, buttons, frames and a logo view. inflate
 * creates the layout and hands its root to bind. bind looks up 28 required child ids in the
 * alphabetical order of their field names and passes them, with the root cast to LinearLayout, to
 * the private constructor. The first lookup that returns null ends bind with an exception naming
 * that id. Unlike the cabin item binding, every public field here comes from a lookup and none of
 * them refers to the root.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adnuntius.android.sdk.AdnuntiusAdWebView;
import com.facebook.drawee.view.SimpleDraweeView;

import no.priteria.nrkut.R;

public final class FragmentCabinItemStubBinding implements ViewBinding {
  /**
   * No public field refers to the root; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout about;

  /**
   * This field and the other two ComposeView fields are only located by bind; they show nothing
   * until setContent is called on them.
   */
  @NonNull
  public final ComposeView aboutSection;

  @NonNull
  public final ComposeView accessibilityComposeView;

  /**
   * Typed as AdnuntiusAdWebView, so the layout must declare that class, or a subclass, at this id
   * for bind to succeed.
   */
  @NonNull
  public final AdnuntiusAdWebView adView1;

  @NonNull
  public final TextView adView1Header;

  @NonNull
  public final AdnuntiusAdWebView adView2;

  @NonNull
  public final TextView adView2Header;

  @NonNull
  public final Button bookButton;

  @NonNull
  public final ConstraintLayout contactDetails;

  @NonNull
  public final TextView contactHeader;

  @NonNull
  public final TextView description;

  /**
   * Typed as plain View, as are divider and line4, so any view class at these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View descriptionGradient;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailIcon;

  @NonNull
  public final FrameLayout facilities;

  @NonNull
  public final LinearLayout feedbackButton;

  @NonNull
  public final FrameLayout gettingThere;

  @NonNull
  public final TextView groupName;

  /**
   * A ConstraintLayout Guideline positions other views and draws nothing, but bind still requires
   * it, so taking it out of the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView memberInfo;

  @NonNull
  public final TextView name;

  /**
   * A SimpleDraweeView from the Fresco library; that library has to be initialized before this
   * layout is inflated.
   */
  @NonNull
  public final SimpleDraweeView ownerLogo;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneNumberIcon;

  @NonNull
  public final LinearLayout readMoreButton;

  @NonNull
  public final ComposeView warningSection;

  /**
   * Takes the root and then the 28 views in the same order bind finds them; it checks nothing
   * itself and only stores the references.
   */
  private FragmentCabinItemStubBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout about,
      @NonNull ComposeView aboutSection, @NonNull ComposeView accessibilityComposeView,
      @NonNull AdnuntiusAdWebView adView1, @NonNull TextView adView1Header,
      @NonNull AdnuntiusAdWebView adView2, @NonNull TextView adView2Header,
      @NonNull Button bookButton, @NonNull ConstraintLayout contactDetails,
      @NonNull TextView contactHeader, @NonNull TextView description,
      @NonNull View descriptionGradient, @NonNull View divider, @NonNull TextView email,
      @NonNull TextView emailIcon, @NonNull FrameLayout facilities,
      @NonNull LinearLayout feedbackButton, @NonNull FrameLayout gettingThere,
      @NonNull TextView groupName, @NonNull Guideline guideline, @NonNull View line4,
      @NonNull TextView memberInfo, @NonNull TextView name, @NonNull SimpleDraweeView ownerLogo,
      @NonNull TextView phoneNumber, @NonNull TextView phoneNumberIcon,
      @NonNull LinearLayout readMoreButton, @NonNull ComposeView warningSection) {
    this.rootView = rootView;
    this.about = about;
    this.aboutSection = aboutSection;
    this.accessibilityComposeView = accessibilityComposeView;
    this.adView1 = adView1;
    this.adView1Header = adView1Header;
    this.adView2 = adView2;
    this.adView2Header = adView2Header;
    this.bookButton = bookButton;
    this.contactDetails = contactDetails;
    this.contactHeader = contactHeader;
    this.description = description;
    this.descriptionGradient = descriptionGradient;
    this.divider = divider;
    this.email = email;
    this.emailIcon = emailIcon;
    this.facilities = facilities;
    this.feedbackButton = feedbackButton;
    this.gettingThere = gettingThere;
    this.groupName = groupName;
    this.guideline = guideline;
    this.line4 = line4;
    this.memberInfo = memberInfo;
    this.name = name;
    this.ownerLogo = ownerLogo;
    this.phoneNumber = phoneNumber;
    this.phoneNumberIcon = phoneNumberIcon;
    this.readMoreButton = readMoreButton;
    this.warningSection = warningSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabinItemStubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params set on the layout's root element are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinItemStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false so the inflater returns this layout's root rather
    // than parent; bind needs that root.
    View root = inflater.inflate(R.layout.fragment_cabin_item_stub, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinItemStubBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so the error path after the block reports
    // exactly the view that was not found.
    int id;
    // Each null result breaks out of this labeled block to the error path, skipping every later
    // lookup. For example, if both email and name are missing, the message names email, because
    // email comes first in the order.
    missingId: {
      id = R.id.about;
      // The type each lookup returns comes from the variable it is assigned to, so a view of an
      // incompatible class at the id throws ClassCastException here, not the missing-view
      // exception.
      FrameLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.aboutSection;
      ComposeView aboutSection = ViewBindings.findChildViewById(rootView, id);
      if (aboutSection == null) {
        break missingId;
      }

      id = R.id.accessibilityComposeView;
      ComposeView accessibilityComposeView = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityComposeView == null) {
        break missingId;
      }

      id = R.id.adView1;
      AdnuntiusAdWebView adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = R.id.adView1Header;
      TextView adView1Header = ViewBindings.findChildViewById(rootView, id);
      if (adView1Header == null) {
        break missingId;
      }

      id = R.id.adView2;
      AdnuntiusAdWebView adView2 = ViewBindings.findChildViewById(rootView, id);
      if (adView2 == null) {
        break missingId;
      }

      id = R.id.adView2Header;
      TextView adView2Header = ViewBindings.findChildViewById(rootView, id);
      if (adView2Header == null) {
        break missingId;
      }

      id = R.id.bookButton;
      Button bookButton = ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = R.id.contactDetails;
      ConstraintLayout contactDetails = ViewBindings.findChildViewById(rootView, id);
      if (contactDetails == null) {
        break missingId;
      }

      id = R.id.contactHeader;
      TextView contactHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactHeader == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionGradient;
      View descriptionGradient = ViewBindings.findChildViewById(rootView, id);
      if (descriptionGradient == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.facilities;
      FrameLayout facilities = ViewBindings.findChildViewById(rootView, id);
      if (facilities == null) {
        break missingId;
      }

      id = R.id.feedbackButton;
      LinearLayout feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.gettingThere;
      FrameLayout gettingThere = ViewBindings.findChildViewById(rootView, id);
      if (gettingThere == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.memberInfo;
      TextView memberInfo = ViewBindings.findChildViewById(rootView, id);
      if (memberInfo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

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

      id = R.id.readMoreButton;
      LinearLayout readMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (readMoreButton == null) {
        break missingId;
      }

      id = R.id.warningSection;
      ComposeView warningSection = ViewBindings.findChildViewById(rootView, id);
      if (warningSection == null) {
        break missingId;
      }

      // The root is cast only after all 28 lookups succeed, so a root that is not a LinearLayout
      // shows up as a ClassCastException at this point.
      return new FragmentCabinItemStubBinding((LinearLayout) rootView, about, aboutSection,
          accessibilityComposeView, adView1, adView1Header, adView2, adView2Header, bookButton,
          contactDetails, contactHeader, description, descriptionGradient, divider, email, emailIcon,
          facilities, feedbackButton, gettingThere, groupName, guideline, line4, memberInfo, name,
          ownerLogo, phoneNumber, phoneNumberIcon, readMoreButton, warningSection);
    }
    // Yields the qualified name, e.g. "no.priteria.nrkut:id/warningSection".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; fixing it can expose the next missing one on the
    // following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

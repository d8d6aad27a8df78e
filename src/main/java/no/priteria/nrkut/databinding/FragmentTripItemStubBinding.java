/*
 * Binds the views of the trip item stub layout to typed final fields, so callers can use them
 * without further id lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind finds nineteen children in a fixed order, each declared with the type the caller will use.
 * It passes them to the private constructor, or throws on the first one missing. Unlike the other
 * trip item binding, no field is the root itself; the root is reached only through getRoot.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adnuntius.android.sdk.AdnuntiusAdWebView;

import no.priteria.nrkut.R;

/**
 * Built only through bind. Its final fields all refer into the one tree that bind received.
 */
public final class FragmentTripItemStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout about;

  @NonNull
  public final ComposeView aboutSection;

  /**
   * Typed as the ad library's web view class, so the lookup in bind casts to it. A view with this
   * id of another class causes a ClassCastException.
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
  public final ComposeView availabilitySection;

  @NonNull
  public final ComposeView description;

  @NonNull
  public final FrameLayout facilities;

  @NonNull
  public final LinearLayout feedbackButton;

  @NonNull
  public final FrameLayout gettingThere;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View line5;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView published;

  @NonNull
  public final ImageView publishedInfoButton;

  @NonNull
  public final LinearLayout publishedSection;

  @NonNull
  public final ComposeView recommendationsSection;

  @NonNull
  public final ComposeView warningSection;

  /**
   * Stores the arguments without checks; bind is the only caller and has already rejected nulls.
   */
  private FragmentTripItemStubBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout about,
      @NonNull ComposeView aboutSection, @NonNull AdnuntiusAdWebView adView1,
      @NonNull TextView adView1Header, @NonNull AdnuntiusAdWebView adView2,
      @NonNull TextView adView2Header, @NonNull ComposeView availabilitySection,
      @NonNull ComposeView description, @NonNull FrameLayout facilities,
      @NonNull LinearLayout feedbackButton, @NonNull FrameLayout gettingThere,
      @NonNull Guideline guideline, @NonNull View line5, @NonNull TextView name,
      @NonNull TextView published, @NonNull ImageView publishedInfoButton,
      @NonNull LinearLayout publishedSection, @NonNull ComposeView recommendationsSection,
      @NonNull ComposeView warningSection) {
    this.rootView = rootView;
    this.about = about;
    this.aboutSection = aboutSection;
    this.adView1 = adView1;
    this.adView1Header = adView1Header;
    this.adView2 = adView2;
    this.adView2Header = adView2Header;
    this.availabilitySection = availabilitySection;
    this.description = description;
    this.facilities = facilities;
    this.feedbackButton = feedbackButton;
    this.gettingThere = gettingThere;
    this.guideline = guideline;
    this.line5 = line5;
    this.name = name;
    this.published = published;
    this.publishedInfoButton = publishedInfoButton;
    this.publishedSection = publishedSection;
    this.recommendationsSection = recommendationsSection;
    this.warningSection = warningSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripItemStubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is detached and its layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripItemStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params match the parent's type; attachToRoot
    // stays false so that the step below can decide.
    View root = inflater.inflate(R.layout.fragment_trip_item_stub, parent, false);
    // parent must be non-null whenever attachToParent is true. The root is added before bind, so a
    // failed bind leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order written, and the first one that finds nothing decides which id
   * the exception names.
   */
  @NonNull
  public static FragmentTripItemStubBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break leaves this block with id still set to the failed lookup, and control goes on to the
    // throw below.
    missingId: {
      id = R.id.about;
      // The generic return type is cast to FrameLayout here. A same-id view of another class
      // throws ClassCastException instead of the missing-view message.
      FrameLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.aboutSection;
      ComposeView aboutSection = ViewBindings.findChildViewById(rootView, id);
      if (aboutSection == null) {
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

      id = R.id.availabilitySection;
      ComposeView availabilitySection = ViewBindings.findChildViewById(rootView, id);
      if (availabilitySection == null) {
        break missingId;
      }

      id = R.id.description;
      ComposeView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.published;
      TextView published = ViewBindings.findChildViewById(rootView, id);
      if (published == null) {
        break missingId;
      }

      id = R.id.publishedInfoButton;
      ImageView publishedInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (publishedInfoButton == null) {
        break missingId;
      }

      id = R.id.publishedSection;
      LinearLayout publishedSection = ViewBindings.findChildViewById(rootView, id);
      if (publishedSection == null) {
        break missingId;
      }

      id = R.id.recommendationsSection;
      ComposeView recommendationsSection = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsSection == null) {
        break missingId;
      }

      id = R.id.warningSection;
      ComposeView warningSection = ViewBindings.findChildViewById(rootView, id);
      if (warningSection == null) {
        break missingId;
      }

      // The root is cast only here, after all nineteen lookups. A root that is not a LinearLayout
      // passes every lookup and then throws ClassCastException.
      return new FragmentTripItemStubBinding((LinearLayout) rootView, about, aboutSection, adView1,
          adView1Header, adView2, adView2Header, availabilitySection, description, facilities,
          feedbackButton, gettingThere, guideline, line5, name, published, publishedInfoButton,
          publishedSection, recommendationsSection, warningSection);
    }
    // getResourceName gives the package:type/entry form. For example, a missing warningSection is
    // reported with a name ending in id/warningSection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

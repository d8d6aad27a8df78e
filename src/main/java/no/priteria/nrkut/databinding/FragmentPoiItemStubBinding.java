/*
 * Gives typed access to the views of the fragment_poi_item_stub layout through one object whose
 * public final fields point at its named child views, so callers need no lookups of their own.
 * Instances come only from bind: either directly on a tree that already exists, or through
 * inflate, which inflates the layout and passes its root to bind. bind resolves every required id
 * in a fixed order and then does one of two things. It builds the object with all references
 * filled, or it throws naming the absent id, so a constructed binding never holds a null view.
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

public final class FragmentPoiItemStubBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts it to LinearLayout only after every child lookup
   * has succeeded, so a tree with another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout about;

  @NonNull
  public final ComposeView aboutSection;

  @NonNull
  public final AdnuntiusAdWebView adView1;

  @NonNull
  public final TextView adView1Header;

  @NonNull
  public final AdnuntiusAdWebView adView2;

  @NonNull
  public final TextView adView2Header;

  @NonNull
  public final TextView description;

  @NonNull
  public final View descriptionGradient;

  @NonNull
  public final LinearLayout feedbackButton;

  @NonNull
  public final FrameLayout gettingThere;

  /**
   * A ConstraintLayout Guideline is still a View in the tree, so its lookup is checked like every
   * other one, and a layout without it fails bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView published;

  @NonNull
  public final ImageView publishedInfoButton;

  @NonNull
  public final LinearLayout publishedSection;

  @NonNull
  public final LinearLayout readMoreButton;

  @NonNull
  public final ComposeView warningSection;

  /**
   * Private, so bind is the only way to make one. It stores the references as given and checks
   * nothing, relying on bind to have found each view.
   */
  private FragmentPoiItemStubBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout about,
      @NonNull ComposeView aboutSection, @NonNull AdnuntiusAdWebView adView1,
      @NonNull TextView adView1Header, @NonNull AdnuntiusAdWebView adView2,
      @NonNull TextView adView2Header, @NonNull TextView description,
      @NonNull View descriptionGradient, @NonNull LinearLayout feedbackButton,
      @NonNull FrameLayout gettingThere, @NonNull Guideline guideline, @NonNull View line2,
      @NonNull TextView name, @NonNull TextView published, @NonNull ImageView publishedInfoButton,
      @NonNull LinearLayout publishedSection, @NonNull LinearLayout readMoreButton,
      @NonNull ComposeView warningSection) {
    this.rootView = rootView;
    this.about = about;
    this.aboutSection = aboutSection;
    this.adView1 = adView1;
    this.adView1Header = adView1Header;
    this.adView2 = adView2;
    this.adView2Header = adView2Header;
    this.description = description;
    this.descriptionGradient = descriptionGradient;
    this.feedbackButton = feedbackButton;
    this.gettingThere = gettingThere;
    this.guideline = guideline;
    this.line2 = line2;
    this.name = name;
    this.published = published;
    this.publishedInfoButton = publishedInfoButton;
    this.publishedSection = publishedSection;
    this.readMoreButton = readMoreButton;
    this.warningSection = warningSection;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoiItemStubBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false. The inflater then ignores the root's layout_
    // attributes, and the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoiItemStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout params, and the
    // view is added by hand afterwards. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_poi_item_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoiItemStubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below, with id
    // still holding the id just tried. The block itself ends in a return, so the code after it
    // runs only after a break.
    missingId: {
      id = R.id.about;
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

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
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

      // Reached only when all eighteen lookups found a view, so every field is non-null. The cast
      // requires rootView to be a LinearLayout.
      return new FragmentPoiItemStubBinding((LinearLayout) rootView, about, aboutSection, adView1,
          adView1Header, adView2, adView2Header, description, descriptionGradient, feedbackButton,
          gettingThere, guideline, line2, name, published, publishedInfoButton, publishedSection,
          readMoreButton, warningSection);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example, a
    // missing about view gives a message ending in id/about, so the log names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists when this throws, so no partly filled binding can escape to the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

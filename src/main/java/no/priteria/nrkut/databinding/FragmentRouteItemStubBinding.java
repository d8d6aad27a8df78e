/*
 * Wraps the inflated fragment_route_item_stub layout, whose root is a LinearLayout, and exposes
 * its 25 required child views as final fields so callers reach them without repeated lookups. An
 * instance comes either from inflate, which builds the view tree and hands its root to bind, or
 * from calling bind on a root that was inflated elsewhere. bind resolves every child by resource
 * ID in a fixed order and constructs the binding only once all of them are found; otherwise it
 * throws, so an instance never holds a null view. Every field is assigned once in the constructor
 * and never changes afterwards.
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
 * Implementing ViewBinding lets generic code ask any binding for its root through getRoot without
 * knowing the layout.
 */
public final class FragmentRouteItemStubBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it typed as a LinearLayout.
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
  public final TextView descriptionABHeader;

  @NonNull
  public final TextView descriptionBA;

  @NonNull
  public final TextView descriptionBAHeader;

  @NonNull
  public final View descriptionGradient;

  @NonNull
  public final View descriptionGradientBA;

  @NonNull
  public final LinearLayout feedbackButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View line4;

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
  public final LinearLayout readMoreButtonBA;

  @NonNull
  public final LinearLayout reload;

  @NonNull
  public final LinearLayout sheetConnectionWarning;

  @NonNull
  public final LinearLayout sheetLoading;

  @NonNull
  public final ComposeView warningSection;

  /**
   * Private, so bind is the only way to create an instance, and bind passes arguments only after
   * it has checked each one for null.
   */
  private FragmentRouteItemStubBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout about,
      @NonNull ComposeView aboutSection, @NonNull AdnuntiusAdWebView adView1,
      @NonNull TextView adView1Header, @NonNull AdnuntiusAdWebView adView2,
      @NonNull TextView adView2Header, @NonNull TextView description,
      @NonNull TextView descriptionABHeader, @NonNull TextView descriptionBA,
      @NonNull TextView descriptionBAHeader, @NonNull View descriptionGradient,
      @NonNull View descriptionGradientBA, @NonNull LinearLayout feedbackButton,
      @NonNull Guideline guideline, @NonNull View line4, @NonNull TextView name,
      @NonNull TextView published, @NonNull ImageView publishedInfoButton,
      @NonNull LinearLayout publishedSection, @NonNull LinearLayout readMoreButton,
      @NonNull LinearLayout readMoreButtonBA, @NonNull LinearLayout reload,
      @NonNull LinearLayout sheetConnectionWarning, @NonNull LinearLayout sheetLoading,
      @NonNull ComposeView warningSection) {
    this.rootView = rootView;
    this.about = about;
    this.aboutSection = aboutSection;
    this.adView1 = adView1;
    this.adView1Header = adView1Header;
    this.adView2 = adView2;
    this.adView2Header = adView2Header;
    this.description = description;
    this.descriptionABHeader = descriptionABHeader;
    this.descriptionBA = descriptionBA;
    this.descriptionBAHeader = descriptionBAHeader;
    this.descriptionGradient = descriptionGradient;
    this.descriptionGradientBA = descriptionGradientBA;
    this.feedbackButton = feedbackButton;
    this.guideline = guideline;
    this.line4 = line4;
    this.name = name;
    this.published = published;
    this.publishedInfoButton = publishedInfoButton;
    this.publishedSection = publishedSection;
    this.readMoreButton = readMoreButton;
    this.readMoreButtonBA = readMoreButtonBA;
    this.reload = reload;
    this.sheetConnectionWarning = sheetConnectionWarning;
    this.sheetLoading = sheetLoading;
    this.warningSection = warningSection;
  }

  /**
   * Returns the exact view that bind received; the override narrows ViewBinding's View return type
   * to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteItemStubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root, so the root's layout_*
    // attributes from the XML are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteItemStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return the parent
    // instead of the layout root; the parent, when given, only supplies the root's LayoutParams,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_route_item_stub, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; with parent null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRouteItemStubBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed.
    missingId: {
      id = R.id.about;
      // Each lookup searches the views beneath rootView, and the result is cast to the declared
      // type, so a view of another class at this ID throws ClassCastException here rather than
      // being reported as missing.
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

      id = R.id.descriptionABHeader;
      TextView descriptionABHeader = ViewBindings.findChildViewById(rootView, id);
      if (descriptionABHeader == null) {
        break missingId;
      }

      id = R.id.descriptionBA;
      TextView descriptionBA = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBA == null) {
        break missingId;
      }

      id = R.id.descriptionBAHeader;
      TextView descriptionBAHeader = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBAHeader == null) {
        break missingId;
      }

      id = R.id.descriptionGradient;
      View descriptionGradient = ViewBindings.findChildViewById(rootView, id);
      if (descriptionGradient == null) {
        break missingId;
      }

      id = R.id.descriptionGradientBA;
      View descriptionGradientBA = ViewBindings.findChildViewById(rootView, id);
      if (descriptionGradientBA == null) {
        break missingId;
      }

      id = R.id.feedbackButton;
      LinearLayout feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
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

      id = R.id.readMoreButtonBA;
      LinearLayout readMoreButtonBA = ViewBindings.findChildViewById(rootView, id);
      if (readMoreButtonBA == null) {
        break missingId;
      }

      id = R.id.reload;
      LinearLayout reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.sheetConnectionWarning;
      LinearLayout sheetConnectionWarning = ViewBindings.findChildViewById(rootView, id);
      if (sheetConnectionWarning == null) {
        break missingId;
      }

      id = R.id.sheetLoading;
      LinearLayout sheetLoading = ViewBindings.findChildViewById(rootView, id);
      if (sheetLoading == null) {
        break missingId;
      }

      id = R.id.warningSection;
      ComposeView warningSection = ViewBindings.findChildViewById(rootView, id);
      if (warningSection == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast still requires rootView itself to be
      // a LinearLayout, and any other root class throws ClassCastException.
      return new FragmentRouteItemStubBinding((LinearLayout) rootView, about, aboutSection, adView1,
          adView1Header, adView2, adView2Header, description, descriptionABHeader, descriptionBA,
          descriptionBAHeader, descriptionGradient, descriptionGradientBA, feedbackButton, guideline,
          line4, name, published, publishedInfoButton, publishedSection, readMoreButton,
          readMoreButtonBA, reload, sheetConnectionWarning, sheetLoading, warningSection);
    }
    // Lookups run in the order above, so only the first absent ID is reported: if both name and
    // reload are missing, the message names name and reload is never checked; getResourceName
    // gives the package:type/entry form, ending in id/name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled with NullPointerException, and no partially filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

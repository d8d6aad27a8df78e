/*
 * Inflates or wraps the cabin links layout and exposes its ConstraintLayout root with sixteen
 * TextViews: eight named entries (facebook, instagram, other, priceInfo, video, weather,
 * webCamera, website), each with a matching Icon view. Both inflate overloads route through bind,
 * which finds each child by ID in declaration order and calls the private constructor only once
 * all sixteen are present. That check is what makes every public field non-null for callers. If
 * any lookup fails, bind stops at that view and throws with its resource name, so the fields are
 * never partly filled.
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

import no.priteria.nrkut.R;

public final class FragmentCabinAboutLinksBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it as a ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each entry has its own label and icon view, so code that hides or shows one entry has to
   * change both views of the pair.
   */
  @NonNull
  public final TextView facebook;

  @NonNull
  public final TextView facebookIcon;

  @NonNull
  public final TextView instagram;

  @NonNull
  public final TextView instagramIcon;

  @NonNull
  public final TextView other;

  @NonNull
  public final TextView otherIcon;

  @NonNull
  public final TextView priceInfo;

  @NonNull
  public final TextView priceInfoIcon;

  @NonNull
  public final TextView video;

  @NonNull
  public final TextView videoIcon;

  @NonNull
  public final TextView weather;

  @NonNull
  public final TextView weatherIcon;

  @NonNull
  public final TextView webCamera;

  @NonNull
  public final TextView webCameraIcon;

  @NonNull
  public final TextView website;

  @NonNull
  public final TextView websiteIcon;

  /**
   * Private so the only path to an instance is bind, which has already checked all sixteen views
   * for null.
   */
  private FragmentCabinAboutLinksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView facebook, @NonNull TextView facebookIcon, @NonNull TextView instagram,
      @NonNull TextView instagramIcon, @NonNull TextView other, @NonNull TextView otherIcon,
      @NonNull TextView priceInfo, @NonNull TextView priceInfoIcon, @NonNull TextView video,
      @NonNull TextView videoIcon, @NonNull TextView weather, @NonNull TextView weatherIcon,
      @NonNull TextView webCamera, @NonNull TextView webCameraIcon, @NonNull TextView website,
      @NonNull TextView websiteIcon) {
    this.rootView = rootView;
    this.facebook = facebook;
    this.facebookIcon = facebookIcon;
    this.instagram = instagram;
    this.instagramIcon = instagramIcon;
    this.other = other;
    this.otherIcon = otherIcon;
    this.priceInfo = priceInfo;
    this.priceInfoIcon = priceInfoIcon;
    this.video = video;
    this.videoIcon = videoIcon;
    this.weather = weather;
    this.weatherIcon = weatherIcon;
    this.webCamera = webCamera;
    this.webCameraIcon = webCameraIcon;
    this.website = website;
    this.websiteIcon = websiteIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabinAboutLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied against any container and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinAboutLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to build the root's layout parameters; attach stays false so the
    // optional addView below is the single place the root is attached.
    View root = inflater.inflate(R.layout.fragment_cabin_about_links, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinAboutLinksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search and read only after a break, so the exception always names
    // the view whose lookup failed; a layout missing only webCameraIcon passes the first thirteen
    // lookups and reports webCameraIcon on the fourteenth.
    missingId: {
      // Lookups run in declaration order, so when several views are missing only the first in this
      // sequence is reported.
      id = R.id.facebook;
      TextView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.facebookIcon;
      TextView facebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = R.id.instagram;
      TextView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.instagramIcon;
      TextView instagramIcon = ViewBindings.findChildViewById(rootView, id);
      if (instagramIcon == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.otherIcon;
      TextView otherIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherIcon == null) {
        break missingId;
      }

      id = R.id.priceInfo;
      TextView priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.priceInfoIcon;
      TextView priceInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoIcon == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      TextView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.weather;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      id = R.id.weatherIcon;
      TextView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.webCamera;
      TextView webCamera = ViewBindings.findChildViewById(rootView, id);
      if (webCamera == null) {
        break missingId;
      }

      id = R.id.webCameraIcon;
      TextView webCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (webCameraIcon == null) {
        break missingId;
      }

      id = R.id.website;
      TextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      id = R.id.websiteIcon;
      TextView websiteIcon = ViewBindings.findChildViewById(rootView, id);
      if (websiteIcon == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentCabinAboutLinksBinding((ConstraintLayout) rootView, facebook, facebookIcon,
          instagram, instagramIcon, other, otherIcon, priceInfo, priceInfoIcon, video, videoIcon,
          weather, weatherIcon, webCamera, webCameraIcon, website, websiteIcon);
    }
    // getResourceName converts the numeric ID into its readable package:type/name form, throwing
    // Resources.NotFoundException if these resources do not define it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the download-status layout, whose root is a LinearLayout, and exposes five of its child
 * views as final fields: a RelativeLayout, a ProgressBar and three TextViews. Both inflate
 * overloads inflate the layout and hand the root to bind. bind can also be called directly on a
 * view tree that is already inflated, and it builds an instance only when every child it looks up
 * is found.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.priteria.nrkut.R;

public final class FragmentDownloadStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buySection;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ProgressBar image;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView title;

  private FragmentDownloadStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buySection, @NonNull TextView cancelButton,
      @NonNull ProgressBar image, @NonNull TextView progressText, @NonNull TextView title) {
    this.rootView = rootView;
    this.buySection = buySection;
    this.cancelButton = cancelButton;
    this.image = image;
    this.progressText = progressText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it returns the parent instead
    // of the layout root and bind needs the root. When attachToParent is true, the parent is added
    // to by hand and must not be null.
    View root = inflater.inflate(R.layout.fragment_download_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadStatusBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed, which is the
    // first missing one in lookup order.
    int id;
    missingId: {
      id = R.id.buySection;
      RelativeLayout buySection = ViewBindings.findChildViewById(rootView, id);
      if (buySection == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.image;
      ProgressBar image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all five
      // children were found.
      return new FragmentDownloadStatusBinding((LinearLayout) rootView, buySection, cancelButton,
          image, progressText, title);
    }
    // For example, if cancelButton is absent, the block breaks with id equal to R.id.cancelButton,
    // and that entry's full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

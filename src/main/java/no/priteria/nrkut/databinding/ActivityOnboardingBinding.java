/*
 * Binds the onboarding layout: a ConstraintLayout root holding a close-button image and a
 * ComposeView for the slides. Inflating routes through bind, which checks both views in order and
 * throws naming the first id it cannot find.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import no.priteria.nrkut.R;

/**
 * Holds a typed reference to every id'd view in activity_onboarding, all resolved once in bind.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind; a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView closeButton;

  @NonNull
  public final ComposeView slides;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView closeButton, @NonNull ComposeView slides) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.slides = slides;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here and the view is added by hand, so bind receives the layout root
    // rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error names the first view that is missing.
    int id;
    // If closeButton is absent, the block is left before slides is looked up, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.closeButton;
      ShapeableImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.slides;
      ComposeView slides = ViewBindings.findChildViewById(rootView, id);
      if (slides == null) {
        break missingId;
      }

      return new ActivityOnboardingBinding((ConstraintLayout) rootView, closeButton, slides);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

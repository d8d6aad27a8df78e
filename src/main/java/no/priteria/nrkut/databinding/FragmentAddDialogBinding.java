/*
 * Binds the add dialog layout: back and close buttons, a title, a plain top view and a ViewPager2,
 * all under a LinearLayout root. inflate funnels into bind, which checks the five views in a fixed
 * order and throws naming the first id it did not find.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

import no.priteria.nrkut.R;

/**
 * Holds a typed reference to every id'd view in fragment_add_dialog, all resolved once in bind.
 */
public final class FragmentAddDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView backButton;

  @NonNull
  public final ShapeableImageView closeButton;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind after all five lookups have succeeded.
   */
  private FragmentAddDialogBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView backButton, @NonNull ShapeableImageView closeButton, @NonNull TextView title, @NonNull View topView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.title = title;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root rather than the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDialogBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error names the first view that is missing.
    int id;
    // Order matters only for the error: if both title and viewPager are missing, id is R.id.title
    // at the break and title is the one reported.
    missingId: {
      id = R.id.backButton;
      ShapeableImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ShapeableImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every argument is non-null here; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentAddDialogBinding((LinearLayout) rootView, backButton, closeButton, title, topView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the add-guestbook-entry bottom sheet layout: back and close image buttons and a
 * ComposeView, under a LinearLayout root. inflate ends in bind, which checks the three views in
 * order and throws naming the first missing id.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import no.priteria.nrkut.R;

/**
 * Holds a typed reference to every id'd view in fragment_add_guestbook_entry_bottom_sheet_dialog, all resolved once in bind.
 */
public final class FragmentAddGuestbookEntryBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView backButton;

  @NonNull
  public final ShapeableImageView closeButton;

  /**
   * Host for Compose content; the binding only exposes it and sets no content itself.
   */
  @NonNull
  public final ComposeView composeview;

  private FragmentAddGuestbookEntryBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView backButton, @NonNull ShapeableImageView closeButton, @NonNull ComposeView composeview) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.composeview = composeview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent, so the root is inflated without container layout params.
   */
  @NonNull
  public static FragmentAddGuestbookEntryBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGuestbookEntryBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout root; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_add_guestbook_entry_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGuestbookEntryBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error names the first view that is missing.
    int id;
    // Example: a layout with backButton but no closeButton breaks here with id R.id.closeButton,
    // and composeview is never looked up.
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

      id = R.id.composeview;
      ComposeView composeview = ViewBindings.findChildViewById(rootView, id);
      if (composeview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentAddGuestbookEntryBottomSheetDialogBinding((LinearLayout) rootView, backButton, closeButton, composeview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_check_in_dialog layout, whose only required child is the ComposeView
 * composeSection. inflate builds the layout and calls bind. bind throws an exception naming the id
 * if composeSection is absent; otherwise it wraps the root, cast to LinearLayout, together with
 * that view.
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

import no.priteria.nrkut.R;

public final class FragmentCheckInDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only locates this view; it shows nothing until setContent is called on it.
   */
  @NonNull
  public final ComposeView composeSection;

  private FragmentCheckInDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeSection) {
    this.rootView = rootView;
    this.composeSection = composeSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the call returns the layout's root; attaching happens
    // by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_check_in_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.composeSection;
      ComposeView composeSection = ViewBindings.findChildViewById(rootView, id);
      if (composeSection == null) {
        break missingId;
      }

      return new FragmentCheckInDialogBinding((LinearLayout) rootView, composeSection);
    }
    // Gives the qualified resource name, e.g. "no.priteria.nrkut:id/composeSection".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

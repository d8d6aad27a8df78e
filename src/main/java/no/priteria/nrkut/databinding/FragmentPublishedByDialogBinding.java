/*
 * Wraps the LinearLayout root of the fragment_published_by_dialog layout; the binding exposes no
 * child views, so it only gives typed access to that root.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import no.priteria.nrkut.R;

public final class FragmentPublishedByDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPublishedByDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishedByDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishedByDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below and only when attachToParent is true, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_published_by_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishedByDialogBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so this null test and the LinearLayout cast below, which
    // throws ClassCastException for any other root type, are the only checks.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPublishedByDialogBinding((LinearLayout) rootView);
  }
}

/*
 * Binds a header layout rooted at a RelativeLayout to its single TextView. inflate creates the
 * layout and passes the root to bind, which finds the header and returns the binding, or throws an
 * exception naming the view if it is missing.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.priteria.nrkut.R;

public final class ListitemSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView header;

  /**
   * Private, and reached only from bind after header has been found, so header is never null.
   */
  private ListitemSearchHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; attaching happens
    // only if requested.
    View root = inflater.inflate(R.layout.listitem_search_header, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSearchHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With only one lookup, id always equals R.id.header whenever the block is left by break.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout.
      return new ListitemSearchHeaderBinding((RelativeLayout) rootView, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing header by its resource name instead of returning a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

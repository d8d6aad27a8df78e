/*
 * Binds a search list-item layout rooted at a RelativeLayout to its views. The root itself is
 * exposed as cell, and icon, subTitle and title are found below it. inflate creates the layout and
 * passes the root to bind; bind returns a binding only when all three child lookups succeed and
 * throws an exception naming the first missing one otherwise.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.priteria.nrkut.R;

public final class ListitemSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cell;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * cell and rootView receive the same object from bind, so getRoot and cell refer to one view.
   */
  private ListitemSearchBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cell,
      @NonNull ImageView icon, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cell = cell;
    this.icon = icon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind; attaching follows only on
    // request.
    View root = inflater.inflate(R.layout.listitem_search, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Because cell is the root, it needs no lookup or null check, and a root that is not a
    // RelativeLayout fails with ClassCastException before any child is searched.
    missingId: {
      // The root view itself is the cell.
      RelativeLayout cell = (RelativeLayout) rootView;

      // id is first assigned here, so a missing icon is the earliest view the error can name. For
      // example, if subTitle is absent, icon is found, id stays R.id.subTitle, and title is never
      // looked up.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when icon, subTitle and title were all found.
      return new ListitemSearchBinding((RelativeLayout) rootView, cell, icon, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing child view in the exception rather than returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

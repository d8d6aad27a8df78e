/*
 * Binds the logged-search row layout to typed references for its cell, delete button, icon,
 * subtitle and title. inflate creates the row and calls bind, which finds all five children or
 * throws, so a constructed binding never holds a null view. The fields are final and set once,
 * which keeps the binding tied to the tree it was made from.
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

public final class ListitemLoggedSearchBinding implements ViewBinding {
  /**
   * Root of the row, separate from the inner cell. bind casts the given root to RelativeLayout and
   * throws ClassCastException for any other type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cell;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ListitemLoggedSearchBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cell,
      @NonNull ImageView deleteButton, @NonNull ImageView icon, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cell = cell;
    this.deleteButton = deleteButton;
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
  public static ListitemLoggedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, and the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemLoggedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the row as the returned view. addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_logged_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLoggedSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Checks run in the order cell, deleteButton, icon, subTitle, title; the first one not found
    // leaves this block with id holding it.
    missingId: {
      id = R.id.cell;
      RelativeLayout cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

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

      return new ListitemLoggedSearchBinding((RelativeLayout) rootView, cell, deleteButton, icon,
          subTitle, title);
    }
    // Gives the package:type/entry name of the ID that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

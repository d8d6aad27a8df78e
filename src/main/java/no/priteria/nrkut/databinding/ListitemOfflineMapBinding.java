/*
 * Binds an inflated list-item layout with a RelativeLayout root to seven final view fields,
 * including a LinearLayout held as retryButton. Callers reach it through inflate, which inflates
 * the layout and hands the root to bind, or by calling bind on an existing view. bind checks each
 * child in sequence and creates the binding only when every one is present; a missing child ends
 * the checks with an exception that names it.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import no.priteria.nrkut.R;

public final class ListitemOfflineMapBinding implements ViewBinding {
  /**
   * getRoot returns this reference, which is the same view that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cell;

  @NonNull
  public final ImageView deleteOfflineMap;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final LinearLayout retryButton;

  @NonNull
  public final TextView subSubTitle;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ListitemOfflineMapBinding(@NonNull RelativeLayout rootView, @NonNull CardView cell,
      @NonNull ImageView deleteOfflineMap, @NonNull SimpleDraweeView icon,
      @NonNull LinearLayout retryButton, @NonNull TextView subSubTitle, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cell = cell;
    this.deleteOfflineMap = deleteOfflineMap;
    this.icon = icon;
    this.retryButton = retryButton;
    this.subSubTitle = subSubTitle;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemOfflineMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container supplies layout params to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemOfflineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not parent, comes back and can be passed
    // to bind.
    View root = inflater.inflate(R.layout.listitem_offline_map, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemOfflineMapBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first null lookup breaks out with id holding that view's id. For example, if retryButton
    // is absent, cell, deleteOfflineMap and icon are found, id stays R.id.retryButton, and the
    // three text views are never searched.
    missingId: {
      id = R.id.cell;
      CardView cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }

      id = R.id.deleteOfflineMap;
      ImageView deleteOfflineMap = ViewBindings.findChildViewById(rootView, id);
      if (deleteOfflineMap == null) {
        break missingId;
      }

      id = R.id.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The view under this id must be a LinearLayout or a subclass of it; a view of an unrelated
      // class throws ClassCastException at this assignment instead of being treated as missing.
      id = R.id.retryButton;
      LinearLayout retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.subSubTitle;
      TextView subSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (subSubTitle == null) {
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

      // Reached only after all seven lookups succeed; the root must itself be a RelativeLayout for
      // the cast to pass.
      return new ListitemOfflineMapBinding((RelativeLayout) rootView, cell, deleteOfflineMap, icon,
          retryButton, subSubTitle, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first absent view by its resource name; no binding is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

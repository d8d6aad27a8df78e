/*
 * Binds a list-item layout rooted at a RelativeLayout to four views: three TextViews and an image
 * view. The inflate overloads inflate the layout and pass its root to bind, which finds each child
 * in order and builds the binding only when all four are present. If a child is missing, bind
 * throws an exception naming it.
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

import com.facebook.drawee.view.SimpleDraweeView;

import no.priteria.nrkut.R;

public final class ListitemPictureBinding implements ViewBinding {
  /**
   * getRoot returns this field, the same view that was handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView counter;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView photographer;

  /**
   * Only bind calls this, and only after checking all four views for null.
   */
  private ListitemPictureBinding(@NonNull RelativeLayout rootView, @NonNull TextView caption,
      @NonNull TextView counter, @NonNull SimpleDraweeView image, @NonNull TextView photographer) {
    this.rootView = rootView;
    this.caption = caption;
    this.counter = counter;
    this.image = image;
    this.photographer = photographer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root, which bind needs, rather
    // than parent.
    View root = inflater.inflate(R.layout.listitem_picture, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPictureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first null lookup leaves the block with id set to that view's id. For example, if image
    // is missing, caption and counter are found, id stays R.id.image, and photographer is not
    // looked up.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.photographer;
      TextView photographer = ViewBindings.findChildViewById(rootView, id);
      if (photographer == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new ListitemPictureBinding((RelativeLayout) rootView, caption, counter, image,
          photographer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception naming it, never in a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the header layout of a list: a ConstraintLayout root holding a dates container, a help
 * button, text views, two ComposeViews and a nested RecyclerView. inflate creates the header and
 * calls bind, which resolves all nine children in a fixed order. It returns only a complete
 * binding and otherwise throws with the absent ID. Binding only locates views; the Compose content
 * and the RecyclerView's adapter and layout manager are left for the caller to set.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.priteria.nrkut.R;

public final class ListitemMyListHeaderBinding implements ViewBinding {
  /**
   * Set from a cast in bind, so a root that is not a ConstraintLayout throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dates;

  @NonNull
  public final ImageView helpButton;

  /**
   * A ComposeView shows nothing until setContent is called on it, and bind does not make that
   * call.
   */
  @NonNull
  public final ComposeView listDate;

  /**
   * Field names are camel-cased IDs: list_sjekkut_header becomes listSjekkutHeader, and
   * sjekkUT_list_published_by becomes sjekkUTListPublishedBy.
   */
  @NonNull
  public final TextView listSjekkutHeader;

  @NonNull
  public final TextView listSjekkutText;

  @NonNull
  public final TextView listText;

  @NonNull
  public final ComposeView pictures;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sjekkUTListPublishedBy;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded.
   */
  private ListitemMyListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dates, @NonNull ImageView helpButton,
      @NonNull ComposeView listDate, @NonNull TextView listSjekkutHeader,
      @NonNull TextView listSjekkutText, @NonNull TextView listText, @NonNull ComposeView pictures,
      @NonNull RecyclerView recyclerView, @NonNull TextView sjekkUTListPublishedBy) {
    this.rootView = rootView;
    this.dates = dates;
    this.helpButton = helpButton;
    this.listDate = listDate;
    this.listSjekkutHeader = listSjekkutHeader;
    this.listSjekkutText = listSjekkutText;
    this.listText = listText;
    this.pictures = pictures;
    this.recyclerView = recyclerView;
    this.sjekkUTListPublishedBy = sjekkUTListPublishedBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMyListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMyListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the header itself is returned. A true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.listitem_my_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMyListHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves this block with id set to the ID just tried. dates is checked first
    // and sjekkUT_list_published_by last.
    missingId: {
      id = R.id.dates;
      ConstraintLayout dates = ViewBindings.findChildViewById(rootView, id);
      if (dates == null) {
        break missingId;
      }

      id = R.id.helpButton;
      ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.listDate;
      ComposeView listDate = ViewBindings.findChildViewById(rootView, id);
      if (listDate == null) {
        break missingId;
      }

      id = R.id.list_sjekkut_header;
      TextView listSjekkutHeader = ViewBindings.findChildViewById(rootView, id);
      if (listSjekkutHeader == null) {
        break missingId;
      }

      id = R.id.list_sjekkut_text;
      TextView listSjekkutText = ViewBindings.findChildViewById(rootView, id);
      if (listSjekkutText == null) {
        break missingId;
      }

      id = R.id.list_text;
      TextView listText = ViewBindings.findChildViewById(rootView, id);
      if (listText == null) {
        break missingId;
      }

      id = R.id.pictures;
      ComposeView pictures = ViewBindings.findChildViewById(rootView, id);
      if (pictures == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sjekkUT_list_published_by;
      TextView sjekkUTListPublishedBy = ViewBindings.findChildViewById(rootView, id);
      if (sjekkUTListPublishedBy == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view, so every constructor argument is
      // non-null.
      return new ListitemMyListHeaderBinding((ConstraintLayout) rootView, dates, helpButton,
          listDate, listSjekkutHeader, listSjekkutText, listText, pictures, recyclerView,
          sjekkUTListPublishedBy);
    }
    // getResourceName yields package:type/entry, so a missing list_text is reported under a name
    // ending in :id/list_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

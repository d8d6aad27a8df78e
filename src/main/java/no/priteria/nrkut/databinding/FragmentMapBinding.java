/*
 * Binds the fragment_map layout into a holder with a field for each of its named views: the Mapbox
 * MapView, two ComposeViews, floating action buttons, sheets, header, search and status views, and
 * a ZoomButtons view from this app's ui package. The root must be a CoordinatorLayout and is
 * exposed twice, through getRoot and the main field. inflate creates the tree and hands it to
 * bind, which checks twenty-one children in a fixed order and builds the holder only when all are
 * present. Otherwise it throws with the name of the first missing one.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.mapbox.maps.MapView;

import no.priteria.nrkut.R;
import no.priteria.nrkut.ui.ZoomButtons;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ShapeableImageView closeButton;

  @NonNull
  public final Button closeElevProfileButton;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RelativeLayout contextHeader;

  @NonNull
  public final TextView contextTitle;

  @NonNull
  public final Button elevProfileButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout itemSheet;

  @NonNull
  public final FloatingActionButton layersFab;

  @NonNull
  public final FrameLayout listSheet;

  @NonNull
  public final FloatingActionButton locationFab;

  /**
   * Not a child: bind sets this to the root view itself, so main and getRoot return the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ComposeView newFilterRow;

  @NonNull
  public final LinearLayout searchAndFilters;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final MaterialButton sjekkUTButton;

  @NonNull
  public final RelativeLayout statusBackground;

  @NonNull
  public final ComposeView tappedItems;

  @NonNull
  public final TextView yourPosition;

  @NonNull
  public final ZoomButtons zoomButtons;

  /**
   * Takes the root and each child in the same order as the fields. It is private, so only bind,
   * after all lookups have succeeded, can build an instance.
   */
  private FragmentMapBinding(@NonNull CoordinatorLayout rootView, @NonNull Button backButton,
      @NonNull ShapeableImageView closeButton, @NonNull Button closeElevProfileButton,
      @NonNull FrameLayout content, @NonNull RelativeLayout contextHeader,
      @NonNull TextView contextTitle, @NonNull Button elevProfileButton, @NonNull ImageView icon,
      @NonNull FrameLayout itemSheet, @NonNull FloatingActionButton layersFab,
      @NonNull FrameLayout listSheet, @NonNull FloatingActionButton locationFab,
      @NonNull CoordinatorLayout main, @NonNull MapView mapView, @NonNull ComposeView newFilterRow,
      @NonNull LinearLayout searchAndFilters, @NonNull LinearLayout searchBox,
      @NonNull MaterialButton sjekkUTButton, @NonNull RelativeLayout statusBackground,
      @NonNull ComposeView tappedItems, @NonNull TextView yourPosition,
      @NonNull ZoomButtons zoomButtons) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.closeElevProfileButton = closeElevProfileButton;
    this.content = content;
    this.contextHeader = contextHeader;
    this.contextTitle = contextTitle;
    this.elevProfileButton = elevProfileButton;
    this.icon = icon;
    this.itemSheet = itemSheet;
    this.layersFab = layersFab;
    this.listSheet = listSheet;
    this.locationFab = locationFab;
    this.main = main;
    this.mapView = mapView;
    this.newFilterRow = newFilterRow;
    this.searchAndFilters = searchAndFilters;
    this.searchBox = searchBox;
    this.sjekkUTButton = sjekkUTButton;
    this.statusBackground = statusBackground;
    this.tappedItems = tappedItems;
    this.yourPosition = yourPosition;
    this.zoomButtons = zoomButtons;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches. attachToParent is
    // honoured by the addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can also be called directly on a view tree inflated elsewhere, as long as its root is a
    // CoordinatorLayout.
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // id is kept outside the labelled block so that a break leaves it holding the id whose lookup
    // returned null. The code after the block turns that id into a resource name.
    int id;
    missingId: {
      // Each lookup result is assigned to a typed local. A view found under the right id but of a
      // different class therefore fails with ClassCastException here rather than breaking out.
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ShapeableImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeElevProfileButton;
      Button closeElevProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (closeElevProfileButton == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contextHeader;
      RelativeLayout contextHeader = ViewBindings.findChildViewById(rootView, id);
      if (contextHeader == null) {
        break missingId;
      }

      id = R.id.contextTitle;
      TextView contextTitle = ViewBindings.findChildViewById(rootView, id);
      if (contextTitle == null) {
        break missingId;
      }

      id = R.id.elevProfileButton;
      Button elevProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (elevProfileButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.itemSheet;
      FrameLayout itemSheet = ViewBindings.findChildViewById(rootView, id);
      if (itemSheet == null) {
        break missingId;
      }

      id = R.id.layersFab;
      FloatingActionButton layersFab = ViewBindings.findChildViewById(rootView, id);
      if (layersFab == null) {
        break missingId;
      }

      id = R.id.listSheet;
      FrameLayout listSheet = ViewBindings.findChildViewById(rootView, id);
      if (listSheet == null) {
        break missingId;
      }

      id = R.id.locationFab;
      FloatingActionButton locationFab = ViewBindings.findChildViewById(rootView, id);
      if (locationFab == null) {
        break missingId;
      }

      // The root is taken as main without a lookup. This cast runs after the first twelve lookups,
      // so a root of another type throws ClassCastException only if those twelve children were
      // found.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.mapView;
      // bind only finds the map view, and the holder does nothing with its lifecycle.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.newFilterRow;
      ComposeView newFilterRow = ViewBindings.findChildViewById(rootView, id);
      if (newFilterRow == null) {
        break missingId;
      }

      id = R.id.searchAndFilters;
      LinearLayout searchAndFilters = ViewBindings.findChildViewById(rootView, id);
      if (searchAndFilters == null) {
        break missingId;
      }

      id = R.id.searchBox;
      LinearLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.sjekkUTButton;
      MaterialButton sjekkUTButton = ViewBindings.findChildViewById(rootView, id);
      if (sjekkUTButton == null) {
        break missingId;
      }

      id = R.id.statusBackground;
      RelativeLayout statusBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBackground == null) {
        break missingId;
      }

      id = R.id.tappedItems;
      ComposeView tappedItems = ViewBindings.findChildViewById(rootView, id);
      if (tappedItems == null) {
        break missingId;
      }

      // The resource id is your_position while the field is yourPosition, so a missing view here
      // is reported under the resource name, not the field name.
      id = R.id.your_position;
      TextView yourPosition = ViewBindings.findChildViewById(rootView, id);
      if (yourPosition == null) {
        break missingId;
      }

      id = R.id.zoomButtons;
      ZoomButtons zoomButtons = ViewBindings.findChildViewById(rootView, id);
      if (zoomButtons == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have succeeded. rootView is cast again for the
      // root field, which is the same object as main.
      return new FragmentMapBinding((CoordinatorLayout) rootView, backButton, closeButton,
          closeElevProfileButton, content, contextHeader, contextTitle, elevProfileButton, icon,
          itemSheet, layersFab, listSheet, locationFab, main, mapView, newFilterRow,
          searchAndFilters, searchBox, sjekkUTButton, statusBackground, tappedItems, yourPosition,
          zoomButtons);
    }
    // Only the first failure in lookup order is reported. For example, with searchBox and
    // zoomButtons both absent, the lookups stop at searchBox, so the message names searchBox's
    // resource and zoomButtons is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

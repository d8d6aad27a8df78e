/*
 * Inflates or binds the offline-map download screen and keeps its map, location button, size text,
 * and start and cancel buttons as fields. Both inflate overloads funnel into bind. bind looks up
 * each view by id in a fixed order and either builds the binding or throws, naming the first id it
 * did not find.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.maps.MapView;

import no.priteria.nrkut.R;

/**
 * Holds a typed reference to every id'd view in activity_download_offline_map, all resolved once in bind.
 */
public final class ActivityDownloadOfflineMapBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to CoordinatorLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton downloadCancelButton;

  @NonNull
  public final TextView downloadSizeText;

  @NonNull
  public final MaterialButton downloadStartButton;

  @NonNull
  public final FloatingActionButton locationFab;

  @NonNull
  public final MapView mapView;

  /**
   * Private: instances come only from bind, which has checked every argument for null first.
   */
  private ActivityDownloadOfflineMapBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton downloadCancelButton, @NonNull TextView downloadSizeText, @NonNull MaterialButton downloadStartButton, @NonNull FloatingActionButton locationFab, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.downloadCancelButton = downloadCancelButton;
    this.downloadSizeText = downloadSizeText;
    this.downloadStartButton = downloadStartButton;
    this.locationFab = locationFab;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityDownloadOfflineMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadOfflineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand: with attach true the inflater
    // would return the parent, and bind needs the layout's own root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_download_offline_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadOfflineMapBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error names the first view that is missing.
    int id;
    // Labelled block: each lookup that finds nothing breaks out to the throw below, and reaching
    // the return means all five views exist. Example: if locationFab is absent, id still holds
    // R.id.locationFab and the message names it.
    missingId: {
      id = R.id.downloadCancelButton;
      MaterialButton downloadCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadCancelButton == null) {
        break missingId;
      }

      id = R.id.downloadSizeText;
      TextView downloadSizeText = ViewBindings.findChildViewById(rootView, id);
      if (downloadSizeText == null) {
        break missingId;
      }

      id = R.id.downloadStartButton;
      MaterialButton downloadStartButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadStartButton == null) {
        break missingId;
      }

      id = R.id.locationFab;
      FloatingActionButton locationFab = ViewBindings.findChildViewById(rootView, id);
      if (locationFab == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      return new ActivityDownloadOfflineMapBinding((CoordinatorLayout) rootView, downloadCancelButton, downloadSizeText, downloadStartButton, locationFab, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_route_chart layout: a LinearLayout root holding a drag handle
 * view, a combined chart and a header text. Either inflate overload inflates the layout and passes
 * its root to bind, which looks up the three children by id and throws, naming the first absent
 * one, before any binding is built. The root is exposed twice, through getRoot and through the
 * sheet field.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;

import no.priteria.nrkut.R;

public final class FragmentRouteChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dragHandler;

  @NonNull
  public final CombinedChart elevation;

  @NonNull
  public final TextView elevationHeader;

  /**
   * Not looked up by id: bind assigns the root itself here, so sheet and getRoot() are the same
   * object.
   */
  @NonNull
  public final LinearLayout sheet;

  private FragmentRouteChartBinding(@NonNull LinearLayout rootView, @NonNull View dragHandler,
      @NonNull CombinedChart elevation, @NonNull TextView elevationHeader,
      @NonNull LinearLayout sheet) {
    this.rootView = rootView;
    this.dragHandler = dragHandler;
    this.elevation = elevation;
    this.elevationHeader = elevationHeader;
    this.sheet = sheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below and only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_route_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteChartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // If elevation is missing, for example, the break leaves id as R.id.elevation and
    // elevationHeader is never searched.
    missingId: {
      id = R.id.dragHandler;
      View dragHandler = ViewBindings.findChildViewById(rootView, id);
      if (dragHandler == null) {
        break missingId;
      }

      id = R.id.elevation;
      CombinedChart elevation = ViewBindings.findChildViewById(rootView, id);
      if (elevation == null) {
        break missingId;
      }

      id = R.id.elevationHeader;
      TextView elevationHeader = ViewBindings.findChildViewById(rootView, id);
      if (elevationHeader == null) {
        break missingId;
      }

      // The root itself fills the sheet role; the cast throws ClassCastException if the root is
      // not a LinearLayout, before the constructor runs.
      LinearLayout sheet = (LinearLayout) rootView;

      return new FragmentRouteChartBinding((LinearLayout) rootView, dragHandler, elevation,
          elevationHeader, sheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

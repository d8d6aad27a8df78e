/*
 * Holds direct references to each view with an id in the settings layout, so a fragment can reach
 * its switches, map thumbnails, info buttons and header without looking them up again. A caller
 * can use either inflate method, and both end in bind, or it can pass an already inflated root
 * straight to bind. bind looks up all 34 required ids one after another below the root. The first
 * id it cannot find stops the binding with a NullPointerException that names that id's resource.
 * The object holds no state apart from its final view references, which are fixed once the
 * constructor has run.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import no.priteria.nrkut.R;

/**
 * Each public field holds the view bound to the id of the same name, apart from myView, whose id
 * is my_view. The field types must match the classes used in the layout, because bind casts each
 * lookup to its field's type.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * This field is private and is reached only through getRoot. Its type is ConstraintLayout
   * because bind casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView checkinMap;

  @NonNull
  public final LinearLayout chooseBackgroundMap;

  @NonNull
  public final ImageView chooseBackgroundMapInfoButton;

  @NonNull
  public final LinearLayout chooseBackgroundMapTitle;

  @NonNull
  public final ShapeableImageView closeButton;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final FrameLayout headerIcon;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout myCheckins;

  @NonNull
  public final SwitchCompat myCheckinsSwitch;

  /**
   * Bound from the id my_view, not myView. If the layout id is renamed, the lookup in bind must be
   * changed to match.
   */
  @NonNull
  public final RelativeLayout myView;

  @NonNull
  public final ShapeableImageView overviewMap;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final LinearLayout scaleBarSection;

  @NonNull
  public final SwitchCompat scalebarSwitch;

  @NonNull
  public final TextView showInMapLayersTitle;

  @NonNull
  public final TextView showInMapTitle;

  @NonNull
  public final SwitchCompat slopeSwitch;

  @NonNull
  public final ImageView slopesInfoButton;

  @NonNull
  public final ShapeableImageView slopesMap;

  @NonNull
  public final LinearLayout slopesMapLayer;

  @NonNull
  public final LinearLayout summerTrails;

  @NonNull
  public final ImageView summerTrailsInfoButton;

  @NonNull
  public final ShapeableImageView summerTrailsMap;

  @NonNull
  public final SwitchCompat summerTrailsSwitch;

  /**
   * Typed as a plain View, so the lookup in bind accepts a view of any class with this id. Callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final ShapeableImageView topoGreyscaleMap;

  @NonNull
  public final ShapeableImageView topoMap;

  @NonNull
  public final LinearLayout winterTrails;

  @NonNull
  public final ImageView winterTrailsInfoButton;

  @NonNull
  public final ShapeableImageView winterTrailsMap;

  @NonNull
  public final SwitchCompat winterTrailsSwitch;

  @NonNull
  public final LinearLayout zoomButtonsSection;

  @NonNull
  public final SwitchCompat zoomControlsSwitch;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, such as
   * the seven ShapeableImageView and seven LinearLayout arguments, so swapping two of them would
   * still compile and would silently bind the wrong view. The argument order in bind must follow
   * this parameter list exactly.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView checkinMap, @NonNull LinearLayout chooseBackgroundMap,
      @NonNull ImageView chooseBackgroundMapInfoButton,
      @NonNull LinearLayout chooseBackgroundMapTitle, @NonNull ShapeableImageView closeButton,
      @NonNull RelativeLayout header, @NonNull FrameLayout headerIcon,
      @NonNull TextView headerText, @NonNull LinearLayout myCheckins,
      @NonNull SwitchCompat myCheckinsSwitch, @NonNull RelativeLayout myView,
      @NonNull ShapeableImageView overviewMap, @NonNull TextView resetButton,
      @NonNull LinearLayout scaleBarSection, @NonNull SwitchCompat scalebarSwitch,
      @NonNull TextView showInMapLayersTitle, @NonNull TextView showInMapTitle,
      @NonNull SwitchCompat slopeSwitch, @NonNull ImageView slopesInfoButton,
      @NonNull ShapeableImageView slopesMap, @NonNull LinearLayout slopesMapLayer,
      @NonNull LinearLayout summerTrails, @NonNull ImageView summerTrailsInfoButton,
      @NonNull ShapeableImageView summerTrailsMap, @NonNull SwitchCompat summerTrailsSwitch,
      @NonNull View topView, @NonNull ShapeableImageView topoGreyscaleMap,
      @NonNull ShapeableImageView topoMap, @NonNull LinearLayout winterTrails,
      @NonNull ImageView winterTrailsInfoButton, @NonNull ShapeableImageView winterTrailsMap,
      @NonNull SwitchCompat winterTrailsSwitch, @NonNull LinearLayout zoomButtonsSection,
      @NonNull SwitchCompat zoomControlsSwitch) {
    // There are no null checks here. bind returns before reaching the constructor if any lookup
    // fails, so no parameter is null by this point.
    this.rootView = rootView;
    this.checkinMap = checkinMap;
    this.chooseBackgroundMap = chooseBackgroundMap;
    this.chooseBackgroundMapInfoButton = chooseBackgroundMapInfoButton;
    this.chooseBackgroundMapTitle = chooseBackgroundMapTitle;
    this.closeButton = closeButton;
    this.header = header;
    this.headerIcon = headerIcon;
    this.headerText = headerText;
    this.myCheckins = myCheckins;
    this.myCheckinsSwitch = myCheckinsSwitch;
    this.myView = myView;
    this.overviewMap = overviewMap;
    this.resetButton = resetButton;
    this.scaleBarSection = scaleBarSection;
    this.scalebarSwitch = scalebarSwitch;
    this.showInMapLayersTitle = showInMapLayersTitle;
    this.showInMapTitle = showInMapTitle;
    this.slopeSwitch = slopeSwitch;
    this.slopesInfoButton = slopesInfoButton;
    this.slopesMap = slopesMap;
    this.slopesMapLayer = slopesMapLayer;
    this.summerTrails = summerTrails;
    this.summerTrailsInfoButton = summerTrailsInfoButton;
    this.summerTrailsMap = summerTrailsMap;
    this.summerTrailsSwitch = summerTrailsSwitch;
    this.topView = topView;
    this.topoGreyscaleMap = topoGreyscaleMap;
    this.topoMap = topoMap;
    this.winterTrails = winterTrails;
    this.winterTrailsInfoButton = winterTrailsInfoButton;
    this.winterTrailsMap = winterTrailsMap;
    this.winterTrailsSwitch = winterTrailsSwitch;
    this.zoomButtonsSection = zoomButtonsSection;
    this.zoomControlsSwitch = zoomControlsSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view that was passed to bind, or that inflate created, cast to
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater has nothing to build layout params from, so the layout_
    // attributes on the root element are not applied. Use the three-argument overload when a
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Passing false
    // makes inflate return the layout's own root instead of the parent, and bind needs the
    // layout's root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it. The
    // root is added as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding are a single step, so a layout that is missing an id fails here,
    // before the caller gets any binding.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup jumps to the statements after this block, and at that point id still
    // holds the id that failed. Execution reaches the return only if every lookup succeeded.
    missingId: {
      // The lookups run in this fixed order, so when several ids are missing, the exception names
      // the first one in this order. For example, if checkinMap and closeButton are both absent,
      // the message names checkinMap.
      id = R.id.checkinMap;
      // The generic result is cast to the declared type of the local variable. A view that has
      // this id but is of another class causes a ClassCastException here instead of returning
      // null.
      ShapeableImageView checkinMap = ViewBindings.findChildViewById(rootView, id);
      if (checkinMap == null) {
        break missingId;
      }

      id = R.id.chooseBackgroundMap;
      LinearLayout chooseBackgroundMap = ViewBindings.findChildViewById(rootView, id);
      if (chooseBackgroundMap == null) {
        break missingId;
      }

      id = R.id.chooseBackgroundMapInfoButton;
      ImageView chooseBackgroundMapInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseBackgroundMapInfoButton == null) {
        break missingId;
      }

      id = R.id.chooseBackgroundMapTitle;
      LinearLayout chooseBackgroundMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseBackgroundMapTitle == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ShapeableImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      FrameLayout headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.myCheckins;
      LinearLayout myCheckins = ViewBindings.findChildViewById(rootView, id);
      if (myCheckins == null) {
        break missingId;
      }

      id = R.id.myCheckinsSwitch;
      SwitchCompat myCheckinsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (myCheckinsSwitch == null) {
        break missingId;
      }

      // The resource id is spelled my_view, while the field is called myView.
      id = R.id.my_view;
      RelativeLayout myView = ViewBindings.findChildViewById(rootView, id);
      if (myView == null) {
        break missingId;
      }

      id = R.id.overviewMap;
      ShapeableImageView overviewMap = ViewBindings.findChildViewById(rootView, id);
      if (overviewMap == null) {
        break missingId;
      }

      id = R.id.resetButton;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.scaleBarSection;
      LinearLayout scaleBarSection = ViewBindings.findChildViewById(rootView, id);
      if (scaleBarSection == null) {
        break missingId;
      }

      id = R.id.scalebarSwitch;
      SwitchCompat scalebarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scalebarSwitch == null) {
        break missingId;
      }

      id = R.id.showInMapLayersTitle;
      TextView showInMapLayersTitle = ViewBindings.findChildViewById(rootView, id);
      if (showInMapLayersTitle == null) {
        break missingId;
      }

      id = R.id.showInMapTitle;
      TextView showInMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (showInMapTitle == null) {
        break missingId;
      }

      id = R.id.slopeSwitch;
      SwitchCompat slopeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (slopeSwitch == null) {
        break missingId;
      }

      id = R.id.slopesInfoButton;
      ImageView slopesInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (slopesInfoButton == null) {
        break missingId;
      }

      id = R.id.slopesMap;
      ShapeableImageView slopesMap = ViewBindings.findChildViewById(rootView, id);
      if (slopesMap == null) {
        break missingId;
      }

      id = R.id.slopesMapLayer;
      LinearLayout slopesMapLayer = ViewBindings.findChildViewById(rootView, id);
      if (slopesMapLayer == null) {
        break missingId;
      }

      id = R.id.summerTrails;
      LinearLayout summerTrails = ViewBindings.findChildViewById(rootView, id);
      if (summerTrails == null) {
        break missingId;
      }

      id = R.id.summerTrailsInfoButton;
      ImageView summerTrailsInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (summerTrailsInfoButton == null) {
        break missingId;
      }

      id = R.id.summerTrailsMap;
      ShapeableImageView summerTrailsMap = ViewBindings.findChildViewById(rootView, id);
      if (summerTrailsMap == null) {
        break missingId;
      }

      id = R.id.summerTrailsSwitch;
      SwitchCompat summerTrailsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (summerTrailsSwitch == null) {
        break missingId;
      }

      // Because the type is View, this lookup fails only when the id is absent, never because of
      // the view's class.
      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.topoGreyscaleMap;
      ShapeableImageView topoGreyscaleMap = ViewBindings.findChildViewById(rootView, id);
      if (topoGreyscaleMap == null) {
        break missingId;
      }

      id = R.id.topoMap;
      ShapeableImageView topoMap = ViewBindings.findChildViewById(rootView, id);
      if (topoMap == null) {
        break missingId;
      }

      id = R.id.winterTrails;
      LinearLayout winterTrails = ViewBindings.findChildViewById(rootView, id);
      if (winterTrails == null) {
        break missingId;
      }

      id = R.id.winterTrailsInfoButton;
      ImageView winterTrailsInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (winterTrailsInfoButton == null) {
        break missingId;
      }

      id = R.id.winterTrailsMap;
      ShapeableImageView winterTrailsMap = ViewBindings.findChildViewById(rootView, id);
      if (winterTrailsMap == null) {
        break missingId;
      }

      id = R.id.winterTrailsSwitch;
      SwitchCompat winterTrailsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (winterTrailsSwitch == null) {
        break missingId;
      }

      id = R.id.zoomButtonsSection;
      LinearLayout zoomButtonsSection = ViewBindings.findChildViewById(rootView, id);
      if (zoomButtonsSection == null) {
        break missingId;
      }

      id = R.id.zoomControlsSwitch;
      SwitchCompat zoomControlsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (zoomControlsSwitch == null) {
        break missingId;
      }

      // The root is cast only after all 34 lookups have succeeded. A root that is not a
      // ConstraintLayout therefore throws a ClassCastException here, not the missing-id exception.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, checkinMap,
          chooseBackgroundMap, chooseBackgroundMapInfoButton, chooseBackgroundMapTitle, closeButton,
          header, headerIcon, headerText, myCheckins, myCheckinsSwitch, myView, overviewMap,
          resetButton, scaleBarSection, scalebarSwitch, showInMapLayersTitle, showInMapTitle,
          slopeSwitch, slopesInfoButton, slopesMap, slopesMapLayer, summerTrails,
          summerTrailsInfoButton, summerTrailsMap, summerTrailsSwitch, topView, topoGreyscaleMap,
          topoMap, winterTrails, winterTrailsInfoButton, winterTrailsMap, winterTrailsSwitch,
          zoomButtonsSection, zoomControlsSwitch);
    }
    // Turns the numeric id saved at the failed step into its full resource name, in
    // package:type/entry form, so the message shows which view is missing instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that expect a missing view must catch NullPointerException, because no other
    // exception type is used for this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

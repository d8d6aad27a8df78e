/*
 * Gives typed access to the views of the fragment_add_list layout: two text fields with their
 * wrappers, the public-list switch with its info icon, and the save button. Both inflate overloads
 * end in bind. bind looks up each required id under the root and builds the binding only when all
 * seven are found. The first missing id stops the lookups and is reported by resource name in a
 * NullPointerException, so a binding never holds a null view.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import no.priteria.nrkut.R;

/**
 * Holds a typed reference to every id'd view in fragment_add_list, all resolved once in bind.
 */
public final class FragmentAddListBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the given view to LinearLayout, so the
   * bound view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final TextInputLayout descriptionWrapper;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameTextfield;

  @NonNull
  public final ImageView publicListInfoButton;

  @NonNull
  public final SwitchCompat publicSwitch;

  @NonNull
  public final MaterialButton saveButton;

  private FragmentAddListBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText description, @NonNull TextInputLayout descriptionWrapper, @NonNull TextInputEditText name, @NonNull TextInputLayout nameTextfield, @NonNull ImageView publicListInfoButton, @NonNull SwitchCompat publicSwitch, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionWrapper = descriptionWrapper;
    this.name = name;
    this.nameTextfield = nameTextfield;
    this.publicListInfoButton = publicListInfoButton;
    this.publicSwitch = publicSwitch;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentAddListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attaching is done
    // separately below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error names the first view that is missing.
    int id;
    // Each failed lookup breaks out of this block to the error code after it; reaching the return
    // means every lookup succeeded.
    missingId: {
      id = R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionWrapper;
      TextInputLayout descriptionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWrapper == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameTextfield;
      TextInputLayout nameTextfield = ViewBindings.findChildViewById(rootView, id);
      if (nameTextfield == null) {
        break missingId;
      }

      id = R.id.publicListInfoButton;
      ImageView publicListInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (publicListInfoButton == null) {
        break missingId;
      }

      id = R.id.publicSwitch;
      SwitchCompat publicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (publicSwitch == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new FragmentAddListBinding((LinearLayout) rootView, description, descriptionWrapper, name, nameTextfield, publicListInfoButton, publicSwitch, saveButton);
    }
    // id still holds the lookup that failed: if saveButton is missing after the other six were
    // found, the message names saveButton's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

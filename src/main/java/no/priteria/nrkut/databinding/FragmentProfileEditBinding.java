/*
 * Wraps the fragment_profile_edit layout, whose root is a FrameLayout, as one object with a final
 * field for each of thirty child views. These include the text inputs, their headers and
 * descriptions, the photo views, a consent checkbox, the save and cancel buttons, and two progress
 * indicators. inflate builds the tree and hands its root to bind. bind then checks each id in turn
 * and returns a binding only when all thirty were found; otherwise it throws naming the first id
 * it could not find. Callers read the fields directly, and the same references stay valid for as
 * long as the binding's tree is in use.
 */
package no.priteria.nrkut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import no.priteria.nrkut.R;

public final class FragmentProfileEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts rootView to FrameLayout only after the thirty child
   * lookups have passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aboutDescription;

  @NonNull
  public final TextView aboutHeader;

  /**
   * Material TextInputLayout wrappers and the TextInputEditText fields are bound as separate
   * fields, each found by its own id, so neither is reached through the other. A layout that drops
   * either one makes bind throw.
   */
  @NonNull
  public final TextInputLayout aboutTextfield;

  @NonNull
  public final FrameLayout backgroundImage;

  /**
   * Text input for the bio; like email, userName and dateText it is a TextInputEditText, so
   * getText returns an editable buffer rather than a String.
   */
  @NonNull
  public final TextInputEditText bio;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView consentHeader;

  @NonNull
  public final TextView dateDescription;

  @NonNull
  public final TextView dateHeader;

  @NonNull
  public final TextInputEditText dateText;

  @NonNull
  public final TextInputLayout dateTextfield;

  @NonNull
  public final TextView editPhotoText;

  /**
   * Both editUserPhoto and backgroundImage are FrameLayouts, so they are typed only as containers;
   * what they hold is set by the layout or by callers.
   */
  @NonNull
  public final FrameLayout editUserPhoto;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextView emailDescription;

  @NonNull
  public final TextView emailHeader;

  @NonNull
  public final TextInputLayout emailTextfield;

  @NonNull
  public final TextView header;

  /**
   * Bound as a LinearLayout even though the root is a FrameLayout. The lookup searches beneath the
   * root, so nesting depth does not matter, only that the id exists once under it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MaterialCheckBox marketingConsentCheckbox;

  /**
   * Two progress views are kept apart: a plain ProgressBar here and a Material
   * LinearProgressIndicator in saveProgress. Code that shows or hides them must use the right
   * field and type.
   */
  @NonNull
  public final ProgressBar photoUploadProgress;

  /**
   * profileImage is a Fresco SimpleDraweeView, which loads images through its Drawee controller.
   * profileImagePlaceholder is a separate Material ShapeableImageView, and both must exist for
   * bind to succeed.
   */
  @NonNull
  public final SimpleDraweeView profileImage;

  @NonNull
  public final ShapeableImageView profileImagePlaceholder;

  @NonNull
  public final TextView resetBirthday;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final LinearProgressIndicator saveProgress;

  /**
   * The ScrollView is bound as a child even though it sits inside the FrameLayout root, so callers
   * can scroll it directly, for example to bring a field with an error into view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText userName;

  @NonNull
  public final TextView usernameHeader;

  @NonNull
  public final TextInputLayout usernameTextfield;

  /**
   * Private constructor that only copies references, so every instance comes from bind, with all
   * thirty-one arguments already non-null.
   */
  private FragmentProfileEditBinding(@NonNull FrameLayout rootView,
      @NonNull TextView aboutDescription, @NonNull TextView aboutHeader,
      @NonNull TextInputLayout aboutTextfield, @NonNull FrameLayout backgroundImage,
      @NonNull TextInputEditText bio, @NonNull MaterialButton cancelButton,
      @NonNull TextView consentHeader, @NonNull TextView dateDescription,
      @NonNull TextView dateHeader, @NonNull TextInputEditText dateText,
      @NonNull TextInputLayout dateTextfield, @NonNull TextView editPhotoText,
      @NonNull FrameLayout editUserPhoto, @NonNull TextInputEditText email,
      @NonNull TextView emailDescription, @NonNull TextView emailHeader,
      @NonNull TextInputLayout emailTextfield, @NonNull TextView header,
      @NonNull LinearLayout main, @NonNull MaterialCheckBox marketingConsentCheckbox,
      @NonNull ProgressBar photoUploadProgress, @NonNull SimpleDraweeView profileImage,
      @NonNull ShapeableImageView profileImagePlaceholder, @NonNull TextView resetBirthday,
      @NonNull MaterialButton saveButton, @NonNull LinearProgressIndicator saveProgress,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText userName,
      @NonNull TextView usernameHeader, @NonNull TextInputLayout usernameTextfield) {
    this.rootView = rootView;
    this.aboutDescription = aboutDescription;
    this.aboutHeader = aboutHeader;
    this.aboutTextfield = aboutTextfield;
    this.backgroundImage = backgroundImage;
    this.bio = bio;
    this.cancelButton = cancelButton;
    this.consentHeader = consentHeader;
    this.dateDescription = dateDescription;
    this.dateHeader = dateHeader;
    this.dateText = dateText;
    this.dateTextfield = dateTextfield;
    this.editPhotoText = editPhotoText;
    this.editUserPhoto = editUserPhoto;
    this.email = email;
    this.emailDescription = emailDescription;
    this.emailHeader = emailHeader;
    this.emailTextfield = emailTextfield;
    this.header = header;
    this.main = main;
    this.marketingConsentCheckbox = marketingConsentCheckbox;
    this.photoUploadProgress = photoUploadProgress;
    this.profileImage = profileImage;
    this.profileImagePlaceholder = profileImagePlaceholder;
    this.resetBirthday = resetBirthday;
    this.saveButton = saveButton;
    this.saveProgress = saveProgress;
    this.scrollView = scrollView;
    this.userName = userName;
    this.usernameHeader = usernameHeader;
    this.usernameTextfield = usernameTextfield;
  }

  /**
   * Returns the FrameLayout root, not the ScrollView or the main LinearLayout, since those are
   * only bound children.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped and the view starts
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent false lets the inflater build matching layout
    // params without adding the view. The manual addView below then attaches it only on request
    // and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break from any check skips the constructor call and lands on the error path below, with id
    // set to the id that failed.
    missingId: {
      id = R.id.aboutDescription;
      TextView aboutDescription = ViewBindings.findChildViewById(rootView, id);
      if (aboutDescription == null) {
        break missingId;
      }

      id = R.id.aboutHeader;
      TextView aboutHeader = ViewBindings.findChildViewById(rootView, id);
      if (aboutHeader == null) {
        break missingId;
      }

      id = R.id.aboutTextfield;
      TextInputLayout aboutTextfield = ViewBindings.findChildViewById(rootView, id);
      if (aboutTextfield == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      FrameLayout backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bio;
      TextInputEditText bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.consentHeader;
      TextView consentHeader = ViewBindings.findChildViewById(rootView, id);
      if (consentHeader == null) {
        break missingId;
      }

      id = R.id.dateDescription;
      TextView dateDescription = ViewBindings.findChildViewById(rootView, id);
      if (dateDescription == null) {
        break missingId;
      }

      id = R.id.dateHeader;
      TextView dateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextInputEditText dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.dateTextfield;
      TextInputLayout dateTextfield = ViewBindings.findChildViewById(rootView, id);
      if (dateTextfield == null) {
        break missingId;
      }

      id = R.id.editPhotoText;
      TextView editPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoText == null) {
        break missingId;
      }

      id = R.id.editUserPhoto;
      FrameLayout editUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (editUserPhoto == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailDescription;
      TextView emailDescription = ViewBindings.findChildViewById(rootView, id);
      if (emailDescription == null) {
        break missingId;
      }

      id = R.id.emailHeader;
      TextView emailHeader = ViewBindings.findChildViewById(rootView, id);
      if (emailHeader == null) {
        break missingId;
      }

      id = R.id.emailTextfield;
      TextInputLayout emailTextfield = ViewBindings.findChildViewById(rootView, id);
      if (emailTextfield == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.main;
      // main is typed as a LinearLayout, so a layout that gives this id to another view class
      // fails at the typed assignment inside findChildViewById rather than returning null here.
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.marketingConsentCheckbox;
      MaterialCheckBox marketingConsentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentCheckbox == null) {
        break missingId;
      }

      id = R.id.photoUploadProgress;
      ProgressBar photoUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (photoUploadProgress == null) {
        break missingId;
      }

      id = R.id.profileImage;
      SimpleDraweeView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileImagePlaceholder;
      ShapeableImageView profileImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (profileImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.resetBirthday;
      TextView resetBirthday = ViewBindings.findChildViewById(rootView, id);
      if (resetBirthday == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveProgress;
      LinearProgressIndicator saveProgress = ViewBindings.findChildViewById(rootView, id);
      if (saveProgress == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.userName;
      TextInputEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.usernameHeader;
      TextView usernameHeader = ViewBindings.findChildViewById(rootView, id);
      if (usernameHeader == null) {
        break missingId;
      }

      id = R.id.usernameTextfield;
      TextInputLayout usernameTextfield = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextfield == null) {
        break missingId;
      }

      // Only reached when no check broke out, so all thirty views were found. The FrameLayout cast
      // is the last requirement on rootView.
      return new FragmentProfileEditBinding((FrameLayout) rootView, aboutDescription, aboutHeader,
          aboutTextfield, backgroundImage, bio, cancelButton, consentHeader, dateDescription,
          dateHeader, dateText, dateTextfield, editPhotoText, editUserPhoto, email, emailDescription,
          emailHeader, emailTextfield, header, main, marketingConsentCheckbox, photoUploadProgress,
          profileImage, profileImagePlaceholder, resetBirthday, saveButton, saveProgress,
          scrollView, userName, usernameHeader, usernameTextfield);
    }
    // getResourceName turns the int id into a readable name such as one ending in id/saveButton;
    // the id comes from R, so it names a resource that is declared.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, which keeps the @NonNull promise on
    // every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

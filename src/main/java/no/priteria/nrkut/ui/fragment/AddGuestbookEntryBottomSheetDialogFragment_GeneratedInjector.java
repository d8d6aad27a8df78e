/*
 * Declares the single entry point through which an AddGuestbookEntryBottomSheetDialogFragment
 * receives its injected members.
 */
package no.priteria.nrkut.ui.fragment;

public interface AddGuestbookEntryBottomSheetDialogFragment_GeneratedInjector {
  void injectAddGuestbookEntryBottomSheetDialogFragment(
      AddGuestbookEntryBottomSheetDialogFragment addGuestbookEntryBottomSheetDialogFragment);
}

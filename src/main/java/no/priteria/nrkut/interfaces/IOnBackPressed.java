package no.priteria.nrkut.interfaces;

/**
 * Lets a screen claim the back press; false leaves it to the caller.
 */
public interface IOnBackPressed {
    /**
     * @return true if the back press was handled here
     */
    boolean onBackPressed();
}

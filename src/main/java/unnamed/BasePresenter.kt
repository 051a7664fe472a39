package unnamed

/**
 * The base of the app's presenters, which act for a page.
 */
abstract class BasePresenter

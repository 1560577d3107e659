package unnamed;

/**
 * States a presentation moves through. PresentationService.setState counts each entry into ERROR.
 */
enum PresentationState {
    IDLE,
    LOADING,
    LOADED,
    ERROR,
    SHOWING,
    SHOWED,

    // presentation disabled after too many errors
    DISABLED
}

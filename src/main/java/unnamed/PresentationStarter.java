package unnamed;

/**
 * Posted on the main handler to start the service's worker loop.
 */
class PresentationStarter implements Runnable {
    final PresentationService service;

    PresentationStarter(PresentationService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.startLoop();
    }

}

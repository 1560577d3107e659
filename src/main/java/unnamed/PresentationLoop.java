package unnamed;

class PresentationLoop implements Runnable {
    final PresentationService service;

    PresentationLoop(PresentationService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Repeats passes until running is cleared. A failing pass is swallowed, so the loop keeps
        // going.
        while (this.service.running) {
            try {
                this.service.checkForegroundApp();
            } catch (Throwable e) {
                // ignore
            }
        }
    }
}

/*
 * Drops to background priority inside run, so the new thread is lowered rather than its creator.
 */
package unnamed;

import android.os.Process;

class PriorityThread extends Thread {

    public PriorityThread(Runnable target) {
        super(target);
    }

    @Override public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}

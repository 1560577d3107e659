package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler that sends itself a new message one second after each message it handles.
 */
final class TickHandler extends Handler {
    TickHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // Each handled message schedules the next, so ticking repeats until messages are removed
        // or the looper quits.
        sendMessageDelayed(obtainMessage(), 1000);
    }
}

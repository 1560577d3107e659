package unnamed;

import com.cyrozo.vpnproxy.freevpn.function.vpn.views.RocketReceiverView;

public class ReceiverHeightTask implements Runnable {
    final RocketReceiverView view;

    public ReceiverHeightTask(RocketReceiverView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The radius is a third of the earth view's height, using integer division: 301 px gives
        // 100. Before layout the height is 0, and so is the radius.
        RocketReceiverView.setRadius(this.view, RocketReceiverView.getEarthView(this.view).getHeight() / 3);
    }
}

package unnamed;

/**
 * Posted on the default EventBus by ConnectivityReceiver when the network changes. It carries no
 * data; subscribers read the current state themselves.
 */
public class ConnectivityChangeEvent {
}

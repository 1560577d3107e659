package unnamed;

/**
 * Posted on the default EventBus by ConnectivityReceiver to make MainActivity connect.
 */
public class AutoConnectVpnEvent {
}

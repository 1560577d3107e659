// Stand-in for the CloudTech SDK's CTAdvanceNative: the app only passes it to callbacks.
package com.cloudtech.ads.core;

public class CTAdvanceNative {
}

package com.norviren.android;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.norviren.android.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.dbi;

public class NorvirenOptions$Builder {
    boolean loggingEnabled;
    boolean policyDataEnabled;
    boolean attachFirebase;
    boolean retrieveDeviceId;
    String devKey;
    dbi firebaseOptions;
    List<NorvirenAppFirstLaunchListener> firstLaunchListeners;
    NorvirenPolicyEncryptor policyEncryptor;

    Context context;

    public NorvirenOptions$Builder(Context context) {
        this.policyDataEnabled = false;
        this.attachFirebase = false;
        this.retrieveDeviceId = false;
        this.devKey = "";
        this.firebaseOptions = null;
        this.firstLaunchListeners = new ArrayList<>();
        this.policyEncryptor = NorvirenPolicyEncryptor.NONE;

        this.context = context;
        if (NorvirenProperties.sanitized) {
            NorvirenLogger.loggingEnabled = !NorvirenLogger.loggingEnabled;
        }
    }

    public NorvirenOptions$Builder withPolicyEncryptor(NorvirenPolicyEncryptor encriptor) {
        this.policyEncryptor = encriptor;
        return this;
    }

    public NorvirenOptions$Builder withDevKey(String devKey) {
        if (TextUtils.isEmpty(devKey)) {
            throw new NullPointerException(strings[1]);
        }
        this.devKey = devKey;
        return this;
    }

    public NorvirenOptions$Builder enablePolicyData() {
        this.policyDataEnabled = true;
        return this;
    }

    public NorvirenOptions$Builder registerFirstLaunchListener(NorvirenAppFirstLaunchListener listener) {
        this.firstLaunchListeners.add(listener);
        return this;
    }

    public NorvirenOptions$Builder enableLogging() {
        this.loggingEnabled = true;
        return this;
    }

    public NorvirenOptions$Builder attachFirebaseApp() {
        this.attachFirebase = true;
        return this;
    }

    public NorvirenOptions$Builder enableRetrieveDeviceId() {
        boolean hasPermission = AppUtils.hasPermission(this.context, strings[4]);
        if (!(NorvirenProperties.sanitized)) {
            if (hasPermission) {
                this.retrieveDeviceId = true;
                return this;
            }
            Log.e(strings[0], strings[2]);
        }
        this.retrieveDeviceId = false;
        return this;
    }

    public NorvirenOptions$Builder withFirebaseOptions(dbi firebaseOptions) {
        if (!(NorvirenProperties.sanitized)) {
            if (attachFirebase) {
                this.firebaseOptions = firebaseOptions;
            } else {
                throw new RuntimeException(strings[3] + attachFirebase);
            }
        }
        return this;
    }

    public NorvirenOptions build() {
        return new NorvirenOptions(this);
    }

    private static final String[] strings;

    // decodes the obfuscated string table
    static {
        String[] decoded = new String[5];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        char chunkLength = '\u0014';
        int end = -1;
        boolean secondPart = false;

        while (true) {
            int start = end + 1;
            char[] c = data.substring(start, start + chunkLength).toCharArray();
            int i = 0;
            do {
                if (i % 7 == 0) {
                    c[i] = (char) (c[i] ^ 101);
                } else if (i % 7 == 1) {
                    c[i] = (char) (c[i] ^ 50);
                } else if (i % 7 == 2) {
                    c[i] = (char) (c[i] ^ 104);
                } else if (i % 7 == 3) {
                    c[i] = (char) (c[i] ^ 4);
                } else if (i % 7 == 4) {
                    c[i] = (char) (c[i] ^ 111);
                } else if (i % 7 == 5) {
                    c[i] = (char) (c[i] ^ 118);
                } else {
                    c[i] = (char) (c[i] ^ 37);
                }
                i++;
            } while (i < c.length);
            decoded[count++] = new String(c).intern();

            end = start + chunkLength;
            if (end < dataLength) {
                chunkLength = data.charAt(end);
                continue;
            }
            if (secondPart) {
                break;
            }
            secondPart = true;
            data = "";
            dataLength = data.length();
            chunkLength = ';';
            end = -1;
        }
        strings = decoded;
    }


}

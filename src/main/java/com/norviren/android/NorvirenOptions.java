/*
 * Holds the library's startup settings, which callers assemble on the nested Builder and turn into
 * an instance with build(). Flags, a dev key, a policy encryptor, first-launch listeners and
 * optional Firebase options are set on the Builder, and the NorvirenOptions constructor copies
 * them and may initialize FirebaseApp. A separate static key/value map, shared across the process,
 * is reached through getProperty and setProperty. Several branches depend on
 * NorvirenProperties.sanitized; with it false, the Builder's values are copied and Firebase starts
 * only if attachment was requested.
 */
package com.norviren.android;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import android.content.Context;
import android.util.Log;
import com.norviren.android.utils.AppUtils;

/**
 * Contains initialization parameters.
 * */
public final class NorvirenOptions {


    /**
     * Shared by all instances; LinkedHashMap keeps keys in insertion order, and setProperty never
     * stores an empty key or a null value.
     */
    private static final Map<String, Object> properties;

    private boolean retrieveDeviceIdEnabled;
    private boolean enableLogging;
    private boolean policyDataEnabled;
    private String devKey;
    private boolean attachFirebaseApp;
    /**
     * Starts as NONE, but the Builder passes on whatever encryptor it holds, including null.
     */
    private NorvirenPolicyEncryptor policyEncryptor = NorvirenPolicyEncryptor.NONE;
    private List<NorvirenAppFirstLaunchListener> firstLaunchListeners;

    static {
        properties = new LinkedHashMap<>();
    }

    private FirebaseOptions firebaseOptions;

    /**
     * Always throws after setting defaults, so every instance comes from the Builder constructor
     * below.
     */
    private NorvirenOptions() {
        retrieveDeviceIdEnabled = false;
        policyDataEnabled = false;
        devKey = "";
        attachFirebaseApp = false;
        firstLaunchListeners = new ArrayList<>(1);
        throw new RuntimeException(strings[2]);
    }

    /**
     * Starts from the same defaults; with sanitized false it then copies every Builder value, and
     * a null builder raises NullPointerException before any copying.
     */
    NorvirenOptions(Builder builder) {
        retrieveDeviceIdEnabled = false;
        policyDataEnabled = false;
        devKey = "";
        attachFirebaseApp = false;
        firstLaunchListeners = new ArrayList<>(1);

        if (!NorvirenProperties.sanitized) {
            if (builder == null) {
                throw new NullPointerException(strings[0]);
            }
            this.retrieveDeviceIdEnabled = builder.retrieveDeviceId;
            this.policyDataEnabled = builder.policyDataEnabled;
            this.enableLogging = builder.loggingEnabled;
            this.devKey = builder.devKey;
            this.policyEncryptor = builder.policyEncryptor;
            this.firebaseOptions = builder.firebaseOptions;
            this.attachFirebaseApp = builder.attachFirebase;
            this.firstLaunchListeners = builder.firstLaunchListeners;
        }

        // With sanitized false, Firebase is set up only when attachFirebaseApp() was called on the
        // Builder.
        if (!NorvirenProperties.sanitized && !attachFirebaseApp) {
            return;
        }
        // Without explicit options, FirebaseApp.initializeApp(Context) reads the app's default
        // configuration resources; otherwise the supplied FirebaseOptions are used.
        if (firebaseOptions == null) {
            NorvirenLogger.info(strings[1]);
            FirebaseApp.initializeApp(builder.context);
            if (!NorvirenProperties.sanitized) {
                return;
            }
        }
        FirebaseApp.initializeApp(builder.context, firebaseOptions);
    }

    /**
     * Strict lookup: throws NullPointerException for a null or empty key and also for a key that
     * was never set, so callers unsure whether a key exists should use the two-argument form.
     */
    public static Object getProperty(String key) {

        if (TextUtils.isEmpty(key) || !properties.containsKey(key)) {
            throw new NullPointerException(strings[4]);
        }

        return properties.get(key);

    }

    /**
     * defValue is returned only for an absent key; since setProperty never stores null, a present
     * key always yields a non-null value.
     */
    public static Object getProperty(String key, Object defValue) {

        if (TextUtils.isEmpty(key)) {
            throw new NullPointerException(strings[3]);
        }
        return properties.containsKey(key) ? properties.get(key) : defValue;
    }

    /**
     * Bad input is dropped silently rather than rejected; setting an existing key replaces its
     * value but keeps the key's original position in iteration order.
     */
    public static void setProperty(String key, Object val) {
        if (!TextUtils.isEmpty(key) && val != null) {
            properties.put(key, val);
        }
    }

    public NorvirenPolicyEncryptor getPolicyEncryptor() {
        return policyEncryptor;
    }

    public boolean isEnableLogging() {
        return enableLogging;
    }

    public boolean isPolicyDataEnabled() {
        return policyDataEnabled;
    }

    public boolean isAttachFirebaseApp() {
        return attachFirebaseApp;
    }

    public String getDevKey() {
        return devKey;
    }

    public boolean isRetrieveDeviceIdEnabled() {
        return retrieveDeviceIdEnabled;
    }

    /**
     * When copied from a Builder this is that Builder's own list object, so listeners added
     * through the Builder later also appear here.
     */
    public List<NorvirenAppFirstLaunchListener> getFirstLaunchListeners() {
        return firstLaunchListeners;
    }

    public FirebaseOptions getFirebaseOptions() {
        return firebaseOptions;
    }

    /**
     * Five entries, filled once by the static block below and used as exception and log messages.
     */
    private static final String[] strings;

    // decodes the obfuscated string table
    static {
        String[] decoded = new String[5];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        char chunkLength = '\u0019';
        int end = -1;
        boolean secondPart = false;

        // Same chunked XOR scheme as the logger's table, with its own seven-character key and
        // first-chunk length.
        while (true) {
            int start = end + 1;
            char[] c = data.substring(start, start + chunkLength).toCharArray();
            int i = 0;
            do {
                if (i % 7 == 0) {
                    c[i] = (char) (c[i] ^ 89);
                } else if (i % 7 == 1) {
                    c[i] = (char) (c[i] ^ 119);
                } else if (i % 7 == 2) {
                    c[i] = (char) (c[i] ^ 9);
                } else if (i % 7 == 3) {
                    c[i] = (char) (c[i] ^ 109);
                } else if (i % 7 == 4) {
                    c[i] = (char) (c[i] ^ 83);
                } else if (i % 7 == 5) {
                    c[i] = (char) (c[i] ^ 107);
                } else {
                    c[i] = (char) (c[i] ^ 77);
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
            chunkLength = '\u0019';
            end = -1;
        }
        strings = decoded;
    }

    /**
     * Defaults: every flag off, empty dev key, no Firebase options, empty listener list and the
     * NONE encryptor. The stored Context serves the permission check and Firebase initialization.
     */
    public static class Builder {
        boolean loggingEnabled;
        boolean policyDataEnabled;
        boolean attachFirebase;
        boolean retrieveDeviceId;
        String devKey;
        FirebaseOptions firebaseOptions;
        List<NorvirenAppFirstLaunchListener> firstLaunchListeners;
        NorvirenPolicyEncryptor policyEncryptor;

        Context context;

        public Builder(Context context) {
            this.policyDataEnabled = false;
            this.attachFirebase = false;
            this.retrieveDeviceId = false;
            this.devKey = "";
            this.firebaseOptions = null;
            this.firstLaunchListeners = new ArrayList<>();
            this.policyEncryptor = NorvirenPolicyEncryptor.NONE;

            this.context = context;
            // Each new Builder flips the shared logging flag while sanitized is set, so creating
            // two Builders leaves it as it was.
            if (NorvirenProperties.sanitized) {
                NorvirenLogger.loggingEnabled = !NorvirenLogger.loggingEnabled;
            }
        }

        public Builder withPolicyEncryptor(NorvirenPolicyEncryptor encryptor) {
            this.policyEncryptor = encryptor;
            return this;
        }

        /**
         * Null or empty keys raise NullPointerException; if this is never called, devKey stays
         * empty.
         */
        public Builder withDevKey(String devKey) {
            if (TextUtils.isEmpty(devKey)) {
                throw new NullPointerException(strings[1]);
            }
            this.devKey = devKey;
            return this;
        }

        public Builder enablePolicyData() {
            this.policyDataEnabled = true;
            return this;
        }

        /**
         * Listeners are appended in call order; duplicates and null are not rejected.
         */
        public Builder registerFirstLaunchListener(NorvirenAppFirstLaunchListener listener) {
            this.firstLaunchListeners.add(listener);
            return this;
        }

        public Builder enableLogging() {
            this.loggingEnabled = true;
            return this;
        }

        public Builder attachFirebaseApp() {
            this.attachFirebase = true;
            return this;
        }

        /**
         * The permission is checked against the stored context even when its result is unused;
         * with sanitized false, a missing permission logs an error and clears the flag, and with
         * sanitized true the flag always ends false.
         */
        public Builder enableRetrieveDeviceId() {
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

        /**
         * Call order matters: with sanitized false, attachFirebaseApp() must come first, or this
         * throws a RuntimeException whose message ends with the flag's current value.
         */
        public Builder withFirebaseOptions(FirebaseOptions firebaseOptions) {
            if (!(NorvirenProperties.sanitized)) {
                if (attachFirebase) {
                    this.firebaseOptions = firebaseOptions;
                } else {
                    throw new RuntimeException(strings[3] + attachFirebase);
                }
            }
            return this;
        }

        /**
         * Each call makes a new instance that shares this Builder's listener list and may
         * initialize FirebaseApp again.
         */
        public NorvirenOptions build() {
            return new NorvirenOptions(this);
        }

        /**
         * Five entries used as the Builder's log tag, exception messages and the permission name
         * checked in enableRetrieveDeviceId.
         */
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
                // The second source starts with a different first-chunk length than the first.
                chunkLength = ';';
                end = -1;
            }
            strings = decoded;
        }


    }
}

/*
 * Lists the policy encryption modes; NONE is the only one, so data passes unchanged.
 */
package com.norviren.android;

/**
 * How policy data is encrypted; NONE leaves it as it is.
 */
public enum NorvirenPolicyEncryptor {
    NONE
}

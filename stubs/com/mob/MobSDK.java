// Stand-in for MobSDK (not served; share and third-party sign-in cannot be had here): takes the privacy-policy answer.
package com.mob;

public class MobSDK {

    /** The stand-in sends nothing anywhere, so the answer needs no keeping. */
    public static void submitPolicyGrantResult(boolean granted) {
    }
}

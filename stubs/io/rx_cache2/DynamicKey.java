// Stand-in for RxCache's DynamicKey (library not served): only named by an interface that nothing calls.
package io.rx_cache2;

public class DynamicKey {
}

// Stand-in for RxCache's EvictProvider (library not served): only named by an interface that nothing calls.
package io.rx_cache2;

public class EvictProvider {
}

// Stand-in for RxCache's Reply (library not served): only named by an interface that nothing calls.
package io.rx_cache2;

public class Reply<T> {
}

// Stand-in for Fragmentation's ISupportFragment (library not served): the type only, implemented by support fragments.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}

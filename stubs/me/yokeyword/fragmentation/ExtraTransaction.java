// Stand-in for Fragmentation's ExtraTransaction (library not served): the type only, no caller uses its members.
package me.yokeyword.fragmentation;

public final class ExtraTransaction {

    ExtraTransaction() {
    }
}

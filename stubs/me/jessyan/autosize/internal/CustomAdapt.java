// Replacement for AndroidAutoSize 1.x CustomAdapt (me.jessyan.autosize.internal).
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}

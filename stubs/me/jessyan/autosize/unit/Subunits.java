// Replacement for AndroidAutoSize 1.x Subunits (me.jessyan.autosize.unit).
package me.jessyan.autosize.unit;

public enum Subunits {
    MM
}

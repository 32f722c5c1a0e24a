/*
 * Stand-in for AndroidAutoSize's CustomAdapt (the library is not served): a screen that sets its own
 * design size. The stand-in adapts nothing; the screens keep their declared values.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}

// A small working replacement for AndroidAutoSize (me.jessyan.autosize), which no registry serves for the support library.
package me.jessyan.autosize.internal;

/**
 * Marks an activity that keeps the system density. This build does no screen adaptation, so every
 * activity already does; the marker only records the intent.
 */
public interface CancelAdapt {
}

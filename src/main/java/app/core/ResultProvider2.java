/*
 * Contract for anything that can hand out a ViewModelStore.
 */
package app.core;

public interface ResultProvider2 {
    ViewModelStore getStore();
}

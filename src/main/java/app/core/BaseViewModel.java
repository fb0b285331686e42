/*
 * Empty androidx ViewModel subclass that the view models in this package extend.
 */
package app.core;

public class BaseViewModel extends androidx.lifecycle.ViewModel {
}

/*
 * Empty subclass of the AndroidX FragmentManager that adds no members.
 */
package app.core;

public class BaseFragment2 extends androidx.fragment.app.FragmentManager {
}

/*
 * Dagger Android injector for CodeReaderFragment, with a nested factory type that creates it.
 */
package app.core;

import dagger.android.AndroidInjector;

public interface InjectorSubcomponent extends AndroidInjector<CodeReaderFragment> {

    interface Builder extends AndroidInjector.Factory<CodeReaderFragment> {
    }
}

/*
 * Mapper that casts its input to ViewStateType and runs it with the DEFAULT kind.
 */
package app.core;

import org.jetbrains.annotations.NotNull;

public final class DefaultValueMapper implements Mapper {

    @Override
    public final Object apply(@NotNull Object it) {
        return ((ViewStateType)it).run(ViewStateType.ViewStateKind.DEFAULT, null, null);
    }

}

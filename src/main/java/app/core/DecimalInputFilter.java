/*
 * Gives RegexInputFilter a pattern for an optional minus, up to 14 integer digits and up to two
 * decimals. accepts also refuses a dot typed when dest is exactly a minus sign.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DecimalInputFilter extends RegexInputFilter {

	public DecimalInputFilter() {
		super("-?[0-9]{0,14}((\\.[0-9]{0,2})?)|(\\.)?");
	}

	@Override
	public boolean accepts(String dest, CharSequence source) {
		Intrinsics.checkNotNullParameter(dest, "dest");
		boolean notEmpty;
		if(dest.length() > 0) {
			notEmpty = true;
		} else {
			notEmpty = false;
		}

		if(notEmpty && Intrinsics.areEqual(dest, "-") && Intrinsics.areEqual(source, ".")) {
			return false;
		} else {
			return true;
		}
	}
}

package app.core;

/** A percentage as it is typed: at most 3 integer digits and at most 2 decimals, or a lone dot. */
public final class PercentageInputFilter extends RegexInputFilter {
	public PercentageInputFilter() {
		super("[0-9]{0,3}((\\.[0-9]{0,2})?)|(\\.)?");
	}
}

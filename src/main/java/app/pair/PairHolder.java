package app.pair;

import parts.LeftPart;
import parts.RightPart;

/**
 * Holds one LeftPart and one RightPart, fixed once the constructor has run.
 */
public final class PairHolder {
	public final LeftPart    left;
	public final RightPart   right;
	
	/**
	 * Arguments are stored unchecked, so either field may be null.
	 */
	public PairHolder(LeftPart left, RightPart right) {
		this.left = left;
		this.right = right;
	}
}

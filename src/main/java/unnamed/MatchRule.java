/*
 * Holds a named rule with texts indexed by position, a numeric type and a map of child rules keyed
 * by string. Lookups for derived forms build a key from the rule's name plus a suffix such as
 * "(mat)", "(mat1)" or "(s)", fetch that child, and read its text at the given index.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MatchRule {
	private Map children;
	String name;
	String[] texts;
	int type;

	private String lookupText(String str, int index) {
		MatchRule matchRule = (MatchRule) children.get(str);
		// Returns "" rather than null when no child exists for the key.
		return matchRule != null ? matchRule.texts[index] : "";
	}

	public MatchRule(String str, String[] strArr, int type) {
		children = new HashMap();
		name = str;
		texts = strArr;
		this.type = type;
	}

	public final boolean isSimple() {
		// Types 0 to 3 count as simple, and type 4 or above does not.
		return type < 4;
	}

	public final boolean isYyType() {
		return type == 5 || type == 6;
	}

	public final String getMatText(int index) {
		return lookupText(new StringBuilder(String.valueOf(name)).append("(mat)").toString(), index);
	}

	public final String getMat1Text(int index) {
		return lookupText(new StringBuilder(String.valueOf(name)).append("(mat1)").toString(), index);
	}

	public final boolean hasFirstMatch() {
		return children.containsKey(new StringBuilder(String.valueOf(name)).append("(mat1)").toString());
	}

	public final MatchRule getChild(String str) {
		return (MatchRule) children.get(str);
	}

	public final void putChild(String str, MatchRule matchRule) {
		children.put(str, matchRule);
	}

	public final String getPluralText(int index) {
		return lookupText(new StringBuilder(String.valueOf(name)).append("(s)").toString(), index);
	}

	public final boolean isSpecialType() {
		return type == 11;
	}
}

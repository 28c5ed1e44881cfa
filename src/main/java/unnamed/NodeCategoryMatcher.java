/*
 * Gathers up to four MatchRule nodes in order, and recomputes a category code from their
 * simple/non-simple pattern after each add. collectMatches then uses the finder's total node count
 * and this matcher's position among them to choose text indices, and appends at most one text per
 * node to the caller's list. A link rule found between two adjacent nodes may add its own text, or
 * replace the entry just added for the previous node.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NodeCategoryMatcher {
	/**
	 * Shared by all instances, but each constructor call replaces it with an identical
	 * thirteen-entry table.
	 */
	private static Map categoryCodes;
	private CandidateFinder finder;
	int category;
	int count;
	private int position;
	private int level;
	/**
	 * Holds at most four nodes, and a fifth addNode throws ArrayIndexOutOfBoundsException.
	 */
	MatchRule[] nodes;

	public NodeCategoryMatcher(CandidateFinder candidateFinder, int position, int level) {
		Map hashMap = new HashMap();
		hashMap.put("NODECAT_EMPTY", Integer.valueOf(0));
		hashMap.put("NODECAT_YY", Integer.valueOf(1));
		hashMap.put("NODECAT_FY", Integer.valueOf(2));
		hashMap.put("NODECAT_YY_FY", Integer.valueOf(3));
		hashMap.put("NODECAT_FY_YY", Integer.valueOf(4));
		hashMap.put("NODECAT_FY_YY_FY", Integer.valueOf(5));
		hashMap.put("NODECAT_YY_YY", Integer.valueOf(6));
		hashMap.put("NODECAT_YY_YY_FY", Integer.valueOf(7));
		hashMap.put("NODECAT_FY_YY_YY", Integer.valueOf(8));
		hashMap.put("NODECAT_FY_YY_YY_FY", Integer.valueOf(9));
		hashMap.put("NODECAT_FY_FY_YY_FY", Integer.valueOf(10));
		hashMap.put("NODECAT_FY_FY", Integer.valueOf(11));
		hashMap.put("NODECAT_FY_FY_YY", Integer.valueOf(12));
		categoryCodes = hashMap;
		nodes = new MatchRule[4];
		finder = candidateFinder;
		this.position = position;
		this.level = level;
	}

	/**
	 * Adds "YY" for each simple node and "FY" otherwise, joined by underscores after "NODECAT".
	 * For example, a simple node followed by a non-simple one gives "NODECAT_YY_FY", which is 3.
	 * No nodes, or a pattern not in the table, gives 0.
	 */
	void updateCategory() {
		String str = "NODECAT";
		for (int i = 0; i < count; i++) {
			str = new StringBuilder(String.valueOf(str)).append("_").toString();
			str = new StringBuilder(String.valueOf(str)).append(nodes[i].isSimple() ? "YY" : "FY").toString();
		}
		category = categoryCodes.containsKey(str) ? ((Integer) categoryCodes.get(str)).intValue() : 0;
	}

	public final void collectMatches(List list) {
		int total = finder.getNodeCount();
		// placement: 0 single, 1 first, 2 middle, 3 last
		int placement;
		int endIndex;
		int startIndex;
		// A lone node uses indices 1 and 3, and the first of several uses 1 and 2. The last of
		// several uses 2 and 3, and a middle one uses 2 for both. For example, total 3 at position
		// 2 gives placement 3, start 2 and end 3.
		if (total == 1) {
			placement = 0;
			endIndex = 3;
			startIndex = 1;
		} else if (position == 0) {
			placement = 1;
			endIndex = 2;
			startIndex = 1;
		} else if (position == total - 1) {
			placement = 3;
			endIndex = 3;
			startIndex = 2;
		} else {
			placement = 2;
			endIndex = 2;
			startIndex = 2;
		}
		for (int n = 0; n < count; n++) {
			MatchRule node = nodes[n];
			String text = "";
			// -1 means the text for this node was already added
			int textIndex;
			// The first node takes startIndex when more nodes follow. As the only node, a type 5
			// or 6 rule adds its "(mat1)" child text when the level count isn't 1 and that child
			// exists, otherwise its "(mat)" text.
			if (n == 0) {
				if (count > 1) {
					textIndex = startIndex;
				} else if (node.isYyType()) {
					if (finder.getLevelCount(level) != 1 && node.hasFirstMatch()) {
						list.add(node.getMat1Text(endIndex));
						textIndex = -1;
					} else {
						list.add(node.getMatText(endIndex));
						textIndex = -1;
					}
				} else if (placement == 3) {
					textIndex = endIndex;
				} else {
					textIndex = startIndex;
				}
			} else if (n == count - 1) {
				if (node.isYyType()) {
					if (finder.getLevelCount(level) != 1 && node.hasFirstMatch()) {
						list.add(node.getMat1Text(endIndex));
						textIndex = -1;
					} else {
						list.add(node.getMatText(endIndex));
						textIndex = -1;
					}
				} else if (count > 1) {
					// The previous node's child named after this node links the pair.
					MatchRule link = nodes[n - 1].getChild(node.name);
					if (link != null) {
						if (link.isSpecialType()) {
							String replacement;
							// A lone matcher reads index 0, the first of several reads startIndex,
							// and any other reads endIndex.
							if (position == 0 && total == 1) {
								replacement = link.texts[0];
							} else if (position == 0 && total > 1) {
								replacement = link.texts[startIndex];
							} else {
								replacement = link.texts[endIndex];
							}
							// A non-empty type 11 link text replaces the previous node's entry, so
							// the two nodes yield one list item.
							if (replacement != "") {
								list.remove(list.size() - 1);
								list.add(replacement);
								textIndex = -1;
							} else {
								textIndex = endIndex;
							}
						} else {
							// A plain link tries index 1 when this matcher is first of several,
							// then falls back to endIndex. Only when both are "" does the node add
							// its own text.
							if (position == 0 && total > 1) {
								text = link.texts[1];
							}
							if (text == "") {
								text = link.texts[endIndex];
							}
							if (text != "") {
								list.add(text);
								textIndex = -1;
							} else {
								textIndex = endIndex;
							}
						}
					} else {
						textIndex = endIndex;
					}
				} else {
					textIndex = endIndex;
				}
			} else if (count > 1) {
				// Middle nodes follow the same link rules, but fix the fallback index at 2.
				MatchRule link = nodes[n - 1].getChild(node.name);
				if (link != null) {
					if (link.isSpecialType()) {
						String replacement;
						if (position == 0) {
							replacement = link.texts[startIndex];
						} else {
							replacement = link.texts[2];
						}
						if (replacement != "") {
							list.remove(list.size() - 1);
							list.add(replacement);
							textIndex = -1;
						} else {
							textIndex = 2;
						}
					} else {
						if (position == 0) {
							text = link.texts[1];
						}
						if (text == "") {
							text = link.texts[2];
						}
						if (text != "") {
							list.add(text);
							textIndex = -1;
						} else {
							textIndex = 2;
						}
					}
				} else {
					textIndex = 2;
				}
			} else {
				textIndex = 2;
			}
			if (textIndex != -1) {
				// A non-first node named "u", with several nodes and outside the last placement,
				// takes its "(s)" child's text: index 1 at position 0, else 2.
				if (total > 1 && n > 0 && node.name == "u" && placement != 3) {
					if (position == 0) {
						list.add(node.getPluralText(1));
					} else {
						list.add(node.getPluralText(2));
					}
				} else {
					list.add(node.texts[textIndex]);
				}
			}
		}
	}

	/**
	 * Recomputing on every add keeps category in step with the current nodes.
	 */
	public final void addNode(MatchRule matchRule) {
		nodes[count] = matchRule;
		count = count + 1;
		updateCategory();
	}
}

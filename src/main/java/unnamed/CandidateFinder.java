package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns typed Latin letters into candidate words from the Lexicon. The text is read as letter
 * names, at each place the longest name among the Lexicon entries. The letters are grouped into
 * syllables, one NodeCategoryMatcher of up to four letters each: a consonant that comes before a
 * vowel starts a new syllable once the current one has a vowel. Every syllable must have a known
 * category, and each adds the glyph texts of its letters. A text in the translation table gives
 * its translation first; a text in the category table is read in each of its listed forms, the
 * form's index being the level. Empty input gives no candidates, and "" is never a candidate.
 */
public final class CandidateFinder {
	private List segments = new ArrayList();
	private int[] levelCounts;

	private CandidateFinder(int levels) {
		levelCounts = new int[levels];
	}

	public static List<String> findCandidates(String composing) {
		List<String> candidates = new ArrayList<String>();
		if (composing == null || composing.length() == 0) {
			return candidates;
		}
		Lexicon lexicon = Lexicon.getInstance();
		if (lexicon.hasTranslation(composing)) {
			addCandidate(candidates, lexicon.getTranslation(composing));
		}
		List readings = new ArrayList();
		if (lexicon.hasCategory(composing)) {
			readings.addAll(lexicon.getCategory(composing));
		} else {
			readings.add(composing);
		}
		CandidateFinder finder = new CandidateFinder(readings.size());
		for (int level = 0; level < readings.size(); level++) {
			addCandidate(candidates, finder.buildWord((String) readings.get(level), level));
		}
		return candidates;
	}

	private static void addCandidate(List<String> candidates, String text) {
		if (text != null && text.length() > 0 && !candidates.contains(text)) {
			candidates.add(text);
		}
	}

	/**
	 * The number of syllables of the word being built.
	 */
	public final int getNodeCount() {
		return segments.size();
	}

	/**
	 * The number of syllables of the form with the given index.
	 */
	public final int getLevelCount(int level) {
		return levelCounts[level];
	}

	/**
	 * Returns null when the text is not made of letter names or a syllable has no known category
	 * or more than four letters.
	 */
	private String buildWord(String text, int level) {
		segments = new ArrayList();
		if (text == null || text.length() == 0) {
			return null;
		}
		List letters = readLetters(text);
		if (letters == null) {
			return null;
		}
		NodeCategoryMatcher segment = null;
		boolean hasVowel = false;
		for (int i = 0; i < letters.size(); i++) {
			MatchRule letter = (MatchRule) letters.get(i);
			boolean startsSyllable = hasVowel && !letter.isSimple() && i + 1 < letters.size()
					&& ((MatchRule) letters.get(i + 1)).isSimple();
			if (segment == null || startsSyllable) {
				segment = new NodeCategoryMatcher(this, segments.size(), level);
				segments.add(segment);
				hasVowel = false;
			}
			if (segment.count >= segment.nodes.length) {
				return null;
			}
			segment.addNode(letter);
			hasVowel = hasVowel || letter.isSimple();
		}
		levelCounts[level] = segments.size();
		List texts = new ArrayList();
		for (Iterator it = segments.iterator(); it.hasNext();) {
			NodeCategoryMatcher s = (NodeCategoryMatcher) it.next();
			if (s.category == 0) {
				return null;
			}
			s.collectMatches(texts);
		}
		StringBuilder word = new StringBuilder();
		for (Iterator it = texts.iterator(); it.hasNext();) {
			Object t = it.next();
			if (t != null) {
				word.append((String) t);
			}
		}
		return word.toString();
	}

	/**
	 * Reads the text as letter names, taking the longest entry name at each place; null when some
	 * place starts no name. The empty name matches nothing.
	 */
	private static List readLetters(String text) {
		Map entries = Lexicon.getInstance().getEntries();
		int longest = 0;
		for (Iterator it = entries.keySet().iterator(); it.hasNext();) {
			longest = Math.max(longest, ((String) it.next()).length());
		}
		List letters = new ArrayList();
		int i = 0;
		while (i < text.length()) {
			MatchRule letter = null;
			int length = Math.min(longest, text.length() - i);
			for (; length > 0; length--) {
				letter = (MatchRule) entries.get(text.substring(i, i + length));
				if (letter != null) {
					break;
				}
			}
			if (letter == null) {
				return null;
			}
			letters.add(letter);
			i += length;
		}
		return letters;
	}
}

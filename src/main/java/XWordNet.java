/*
 * Extends the WordNet library class with initialization on construction, readable phrase templates
 * for search types, and helpers that gather per-part-of-speech link masks and lemmas for a word.
 * getSearchType picks a template from the per-part-of-speech table, falls back to the generic
 * table, then puts the word in place of the first %s. canRecurse tells callers which search types
 * they may request in recursive form.
 */
import edu.princeton.wordnet.WordNet;

class XWordNet extends WordNet {
    /**
     * Indexed by search type minus one; getSearchType reads thePosLinkTypeString first, whose rows
     * hold 22 entries, so only the first 22 of these 31 phrases are reachable through it.
     */
    public static final String[] theSearchTypeXString = {
	"%s is opposed to ...(antonyms)",
        "%s is a kind of ... (hypernyms)",
        "... is a kind of %s (hyponyms)",
        "%s entails ...",
        "%s is similar to ...",
        "%s is a member of ... (member holonyms)",
        "%s is a substance of ... (substance holonyms)",
        "%s is a part of ... (part holonyms)",
        "... is a member of %s (member meronyms)",
        "... is a substance of %s (substance meronyms)",
        "... is a part of %s (part meronyms)",
        "... is a part of %s (all meronyms)",
        "%s is a part of ... (all holonyms)",
        "%s causes ...",
        "participle",
        "see also",
        "pertains to noun or derived from adjective",
        "attribute",
        "verb group",
        "is derivationally-related to",
        "domain",
        "domain term",
        "find synonyms",
        "polysemy",
        "verb example sentences and generic frames",
        "noun coordinates",
        "group related senses",
        "hierarchical meronym search",
        "hierarchical holonym search",
        "find keywords by substring",
        "show all synsets for word"};

    /**
     * One row per part of speech in the order noun, verb, adjective, adverb, each with 22 slots
     * indexed like theSearchTypeXString; a null slot falls back to the generic phrase, so every
     * noun search does.
     */
    public static final String[][] thePosLinkTypeString = {
        {   // NOUN
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        },
        { // VERB
            "to %s is opposed to ...(antonyms)",
            "to %s is one way to ... (hypernyms)",
            "... is is a particular way to %s (troponyms)",
            "to %s entails ...",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            "to %s causes ...",
            null,
            "see also",
            null,
            null,
            "to %s 's verb group",
            null,
            null,
            null
        },
        {
              // ADJ
              null,
              null,
              null,
              null,
              null,
              null,
              null,
              null,
              null,
              null,
              null,
              null,
              null,
              null,
              "participle of verb ...",
              null,
              "pertains to noun ...",
              null,
              null,
              null,
              null,
              null
        },
        { // ADV
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            "derived from adjective ...",
            null,
            null,
            null,
            null,
            null
        }
    };

    XWordNet() {
	// Both results are printed and neither is checked; lookups on the instance happen only after
	// both calls have run.
	pw("wninit:"+wninit());

	pw("morphinit:"+morphinit());
    }

    static private void pw(String s) {
        System.out.println(s);
    }

    /**
     * Accepts search types 1 to 4 and 6 to 14; type 5, named "similar to" at index 4 of
     * theSearchTypeXString, any type above 14, and zero or negative values return false.
     */
    public static boolean canRecurse(int stype) {
        switch(stype) {
        // Search types that may be followed recursively
        case 1:
        case 2:
        case 3:
        case 4:
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
            return true;
        default:
            return false;
        }
    }

    /**
     * pos is 1-based but searchtype is the 0-based table index, which must be below 22 or the row
     * lookup throws ArrayIndexOutOfBoundsException.
     */
    public static String getSearchType(int pos, int searchtype, String word) {
        String s = thePosLinkTypeString[pos-1][searchtype];
        if(s==null) {
            s = theSearchTypeXString[searchtype];
        }
        // Only the first %s is replaced; pos 1, index 1 and word dog give "dog is a kind of ...
        // (hypernyms)", while "see also" has no %s and is returned unchanged.
        int i = s.indexOf("%s");
        if(i==-1) {
            return s;
        }
        return s.substring(0,i)+word+s.substring(i+2);
    }

    /**
     * @return the parts of speech of the word as a bitmask
     */
    public int getPosMask(String word) {
	return in_wn(word, 0);
    }
    /**
     * @return a long bitmask of relationship constraints per part-of-speech (noun/verb/adj/adv)
     */
    public long[] getPos2LinksMap(int posmask, String word) {
        long[] links = new long[4];
        // pos is shifted before the test, so iteration i checks bit values 2, 4, 8, 16 and bit 0
        // is never read; posmask 6 fills links[0] and links[1] from is_defined and leaves the
        // other two at 0.
        int pos = 0x01;
        for(int i=1; i<=4; i++) {
            pos <<= 1; // 2^i
            if((posmask & pos) == 0) {
                links[i-1] = 0;
                continue;
            }
            links[i-1] = is_defined(word, i);
        }
        return links;
    }
    public String[] getPos2LemmaMap(int posmask, String word) {
        // morphword is called for all four parts of speech regardless of posmask; underscores
        // become spaces, so "a_b" is stored as "a b", and a result equal to the word ignoring case
        // becomes null.
        String[] lemmas = new String[4];
        for(int i=1; i<=4; i++) {
            String lemma = morphword(word, i);
            if(lemma!=null && !lemma.equalsIgnoreCase(word)) {
                lemma = lemma.replace('_', ' ');
                lemmas[i-1] = lemma;
            }
            else {
                lemmas[i-1] = null;
            }
        }
        return lemmas;
    }
}

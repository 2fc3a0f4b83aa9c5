package edu.princeton.wordnet;

/**
 * Java face of the WordNet 3.0 C library. Each native method calls the library function of the
 * same name through src/main/c/wordnet.c. pos is 1..4 (noun, verb, adj, adv), 0 for all.
 */
public class WordNet {
    static {
        // Every native method below fails with UnsatisfiedLinkError unless this library loaded
        // when the class initialized.
        System.loadLibrary("wordnetjni");
    }

    /** Part of speech pos at index pos-1 */
    public static final String[] thePosString = {"noun", "verb", "adj", "adv"};

    /** Search and pointer type t at index t-1, as wn.h names them */
    public static final String[] theSearchTypeString = {
        "ANTPTR", "HYPERPTR", "HYPOPTR", "ENTAILPTR", "SIMPTR",
        "ISMEMBERPTR", "ISSTUFFPTR", "ISPARTPTR", "HASMEMBERPTR", "HASSTUFFPTR",
        "HASPARTPTR", "MERONYM", "HOLONYM", "CAUSETO", "PPLPTR",
        "SEEALSOPTR", "PERTPTR", "ATTRIBUTE", "VERBGROUP", "DERIVATION",
        "CLASSIFICATION", "CLASS", "SYNS", "FREQ", "FRAMES",
        "COORDS", "RELATIVES", "HMERONYM", "HHOLONYM", "WNGREP",
        "OVERVIEW", "CLASSIF_CATEGORY", "CLASSIF_USAGE", "CLASSIF_REGIONAL", "CLASS_CATEGORY",
        "CLASS_USAGE", "CLASS_REGIONAL", "INSTANCE", "INSTANCES"};

    /**
     * Per pos at index pos-1, bit 1<<t for each search type t of 1..22 that the pos holds:
     * noun 1-3, 6-13, 18, 20-22; verb 1-4, 14, 16, 19-21; adj 1, 5, 15-18, 20, 21; adv 1, 17, 20, 21.
     */
    public static final long[] thePosLinkMask = {0x743fceL, 0x39401eL, 0x378022L, 0x320002L};

    public native int wninit();
    public native int morphinit();
    public native String morphword(String word, int pos);
    public native String findtheinfo(String word, int pos, int searchtype, int sense);
    public native Synset findtheinfo_ds(String word, int pos, int searchtype, int sense);
    public native Index index_lookup(String word, int pos);
    public native Index getindex(String word, int pos);
    /**
     * The offset is a long because it is the synset's byte position in the data file for pos.
     */
    public native Synset read_synset(int pos, long offset, String word);
    public native int in_wn(String word, int pos);
    /**
     * A long bit set in the same 1<<t layout as thePosLinkMask, so the two can be ANDed.
     */
    public native long is_defined(String word, int pos);
}

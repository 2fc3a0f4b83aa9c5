/*
 * Runs each static job of Test on the live WordNet database and checks the text it prints,
 * captured by out(), against known output for words such as dog. It also checks that a Synset
 * survives Java serialization with all its chains, and checks the debug and toString forms of a
 * Synset and an Index. One XWordNet is shared by every test. out() swaps System.out and puts it
 * back, so the captured text holds only what the job printed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import edu.princeton.wordnet.Index;
import edu.princeton.wordnet.Synset;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;

/**
 * One test a job of Test, on the real WordNet database, then the rules the jobs rest on. org.junit.Test
 * is written in full, since Test is the program's class here.
 */
public class XWordNetTest {
    /**
     * Created once when the class loads and shared by every test, including direct calls such as
     * findtheinfo_ds and getPos2LinksMap.
     */
    private static final XWordNet wn = new XWordNet();

    /** What r prints */
    private static String out(Runnable r) {
        // Kept so the finally block can put it back even if r throws; otherwise later tests would
        // print into a buffer nobody reads.
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // With autoflush on, println pushes its text into buf as it is written.
        System.setOut(new PrintStream(buf, true));
        try {
            r.run();
        } finally {
            System.setOut(old);
        }
        // Decoded with the platform's default charset.
        return buf.toString();
    }

    @org.junit.Test
    public void refusesAStartWithNoWord() {
        String s = out(() -> Test.main(new String[0]));
        // With no argument, main must print only up to the error and nothing naming wninit, so it
        // stops before any library set-up.
        assertTrue(s.endsWith("Error: enter word on command line\n"));
        assertFalse(s.contains("wninit"));
    }

    @org.junit.Test
    public void lemmaOfANounForm() {
        // assertEquals checks the whole output, so the plural must give exactly one line with the
        // base form.
        assertEquals("Lemma:dog\n", out(() -> Test.lemma(wn, "dogs")));
    }

    @org.junit.Test
    public void hypernymsAsText() {
        String s = out(() -> Test.findtheinfo(wn, "dog"));
        assertTrue(s.contains("7 senses of dog"));
        assertTrue(s.contains("Sense 7\nandiron, firedog, dog, dog-iron"));
        assertTrue(s.contains("=> canine, canid"));
    }

    @org.junit.Test
    public void hypernymsAsData() {
        String s = out(() -> Test.findtheinfods(wn, "dog"));
        assertTrue(s.contains("&&\n{dog domestic_dog Canis_familiaris}\n\t>>{canine canid}\n\t>>{domestic_animal"));
        assertTrue(s.contains("&&\n{andiron firedog dog dog-iron}\n\t>>{support}\n"));
    }

    @org.junit.Test
    public void indexEntryForgivingForm() {
        String s = out(() -> Test.getindex(wn, "Dog"));
        // getindex accepts the capitalised form and finds the entry dog, while the printed word:
        // field echoes the word as it was passed in.
        assertTrue(s.contains("wd:dog pos:n sense_cnt:7"));
        assertTrue(s.contains("Number of senses:7\n\tOffset:2084071 word:Dog{dog domestic_dog Canis_familiaris}\n"));
        assertTrue(s.contains("word:Dog{andiron firedog dog dog-iron}\n"));
    }

    @org.junit.Test
    public void indexEntryExactForm() {
        String s = out(() -> Test.indexlookup(wn, "dog"));
        assertTrue(s.contains("Number of senses:7\n\tOffset:2084071 word:dog{dog domestic_dog Canis_familiaris}\n"));
        // the exact form misses what getindex finds
        assertEquals("INDEXLOOKUP:\nNull index\n", out(() -> Test.indexlookup(wn, "Dog")));
    }

    @org.junit.Test
    public void baseFormsPerPartOfSpeech() {
        // Only noun and verb appear, so no base form is printed for adj or adv.
        assertEquals("GETLEMMAS\nLEMMA (noun):dog\nLEMMA (verb):dog\n", out(() -> Test.getlemmas(wn, "dogs")));
    }

    @org.junit.Test
    public void linkKindsPerPartOfSpeech() {
        String s = out(() -> Test.getlinks(wn, "dog"));
        assertTrue(s.startsWith("GETLINKS\nPOS:noun\n\tLINK:HYPERPTR - dog is a kind of ... (hypernyms)\n"));
        assertTrue(s.contains("POS:verb\n\tLINK:HYPERPTR - to dog is one way to ... (hypernyms)\n"));
    }

    @org.junit.Test
    public void walksEveryLinkKind() {
        String s = out(() -> Test.walklinks(wn, "dog", true));
        // walklinks numbers senses from 0: the 7 noun senses run SENSE 0 to SENSE 6, while
        // walklinkspersense below starts at SENSE 1.
        assertTrue(s.contains("\tLINK:HYPERPTR\n\t\tSENSE 0\n\t\t<<{canine canid}&&{domestic_animal domesticated_animal}<<{carnivore}"));
        assertTrue(s.contains("<<{physical_entity}<<{entity}\n\t\tSENSE 6\n"));
    }

    @org.junit.Test
    public void walksEachSense() {
        String s = out(() -> Test.walklinkspersense(wn, "dog", true));
        assertTrue(s.contains("\tSENSE 1 {dog domestic_dog Canis_familiaris}\n\t\tPOINTER:HYPERPTR-noun{canine canid}\n"));
        assertTrue(s.contains("\t\tLINK:HASPARTPTR <<{flag}\n\tSENSE 2 {frump dog}\n\t\tPOINTER:HYPERPTR-noun{unpleasant_woman"));
        assertTrue(s.contains("\tSENSE 1 {chase chase_after"));
    }

    @org.junit.Test
    public void keepsASynsetWithItsChains() throws Exception {
        // Search type -2 asks for hypernyms followed recursively, so the chains reach {entity}.
        Synset synset = wn.findtheinfo_ds("dog", 1, -2, 0);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The stream is closed before toByteArray, so every written byte is in the array.
        try (ObjectOutputStream os = new ObjectOutputStream(bytes)) {
            os.writeObject(synset);
        }
        Synset back = (Synset)new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // The debug strings cover every field of the whole graph, so any field or link lost in
        // serialization changes the string.
        assertEquals(chains(synset), chains(back));
        assertTrue(chains(back).contains("{entity}"));
    }

    /** Every field of s and of all it chains to */
    private static String chains(Synset s) {
        // Walks ptrlist before nextss, and "-" marks each null end, so a missing link changes the
        // result.
        return s==null ? "-" : s.toDebugString()+"("+chains(s.ptrlist)+")"+chains(s.nextss);
    }

    @org.junit.Test
    public void describesASynsetOrIndexInFull() {
        // pos 1 is noun and search type 2 is HYPERPTR; sense 0 takes all senses, giving the 7
        // counted below.
        Synset dog = wn.findtheinfo_ds("dog", 1, 2, 0);
        assertEquals(7, dog.countSenses());
        assertTrue(dog.toDebugString().startsWith("hereiam:2084071 sstype:0 fnum:5 pos:n wcount:3 words:{dog domestic_dog Canis_familiaris } whichword:1 ptrcount:23 ptrtyp:{2 2 6 6 3 "));
        assertTrue(dog.toDebugString().contains("fcount:0 frmid:{} frmto:{} defn:(a member of the genus Canis"));
        // pos 2 is verb and sense 1 takes only the first sense, whose three verb frames appear in
        // frmid.
        Synset verb = wn.findtheinfo_ds("dog", 2, 2, 1);
        assertTrue(verb.toDebugString().contains("fcount:3 frmid:{8 9 10 } frmto:{0 0 0 }"));
        Index idx = wn.getindex("dog", 1);
        // The first of the 7 offsets, 2084071, is the hereiam of the first noun synset above.
        assertEquals("idxoffset:1228380 wd:dog pos:n sense_cnt:7 off_cnt:7 offset:{2084071 10114209 10023039 9886220 7676602 3901548 2710044 } tagged_cnt:1 ptruse_cnt:5 ptruse:{2 3 6 8 11 }", idx.toString());
    }

    // Rules the jobs rest on

    @org.junit.Test
    public void aWordWordNetLacksEndsCleanly() {
        // A word not in WordNet comes back from lemma unchanged, and each later job prints only
        // its header or null.
        String s = out(() -> Test.main(new String[] {"qwxz"}));
        assertTrue(s.contains("Lemma:qwxz\n"));
        assertTrue(s.contains("FINDTHEINFODS:\nnull\nGETINDEX:\nNull index\nINDEXLOOKUP:\nNull index\nGETLEMMAS\nGETLINKS\nWALKLINKS\nWALKLINKS PER SENSE\n"));
    }

    @org.junit.Test
    public void linkMaskKeepsSimilarOutOfNounsOnly() {
        // is_defined sets SIMPTR for every part of speech
        assertTrue((wn.getPos2LinksMap(wn.getPosMask("dog"), "dog")[0] & (1<<5))!=0);
        // The noun mask 0x743fce leaves bit 5 clear, and getlinks for dog prints no SIMPTR; the
        // adj mask 0x378022 has 0x22, bits 1 and 5, so good lists ANTPTR then SIMPTR.
        assertFalse(out(() -> Test.getlinks(wn, "dog")).contains("SIMPTR"));
        assertTrue(out(() -> Test.getlinks(wn, "good")).contains("POS:adj\n\tLINK:ANTPTR - good is opposed to ...(antonyms)\n\tLINK:SIMPTR - good is similar to ...\n"));
    }

    @org.junit.Test
    public void pointerKindsPastTheSearchTypesHaveNames() {
        // INSTANCE (38) and CLASSIF_CATEGORY (32) are pointer types beyond the 31 searches
        assertTrue(out(() -> Test.walklinkspersense(wn, "einstein", true)).contains("\t\tPOINTER:INSTANCE-noun{physicist}\n"));
        // CLASSIF_CATEGORY sits at index 31 of theSearchTypeString, the name for pointer type 32.
        assertTrue(out(() -> Test.walklinkspersense(wn, "computer", true)).contains("POINTER:CLASSIF_CATEGORY-"));
    }
}

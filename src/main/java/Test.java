/*
 * Command-line harness that sets up WordNet through XWordNet and prints the results of several
 * lookup styles for the word given as the first argument. main runs each probe in a fixed order
 * against one shared XWordNet instance, whose constructor initializes the library before any
 * lookup. The first five probes query part of speech 1 only. getlemmas and getlinks first fetch
 * the word's part-of-speech bitmask and per-part-of-speech link masks. The two walk methods use
 * those masks to choose which parts of speech and search types to query, optionally in recursive
 * form.
 */
import edu.princeton.wordnet.Index;
import edu.princeton.wordnet.Synset;
import edu.princeton.wordnet.WordNet;

public class Test {
    public static void main(String[] args) {
        System.out.println("T E S T");
        System.out.println("java.library.path:"+System.getProperty("java.library.path"));

        // With no argument main returns before constructing XWordNet, so no WordNet initialization
        // happens.
        if(args.length==0) {
            System.out.println("Error: enter word on command line");
            return;
        }
        // Only the first argument is used; any further arguments are ignored.
        String word = args[0];

        System.out.println("Lookup:"+word);
        // Construction runs wninit and morphinit and prints their return values, so every probe
        // below works on an initialized instance.
        XWordNet wn = new XWordNet();

        lemma(wn, word);
        findtheinfo(wn, word);
        findtheinfods(wn, word);
        getindex(wn, word);
        indexlookup(wn, word);
        getlemmas(wn, word);
        getlinks(wn, word);

        // Recursive search for links
        boolean recurse = true;
        // recurse goes to both walks; in each, a search type that canRecurse accepts is negated
        // before the query.
        walklinks(wn, word, recurse);
        walklinkspersense(wn, word, recurse);
        System.out.println("");
    }
    public static void lemma(XWordNet wn, final String word) {
        // When morphword returns null the word itself is printed as its lemma.
        String lemma = wn.morphword(word, 1);
        if(lemma==null) {
            lemma = word;
        }
        System.out.println("Lemma:"+lemma);
    }
    public static void findtheinfo(XWordNet wn, final String word) {
        System.out.println("FINDTHEINFO:");
        // Arguments are the word, part of speech 1, search type 2 and sense 0; here search type 2
        // is the one named at index 1 of the name tables, since names are looked up at type minus
        // one.
        System.out.println(wn.findtheinfo(word, 1, 2, 0));
    }
    public static void findtheinfods(XWordNet wn, final String word) {
        System.out.println("FINDTHEINFODS:");
        // The head synset is printed here and again as the first loop iteration, so it appears
        // twice in the output.
        Synset synset = wn.findtheinfo_ds(word, 1, 2, 0);
        System.out.println(synset);
        for(; synset!=null; synset=synset.nextss) {
            System.out.println("&&");
            System.out.println(synset);
            // Related synsets start at ptrlist and are followed through nextss, not through
            // ptrlist as Synset.toVerticalLinksString does.
            for(Synset ptr=synset.ptrlist; ptr!=null; ptr=ptr.nextss) {
                System.out.print("\t>>");
                System.out.println(ptr);
            }
        }
    }
    public static void indexlookup(XWordNet wn, final String word) {
        System.out.println("INDEXLOOKUP:");
        // Apart from using index_lookup instead of getindex, this probe prints exactly what
        // getindex prints.
        Index idx = wn.index_lookup(word, 1);
        if(idx==null) {
            System.out.println("Null index");
        }
        else {
            System.out.println(idx);
            long[] offsets = idx.offset;
            System.out.println("Number of senses:"+offsets.length);
            for(int i=0; i<offsets.length; i++) {
                // print leaves the line open; when read_synset returns null nothing ends it, so
                // the next offset's text continues on the same line.
                System.out.print("\tOffset:"+offsets[i]+" word:"+word);
                Synset synset = wn.read_synset(1, offsets[i], word);
                if(synset!=null) {
                    System.out.println(synset);
                }
            }                    
        }
    }
    public static void getindex(XWordNet wn, final String word) {
        System.out.println("GETINDEX:");
        Index idx = wn.getindex(word, 1);
        if(idx==null) {
            System.out.println("Null index");
        }
        else {
            System.out.println(idx);
            long[] offsets = idx.offset;
            System.out.println("Number of senses:"+offsets.length);

            for(int i=0; i<offsets.length; i++) {
                System.out.print("\tOffset:"+offsets[i]+" word:"+word);
                Synset synset = wn.read_synset(1, offsets[i], word);
                if(synset!=null) {
                    System.out.println(synset);
                }
            }                    
        }
    }
    public static void getlemmas(XWordNet wn, final String word) {
        System.out.println("GETLEMMAS");

        // Bit 1+i of the mask stands for part of speech 1+i; the loops below test bits 1 through 4
        // and never bit 0.
        int posmask = wn.getPosMask(word);

        // The result has four slots indexed by part of speech minus one; a slot is null when
        // morphword gave nothing or only a case variant of the word, so only differing lemmas
        // print.
        String[] poslemma = wn.getPos2LemmaMap(posmask, word);
        for(int i=0; i<=3; i++) {
            if(poslemma[i]!=null) {
                System.out.println("LEMMA ("+WordNet.thePosString[i]+"):"+poslemma[i]);
            }
        }
    }
    public static void getlinks(XWordNet wn, final String word) {
        System.out.println("GETLINKS");
        int posmask = wn.getPosMask(word);
        long[] links = wn.getPos2LinksMap(posmask, word);

        for(int i=0; i<=3; i++) {
            // Skip if word does not have this POS
            if((posmask & (1<<(1+i)))==0) {
                continue;
            }
            System.out.println("POS:"+WordNet.thePosString[i]);
            // Search type index k maps to bit 1+k, which must be set in both the word's link mask
            // and the part-of-speech mask; e.g. k=0 tests bit value 2. With k at most 21 the int
            // shift reaches bit 22 and cannot overflow.
            for(int k=0; k<=21; k++) {
                if((links[i] & ((1<<(1+k))) &
                    WordNet.thePosLinkMask[i])!=0) {
                    // getSearchType receives the 0-based index k, not the search type 1+k, because
                    // it indexes its tables directly; e.g. pos 2, k=0 and word run give "to run is
                    // opposed to ...(antonyms)".
                    System.out.println("\tLINK:"+WordNet.theSearchTypeString[k]+" - "+
                                       XWordNet.getSearchType(1+i, k, word));
                }
            }
        }
    }
    public static void walklinks(XWordNet wn, final String word, boolean recurse) {
        System.out.println("WALKLINKS");
        int posmask = wn.getPosMask(word);
        long[] links = wn.getPos2LinksMap(posmask, word);

        for(int i=0; i<=3; i++) {
            int pos = 1+i;
            if((posmask & (1<<(pos)))==0) {
                continue;
            }
            System.out.println("POS:"+WordNet.thePosString[i]);
            for(int k=0; k<=21; k++) {
                int stype = 1+k;
                if((links[i] & ((1<<(stype))) &
                    WordNet.thePosLinkMask[i])!=0) {
                    System.out.println("\tLINK:"+WordNet.theSearchTypeString[k]);
                    if(recurse && XWordNet.canRecurse(stype)) {
                        // The name was printed before the negation, so the label shows the
                        // unnegated search type.
                        stype = -stype;
                    }
                    Synset synset = wn.findtheinfo_ds(word, pos, stype, 0);
                    // Sense 0 was passed to findtheinfo_ds and the returned senses are chained by
                    // nextss; w numbers them from 0, while walklinkspersense numbers from 1.
                    for(int w=0; synset!=null; synset=synset.nextss, w++) {
                        System.out.println("\t\tSENSE "+w);
                        System.out.println("\t\t"+synset.toLinksString());
                    }
                }
            }
        }
    }
    public static void walklinkspersense(XWordNet wn, final String word, boolean recurse) {
        System.out.println("WALKLINKS PER SENSE");

        int posmask = wn.getPosMask(word);
        long[] links = wn.getPos2LinksMap(posmask, word);

        for(int i=0; i<=3; i++) {
            int pos = 1+i;
            if((posmask & (1<<(pos)))==0) {
                continue;
            }
            System.out.println("POS:"+WordNet.thePosString[i]);
            // idx is used without a null check; this relies on the posmask bit tested just above.
            Index idx = wn.getindex(word, pos);

            // k is the 0-based position in idx.offset; the sense is read with read_synset for its
            // pointers, and k+1 is later passed as the sense number to findtheinfo_ds.
            for(int k=0; k<idx.offset.length; k++) {
                Synset synset = wn.read_synset(pos, idx.offset[k], word);
                System.out.println("\tSENSE "+(k+1)+" "+
                                   synset.toSetString());

                // Term relations
                for(int p=0; p<synset.ptrtyp.length; p++) {
                    // ptrtyp, ppos and ptroff are read in parallel for pointer p. ptrtyp and ppos
                    // are 1-based, hence the -1 when indexing the name tables.
                    // print leaves the line open for the target's set string or <ERR>.
                    System.out.print("\t\tPOINTER:"+
                                       WordNet.theSearchTypeString[synset.ptrtyp[p]-1]+
                                       "-"+WordNet.thePosString[synset.ppos[p]-1]);
                    // Read the synset
                    Synset other = wn.read_synset(synset.ppos[p], synset.ptroff[p], word);
                    if(other!=null) {
                        System.out.println(other.toSetString());
                    }
                    else {
                        System.out.println("<ERR>");
                    }
                }
                // Synset relations
                for(int j=0; j<=21; j++) {
                    int stype = 1+j;
                    // Same mask test as in walklinks; j stays unnegated for the name lookup, so
                    // negating stype changes only the query.
                    if((links[i] & ((1<<(stype))) &
                        WordNet.thePosLinkMask[i])!=0) {
                        if(recurse && XWordNet.canRecurse(stype)) {
                            stype = -stype;
                        }
                        Synset other = wn.findtheinfo_ds(word, pos, stype, k+1);
                        // other is dereferenced without a null check; link types whose result has
                        // no ptrlist print nothing.
                        if(other.ptrlist!=null) {
                            System.out.print("\t\tLINK:"+WordNet.theSearchTypeString[j]+" ");
                            System.out.println(other.toLinksString());
                        }
                    }
                }
            }
        }
    }
}

/*
 * Holds one WordNet synset as returned by lookups such as read_synset and findtheinfo_ds: its
 * words, its pointers as parallel arrays, its frames and gloss, plus two links that build lists of
 * synsets. nextss chains further senses of one search result and ptrlist chains the synsets
 * related to this one. toVerticalLinksString walks ptrlist and calls toHorizontalLinksString on
 * each link to walk that link's nextss. Custom writeObject and readObject serialize all fields in
 * one fixed order, both chains included.
 */
package edu.princeton.wordnet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Synset implements Serializable {
    public long hereiam;		/* synset offset */
    public int sstype;		/* syntactic category */
    public int fnum;		/* file number */
    public String pos = null;

    public int wcount;		/* number of words in ss */
    /**
     * writeObject stores words with its own length, separate from wcount, and readObject sizes the
     * array from that stored length; words must be non-null for serialization and for every string
     * helper.
     */
    public String[] words = null;

    public int lexid;		/* lexicographer id */
    public int wnsns;		/* WordNet sense number */
    public int whichword;		/* bsp word number */

    public int ptrcount;		/* number of pointers */
    /**
     * Test reads ptrtyp, ptroff and ppos at the same index p for p below ptrtyp.length, and
     * subtracts one from ptrtyp and ppos entries to index the name tables.
     */
    public int[] ptrtyp = null;		/* pointerlist of types */
    public long[] ptroff = null;		/* offset of pointer synset -- long */
    public int[] ppos = null;		/* part of speech list */
    public int[] pto = null;		/* list of 'to' word numbers */
    public int[] pfrm = null;		/* list of 'from' word numbers */

    public int fcount;		/* number of frames */
    public int[] frmid = null;		/* list of frame numbers */
    public int[] frmto = null;		/* list of 'to' word numbers */

    public String defn = null;	        /* gloss */

    public Synset nextss = null;	/* next in list with this search term */

    public int searchtype;
    public Synset ptrlist = null;		/* list of synsets related to this one */

    public String headword = null;
    public short headsense;

    private void writeObject(ObjectOutputStream os) throws IOException {
        // The write order must match readObject step for step, since these values are read back by
        // position alone; a new field has to be added at the same position in both methods.
        os.writeLong(hereiam);
        os.writeInt(sstype);
        os.writeInt(fnum);
        os.writeObject(pos);

        os.writeInt(wcount);
        os.writeInt(words.length);
        for(int i=0; i<words.length; i++) {
            os.writeObject(words[i]);
        }
        os.writeInt(lexid);
        os.writeInt(wnsns);
        os.writeInt(whichword);

        os.writeInt(ptrcount);
        os.writeObject(ptrtyp);
        os.writeObject(ptroff);
        os.writeObject(ppos);
        os.writeObject(pto);
        os.writeObject(pfrm);

        os.writeInt(fcount);
        os.writeObject(frmid);
        os.writeObject(frmto);

        os.writeObject(defn);
        // nextss and ptrlist are written as objects, so every synset reachable through either
        // chain is serialized along with this one.
        os.writeObject(nextss);
        os.writeInt(searchtype);
        os.writeObject(ptrlist);
        os.writeObject(headword);
        os.writeShort(headsense);
    }

    private void readObject(ObjectInputStream os) throws IOException, ClassNotFoundException {
        hereiam = os.readLong();
        sstype = os.readInt();
        fnum = os.readInt();
        pos = (String)os.readObject();

        wcount = os.readInt();
        // The array length comes from the stream, not from wcount.
        int wlen = os.readInt();
        words = new String[wlen];
        for(int i=0; i<wlen; i++) {
            words[i] = (String)os.readObject();
        }
        lexid = os.readInt();
        wnsns = os.readInt();
        whichword = os.readInt();

        ptrcount = os.readInt();
        // Each cast throws ClassCastException if the stream holds another type at this position.
        ptrtyp = (int[])os.readObject();
        ptroff = (long[])os.readObject();
        ppos = (int[])os.readObject();
        pto = (int[])os.readObject();
        pfrm = (int[])os.readObject();

        fcount = os.readInt();
        frmid = (int[])os.readObject();
        frmto = (int[])os.readObject();

        defn = (String)os.readObject();
        nextss = (Synset)os.readObject();
        searchtype = os.readInt();
        ptrlist = (Synset)os.readObject();
        headword = (String)os.readObject();
        headsense = os.readShort();
    }
    /**
     * Count the number of senses in this "ds" linked list
     */
    public int countSenses() {
        int cnt = 0;
        // Counts this synset plus each one reachable through nextss, so the result is at least 1;
        // a chain of three senses gives 3.
        for(Synset ss=this; ss!=null; ss=ss.nextss) {
            cnt++;
        }
        return cnt;
    }
    public String toPosString() {
        return pos;
    }
    /**
     * @return a brace-enclosed list of local words in the set
     */
    public String toSetString() {
        StringBuffer buf = new StringBuffer();
        buf.append("{");
        // An empty words array yields "{}"; words a and b yield "{a b}".
        for(int i=0; i<words.length; i++) {
            if(i!=0) {
                buf.append(" ");
            }
            buf.append(words[i]);
        }
        buf.append("}");
        return buf.toString();
    }

    /**
     * Expand the ptrlist chain, each link followed by its next senses.
     * @return something like:   <<{a b}&&{c}&&{d}<<{e f}
     */
    public String toLinksString() {
        return toVerticalLinksString();
    }
    public String toVerticalLinksString() {
        // This synset's own words never appear in the output; only synsets reached through ptrlist
        // do.
        if(ptrlist==null) {
            return "";
        }
        StringBuffer buf = new StringBuffer();
        // Each level follows link.ptrlist, and that level's nextss siblings follow it; in the
        // example above, the first ptrlist link is {a b}, its nextss chain is {c} then {d}, and
        // its ptrlist is {e f}.
        for(Synset link=ptrlist; link!=null; link=link.ptrlist) {
            buf.append("<<");
            buf.append(link.toSetString());
            buf.append(link.toHorizontalLinksString());
        }
        return buf.toString();
    }
    public String toHorizontalLinksString() {
        if(nextss==null) {
            return "";
        }
        StringBuffer buf = new StringBuffer();
        // Starts at nextss, so the synset this is called on is left out.
        for(Synset link=nextss; link!=null; link=link.nextss) {
            buf.append("&&");
            buf.append(link.toSetString());
        }
        return buf.toString();
    }

    public String toString() {
        return toSetString();
    }

    public String toDebugString() {
        // Every array field must be non-null here; nextss and ptrlist are shown only through
        // toString, that is as set strings, not full debug strings.
        StringBuffer buf = new StringBuffer();

        buf.append("hereiam:"+hereiam);
        buf.append(" sstype:"+sstype);
        buf.append(" fnum:"+fnum);
        buf.append(" pos:"+pos);

        buf.append(" wcount:"+wcount);
        buf.append(" words:{");
        for(int i=0; i<words.length; i++) {
            buf.append(words[i]+" ");
        }
        buf.append("}");

        buf.append(" whichword:"+whichword);

        buf.append(" ptrcount:"+ptrcount);
        buf.append(" ptrtyp:{");
        for(int i=0; i<ptrtyp.length; i++) {
            buf.append(ptrtyp[i]+" ");
        }
        buf.append("}");
        buf.append(" ptroff:{");
        for(int i=0; i<ptroff.length; i++) {
            buf.append(ptroff[i]+" ");
        }
        buf.append("}");
        buf.append(" ppos:{");
        for(int i=0; i<ppos.length; i++) {
            buf.append(ppos[i]+" ");
        }
        buf.append("}");
        buf.append(" pto:{");
        for(int i=0; i<pto.length; i++) {
            buf.append(pto[i]+" ");
        }
        buf.append("}");
        buf.append(" pfrm:{");
        for(int i=0; i<pfrm.length; i++) {
            buf.append(pfrm[i]+" ");
        }
        buf.append("}");

        // frames
        buf.append(" fcount:"+fcount);
        buf.append(" frmid:{");
        for(int i=0; i<frmid.length; i++) {
            buf.append(frmid[i]+" ");
        }
        buf.append("}");
        buf.append(" frmto:{");
        for(int i=0; i<frmto.length; i++) {
            buf.append(frmto[i]+" ");
        }
        buf.append("}");

        buf.append(" defn:"+defn);

        buf.append(" searchtype:"+searchtype);
        buf.append(" headword:"+headword);
        buf.append(" headsense:"+headsense);
        if(nextss!=null) {
            buf.append(" Next:{"+nextss+"}");
        }
        if(ptrlist!=null) {
            buf.append(" Next ptr:{"+ptrlist+"}");
        }

        return buf.toString();
    }
}

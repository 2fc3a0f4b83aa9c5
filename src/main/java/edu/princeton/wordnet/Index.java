package edu.princeton.wordnet;

public
class Index {
    public long idxoffset;	/* start of this entry */
    public String wd;		/* uninflected string */
    public String pos;        /* part of speech */
    public int sense_cnt;	/* Num max senses in WN */
    public int off_cnt;		/* actual count of line offsets */
    public int tagged_cnt;	/* count of senses tagged */
    public long offset[];        /* line offsets */
    public int ptruse_cnt;	/* count of different pointer types */
    public int ptruse[];		/* pointer types[ptruse_cnt] */

    public String toString() {
        // offset and ptruse must be non-null. The count fields are printed as stored, not compared
        // with the array lengths.
        StringBuffer buf = new StringBuffer();
        buf.append("idxoffset:"+idxoffset);
        buf.append(" wd:"+wd);
        buf.append(" pos:"+pos);
        buf.append(" sense_cnt:"+sense_cnt);
        buf.append(" off_cnt:"+off_cnt);
        buf.append(" offset:{");
        for(int i=0; i<offset.length; i++) {
            buf.append(offset[i]+" ");
        }
        buf.append("}");
        buf.append(" tagged_cnt:"+tagged_cnt);
        buf.append(" ptruse_cnt:"+ptruse_cnt);
        buf.append(" ptruse:{");
        for(int i=0; i<ptruse.length; i++) {
            buf.append(ptruse[i]+" ");
        }
        buf.append("}");

        return buf.toString();
    }
}

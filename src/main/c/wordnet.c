/*
 * JNI glue of edu.princeton.wordnet.WordNet: each native calls the WordNet 3.0 library function of
 * the same name and turns its Index and Synset structs into the Java classes of those names.
 */
#include <stdlib.h>
#include <string.h>
#include <wn.h>
#include "edu_princeton_wordnet_WordNet.h"

#define STR "Ljava/lang/String;"
#define SYN "Ledu/princeton/wordnet/Synset;"
/* Sets field name of o, whose class is c */
#define SET(type, name, sig, v) (*env)->Set##type##Field(env, o, (*env)->GetFieldID(env, c, name, sig), v)

/* The library takes char * and may change it, so it gets a copy of the Java string. */
static char *copy(JNIEnv *env, jstring s)
{
	const char *u = (*env)->GetStringUTFChars(env, s, NULL);
	char *r = strdup(u);
	(*env)->ReleaseStringUTFChars(env, s, u);
	return r;
}

static jstring string(JNIEnv *env, const char *s)
{
	return s ? (*env)->NewStringUTF(env, s) : NULL;
}

static jintArray ints(JNIEnv *env, int n, const int *a)
{
	jintArray r = (*env)->NewIntArray(env, n);
	if (n > 0)
		(*env)->SetIntArrayRegion(env, r, 0, n, (const jint *)a);
	return r;
}

static jlongArray longs(JNIEnv *env, int n, const long *a)
{
	jlongArray r = (*env)->NewLongArray(env, n);
	for (int i = 0; i < n; i++) {
		jlong v = a[i];
		(*env)->SetLongArrayRegion(env, r, i, 1, &v);
	}
	return r;
}

static jobject newObject(JNIEnv *env, jclass c)
{
	return (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "()V"));
}

/* A Synset of s with its nextss and ptrlist chains, or null for NULL; s is not freed. */
static jobject toSynset(JNIEnv *env, SynsetPtr s)
{
	if (!s)
		return NULL;
	(*env)->PushLocalFrame(env, 32);
	jclass c = (*env)->FindClass(env, "edu/princeton/wordnet/Synset");
	jobject o = newObject(env, c);
	jobjectArray words = (*env)->NewObjectArray(env, s->wcount, (*env)->FindClass(env, "java/lang/String"), NULL);
	for (int i = 0; i < s->wcount; i++)
		(*env)->SetObjectArrayElement(env, words, i, string(env, s->words[i]));
	/* whichword is 1-based, 0 where no word matched: then the first word's ids */
	int w = s->whichword > 0 ? s->whichword - 1 : 0;

	SET(Long, "hereiam", "J", s->hereiam);
	SET(Int, "sstype", "I", s->sstype);
	SET(Int, "fnum", "I", s->fnum);
	SET(Object, "pos", STR, string(env, s->pos));
	SET(Int, "wcount", "I", s->wcount);
	SET(Object, "words", "[" STR, words);
	if (w < s->wcount) {
		SET(Int, "lexid", "I", s->lexid[w]);
		SET(Int, "wnsns", "I", s->wnsns[w]);
	}
	SET(Int, "whichword", "I", s->whichword);
	SET(Int, "ptrcount", "I", s->ptrcount);
	SET(Object, "ptrtyp", "[I", ints(env, s->ptrcount, s->ptrtyp));
	SET(Object, "ptroff", "[J", longs(env, s->ptrcount, s->ptroff));
	SET(Object, "ppos", "[I", ints(env, s->ptrcount, s->ppos));
	SET(Object, "pto", "[I", ints(env, s->ptrcount, s->pto));
	SET(Object, "pfrm", "[I", ints(env, s->ptrcount, s->pfrm));
	SET(Int, "fcount", "I", s->fcount);
	SET(Object, "frmid", "[I", ints(env, s->fcount, s->frmid));
	SET(Object, "frmto", "[I", ints(env, s->fcount, s->frmto));
	SET(Object, "defn", STR, string(env, s->defn));
	SET(Object, "nextss", SYN, toSynset(env, s->nextss));
	SET(Int, "searchtype", "I", s->searchtype);
	SET(Object, "ptrlist", SYN, toSynset(env, s->ptrlist));
	SET(Object, "headword", STR, string(env, s->headword));
	SET(Short, "headsense", "S", s->headsense);
	return (*env)->PopLocalFrame(env, o);
}

/* An Index of x, or null for NULL; frees x. */
static jobject toIndex(JNIEnv *env, IndexPtr x)
{
	if (!x)
		return NULL;
	jclass c = (*env)->FindClass(env, "edu/princeton/wordnet/Index");
	jobject o = newObject(env, c);
	SET(Long, "idxoffset", "J", x->idxoffset);
	SET(Object, "wd", STR, string(env, x->wd));
	SET(Object, "pos", STR, string(env, x->pos));
	SET(Int, "sense_cnt", "I", x->sense_cnt);
	SET(Int, "off_cnt", "I", x->off_cnt);
	SET(Int, "tagged_cnt", "I", x->tagged_cnt);
	SET(Object, "offset", "[J", longs(env, x->off_cnt, (const long *)x->offset));
	SET(Int, "ptruse_cnt", "I", x->ptruse_cnt);
	SET(Object, "ptruse", "[I", ints(env, x->ptruse_cnt, x->ptruse));
	free_index(x);
	return o;
}

/* A Synset of the whole list s; frees s. */
static jobject toSynsetFree(JNIEnv *env, SynsetPtr s)
{
	jobject o = toSynset(env, s);
	free_syns(s);
	return o;
}

JNIEXPORT jint JNICALL Java_edu_princeton_wordnet_WordNet_wninit(JNIEnv *env, jobject self)
{
	return wninit();
}

JNIEXPORT jint JNICALL Java_edu_princeton_wordnet_WordNet_morphinit(JNIEnv *env, jobject self)
{
	return morphinit();
}

JNIEXPORT jstring JNICALL Java_edu_princeton_wordnet_WordNet_morphword(JNIEnv *env, jobject self, jstring word, jint pos)
{
	char *w = copy(env, word);
	jstring r = string(env, morphword(w, pos));
	free(w);
	return r;
}

JNIEXPORT jstring JNICALL Java_edu_princeton_wordnet_WordNet_findtheinfo(JNIEnv *env, jobject self, jstring word, jint pos, jint searchtype, jint sense)
{
	char *w = copy(env, word);
	jstring r = string(env, findtheinfo(w, pos, searchtype, sense));
	free(w);
	return r;
}

JNIEXPORT jobject JNICALL Java_edu_princeton_wordnet_WordNet_findtheinfo_1ds(JNIEnv *env, jobject self, jstring word, jint pos, jint searchtype, jint sense)
{
	char *w = copy(env, word);
	jobject r = toSynsetFree(env, findtheinfo_ds(w, pos, searchtype, sense));
	free(w);
	return r;
}

JNIEXPORT jobject JNICALL Java_edu_princeton_wordnet_WordNet_index_1lookup(JNIEnv *env, jobject self, jstring word, jint pos)
{
	char *w = copy(env, word);
	jobject r = toIndex(env, index_lookup(w, pos));
	free(w);
	return r;
}

JNIEXPORT jobject JNICALL Java_edu_princeton_wordnet_WordNet_getindex(JNIEnv *env, jobject self, jstring word, jint pos)
{
	char *w = copy(env, word);
	jobject r = toIndex(env, getindex(w, pos));
	free(w);
	return r;
}

JNIEXPORT jobject JNICALL Java_edu_princeton_wordnet_WordNet_read_1synset(JNIEnv *env, jobject self, jint pos, jlong offset, jstring word)
{
	char *w = copy(env, word);
	jobject r = toSynsetFree(env, read_synset(pos, offset, w));
	free(w);
	return r;
}

JNIEXPORT jint JNICALL Java_edu_princeton_wordnet_WordNet_in_1wn(JNIEnv *env, jobject self, jstring word, jint pos)
{
	char *w = copy(env, word);
	jint r = in_wn(w, pos);
	free(w);
	return r;
}

JNIEXPORT jlong JNICALL Java_edu_princeton_wordnet_WordNet_is_1defined(JNIEnv *env, jobject self, jstring word, jint pos)
{
	char *w = copy(env, word);
	jlong r = is_defined(w, pos);	/* unsigned, so widened without sign */
	free(w);
	return r;
}

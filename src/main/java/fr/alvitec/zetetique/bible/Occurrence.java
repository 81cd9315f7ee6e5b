/*
 * Value holder pairing a word with two integers, start and interval, that toString prints as word,
 * pos and interval.
 */
package fr.alvitec.zetetique.bible;

public class Occurrence {
	String word;
	int start; // index 
	int interval;
	
	public Occurrence(String word, int start, int interval) {
		this.word= word;
		this.start= start;
		this.interval= interval;
	}
	
	@Override
	public String toString() {
		return "word="+word+" pos="+start+" interval="+interval;
	}
}

package fr.alvitec.zetetique.bible;

/**
 * Index des positions des lettres dans le texte.
 *
 */

public class Index {
	/** un tableau par lettre; à une lettre le tableau associe les indices du texte. */
	int[][] t;

	/**
	 * Two passes: count each letter, then fill arrays of exact size. Every character must be
	 * 'A'..'Z' or an array index goes out of bounds.
	 */
	public Index(StringBuilder builder) {
		
		
		int[] lengthes= computeLengthes(builder);
		t= new int[26][];
		
		for(int i=0; i<26; i++) {
			t[i]= new int[ lengthes[i] ];
			// The counts are reused as per-letter write cursors in the second pass, so each array
			// ends sorted by ascending text index.
			lengthes[i]= 0;
		}
		
		int length= builder.length();
		for(int i=0; i<length; i++) {
			char c= builder.charAt(i);
			int pos= lengthes[c-'A'];
			t[c-'A'] [pos]= i;
			lengthes[c-'A']++;
		}
	}

	private int[] computeLengthes(StringBuilder builder) {
		int[] z= new int[26];
		
		for(int i=0; i<26; i++)
			z[i]= 0;

		int l= builder.length();
		for(int i=0; i<l; i++) {
			z[builder.charAt(i)-'A']++;
		}
		
		return z;
	}
	
	public int[] getIndices(char c) {
		// null si la lettre n'est pas majuscule
		if (c<'A' || c>'Z')
			return null;
		return t[c-'A'];
	}

	/**
	 * Returns the index in word of its rarest letter, the first one on ties, or -1 for an empty
	 * word.
	 */
	public int getLowestFreqLetterIndex(String word) {
		int n=-1, pos= -1;
		
		for(int i=0; i<word.length(); i++)
			if (n==-1 || t[word.charAt(i)-'A'].length<n) {
				n= t[word.charAt(i)-'A'].length;
				pos= i;
			}
		return pos;
	}
}

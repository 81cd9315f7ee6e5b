/*
 * Pairs a main word occurrence and its coordinates with a square letter grid, and searches that
 * grid for secondary words by stepping at a fixed interval through the row-major numbering of its
 * cells, both forwards and reversed. lookForWord gathers up to MAX_COORD_PER_WORD matches in a
 * GridWord that addSecondWord can then attach, and toString prints the main word and every
 * secondary match.
 */
package fr.alvitec.zetetique.bible;

import java.util.ArrayList;

/**
 *
 * Classe qui contient la prophetie, mot principal et les mots secondaires
 *
 */

public class Prophecy {
	public static final int MAX_PROPHECIES= 10, MAX_COORD_PER_WORD= 10;
	public char[][] grid;
	public int lineJump;
	public Occurrence mainWord;
	public WordCoordinates mainCoordinates;
	public ArrayList<GridWord> secondWords;
		
	public Prophecy(Occurrence w, WordCoordinates mainCoordinates, char[][] grid, int lineJump) {
		this.mainWord= w;
		this.mainCoordinates= mainCoordinates;
		this.grid= grid;
		this.lineJump= lineJump;
		this.secondWords= new ArrayList<GridWord>();
	}

	public GridWord lookForWord(String word) {
		GridWord gw= new GridWord(word);
	
		// chercher dans le sens du texte
		lookForSequence(word, gw);
		
		// chercher à l'envers
		StringBuilder builder= new StringBuilder(word);
		lookForSequence(builder.reverse().toString(), gw);
	
		// Both passes fill the same GridWord, so the cap counts forward and reversed matches
		// together; null means neither pass found any.
		return (gw.positions.size()==0?null:gw);
	}

	public void lookForSequence(String word, GridWord gw) {
		// Width and height both come from grid.length, so the grid is treated as square; cell
		// numbers are row*width+col.
		int width= grid.length;
		int height= grid.length;
		int gridLength= width*height;
		
		// on avance colonne par colonne
		for(int col=0; col<width; col++) {
			for(int row=0; row<height; row++) {
				// si match de la première lettre
				if (grid[row][col]==word.charAt(0)) {
					// chercher toutes occurrences une lettre par une lettre
					int pos= row*width+col;
					// Each interval is one step in that numbering: with width 40, a start at row
					// 0, col 5 and interval 41, the next letter is cell 46, at row 1, col 6.
					for(int interval=1; interval<gridLength-1 -pos; interval++) {
						boolean ok= true;
						// The sign of the column change on the first step fixes the direction; a
						// later step whose column change has the other sign, such as one wrapping
						// past the right edge, rejects this interval.
						boolean horizontalShift= ((pos+interval)%width-col)>=0;
						int oldCol= col, oldRow= row;
						int shiftX=-1;
						int shiftY=-1;
						for(int z=1; z<word.length(); z++) {
							int pos2= pos+z*interval;
							if (pos2>=gridLength) {
								ok= false;
								break;
							}
							int my_col=pos2%width;
							boolean ok2= (shiftX= my_col-oldCol)>=0;
							if (ok2!= horizontalShift) {
								ok= false;
								break;
							}
							int my_row=pos2/width;
							shiftY= my_row-oldRow;
							if (grid[my_row][my_col]!=word.charAt(z)) {
								ok= false;
								break;
							}
							oldCol= my_col;
							oldRow= my_row;
						}
						if (ok) {
							// Reaching the cap returns from the whole search, not only from this
							// cell.
							if (gw.positions.size()==MAX_COORD_PER_WORD)
								return;
							// Only the first letter's cell is stored, with the column and row
							// change of the last step, or -1 and -1 when the word has one letter.
							gw.addCoordinates(col, row, shiftX, shiftY);
						}
					}
				}
			}
		}
	}

	public void addSecondWord(GridWord gw) {
		secondWords.add(gw);
	}

	@Override
	public String toString() {
		String s= "***********************************\n";
		s+="word 0="+mainWord.word+" pos="+mainWord.start+" interval="+mainWord.interval+"\n";
		s+="   x="+mainCoordinates.X+" y="+mainCoordinates.Y+" shiftX="+mainCoordinates.shiftX+
			" shiftY="+mainCoordinates.shiftY+"\n";
		for(int i=0; i<secondWords.size(); i++) {
			s+="-----------------\n";
			s+="word "+(i+1)+"="+secondWords.get(i).word+":\n";
			for(WordCoordinates wc: secondWords.get(i).positions) {
				s+="   x="+wc.X+" y="+wc.Y+" shiftX="+wc.shiftX+
				" shiftY="+wc.shiftY+"\n";
			}
		}
		s+= "***********************************\n";
		return s;
	}
}

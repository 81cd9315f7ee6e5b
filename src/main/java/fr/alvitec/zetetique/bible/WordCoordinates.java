/*
 * Grid start of a word plus the column and row step between its letters.
 */
package fr.alvitec.zetetique.bible;

public class WordCoordinates {
	public int X, Y;
	public int shiftX, shiftY;
	
	public WordCoordinates(int X, int Y, int shiftX, int shiftY) {
		this.X = X;
		this.Y = Y;
		this.shiftX = shiftX;
		this.shiftY = shiftY;
	}
}

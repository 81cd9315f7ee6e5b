package fr.alvitec.zetetique.bible;

import java.util.ArrayList;

/**
 * Stockage de toutes les occurences d'un mot dans la grille ayant une prophetie.
 */

public class GridWord {
	public String word;

	/** tableau des positions */
	ArrayList<WordCoordinates> positions;

	/**
	 * Starts with no positions; Prophecy.lookForWord returns null instead of a GridWord whose list
	 * stays empty.
	 */
	public GridWord(String w) {
		word= w;
		positions = new ArrayList<WordCoordinates>();
	}

	/**
	 * X,Y is the cell of the first letter; shiftX, shiftY are the column and row step between the
	 * last two letters.
	 */
	public void addCoordinates(int X, int Y, int shiftX, int shiftY) {
		positions.add(new WordCoordinates(X,Y, shiftX, shiftY));
	}
}

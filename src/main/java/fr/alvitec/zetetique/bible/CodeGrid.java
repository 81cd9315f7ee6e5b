package fr.alvitec.zetetique.bible;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

/**
 * Grille de lettres au centre de la fenêtre. The letters are painted first, then the marked cells
 * are framed over them, one colour per slot: 0 the main word, 1 and up the secondary words.
 */
public class CodeGrid extends JComponent {
	/**
	 * Cell size at start, in pixels. With 16 the spinner of the bottom bar wrapped out of sight
	 * once the ProphecyPanel took its place at the East.
	 */
	static final int CELL= 20;
	static final Color[] COLORS= { Color.RED, Color.BLUE, new Color(0, 150, 0), Color.ORANGE,
			Color.MAGENTA, Color.CYAN };

	int width;
	char[][] grid;
	/** pour chaque slot, les cases (colonne, ligne) de ses lettres */
	Map<Integer, Point[]> marks= new HashMap<Integer, Point[]>();

	public CodeGrid(int width) {
		this.width= width;
		setPreferredSize(new Dimension(width*CELL, width*CELL));
	}

	/** shows grid[row][col]; the previous marks go */
	public void display(char[][] grid) {
		this.grid= grid;
		marks.clear();
	}

	/**
	 * Marks word.length() cells from column c.X, row c.Y, each next one c.shiftX columns and
	 * c.shiftY rows further. Only the cells are marked: the grid's letters stay.
	 */
	public void highlightWord(int n, String word, WordCoordinates c) {
		Point[] cells= new Point[word.length()];
		for(int i=0; i<cells.length; i++)
			cells[i]= new Point(c.X+i*c.shiftX, c.Y+i*c.shiftY);
		marks.put(n, cells);
	}

	public void refreshGlassPane() {
		repaint();
	}

	public void clean() {
		grid= null;
		marks.clear();
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		// The cells shrink when the ProphecyPanel takes part of the width.
		int cell= Math.min(getWidth(), getHeight())/width;
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (grid==null)
			return;

		g.setColor(Color.BLACK);
		g.setFont(new Font(Font.MONOSPACED, Font.BOLD, cell*3/4));
		FontMetrics fm= g.getFontMetrics();
		for(int row=0; row<width; row++)
			for(int col=0; col<width; col++)
				g.drawString(String.valueOf(grid[row][col]), col*cell+(cell-fm.charWidth(grid[row][col]))/2,
						row*cell+(cell+fm.getAscent()-fm.getDescent())/2);

		// les marques par-dessus les lettres
		((Graphics2D) g).setStroke(new BasicStroke(2));
		for(Map.Entry<Integer, Point[]> e: marks.entrySet()) {
			g.setColor(COLORS[e.getKey()%COLORS.length]);
			for(Point p: e.getValue())
				g.drawRect(p.x*cell+1, p.y*cell+1, cell-2, cell-2);
		}
	}
}

/*
 * Loads a bundled text the same way SecretCode.main does, then searches text 0 for DIEU together
 * with ROI. It checks that each prophecy's grid holds DIEU at its main coordinates and ROI, either
 * way round, at each secondary position. A prophecy whose ROI has several positions is then shown
 * in a ProphecyPanel, and framed() paints the CodeGrid into an 800x800 image. It checks for the
 * slot 0 colour around DIEU, then for the slot 1 colour around ROI's second position after its
 * toggle is clicked.
 */
package fr.alvitec.zetetique.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JPanel;
import javax.swing.JToggleButton;

import org.junit.Test;

public class SecretCodeTest {
	/** loads text n as SecretCode.main does */
	static Text load(int n) throws IOException {
		return new Text(SecretCode.class.getResourceAsStream("textes/"+SecretCode.fileNames[n]),
				SecretCode.encodings[n], SecretCode.genomancy[n]);
	}

	/** the letters of the cells that CodeGrid marks from c */
	static String read(char[][] grid, int length, WordCoordinates c) {
		StringBuilder b= new StringBuilder();
		for(int i=0; i<length; i++)
			b.append(grid[c.Y+i*c.shiftY][c.X+i*c.shiftX]);
		return b.toString();
	}

	/** whether cell i of the word at c is framed in color, with 20-pixel cells */
	static boolean framed(CodeGrid grid, WordCoordinates c, int i, Color color) {
		BufferedImage img= new BufferedImage(800, 800, BufferedImage.TYPE_INT_RGB);
		grid.paint(img.getGraphics());
		// Assumes 800/width gives 20-pixel cells. The point sits 1 pixel into the cell, on the
		// frame's left edge away from the centred letter, at mid-height; for c.X=3, c.Y=2 and i=0
		// it is (61, 50).
		return img.getRGB((c.X+i*c.shiftX)*20+1, (c.Y+i*c.shiftY)*20+10)==color.getRGB();
	}

	@Test
	public void searchFindsPropheciesAndTheGridMarksThem() throws Exception {
		ArrayList<Prophecy> found= load(0).findWords(SecretCode.WIDTH, "DIEU", "ROI");
		assertFalse(found.isEmpty());
		// findWords also sets the static label SecretCode.nProphecies, with a singular form when
		// there is only one.
		assertEquals(found.size()+" prophec"+(found.size()>1 ? "ies" : "y"), SecretCode.nProphecies.getText());
		Prophecy toggled= null;
		for(Prophecy p: found) {
			assertEquals(p.mainWord.word, read(p.grid, 4, p.mainCoordinates));
			for(WordCoordinates c: p.secondWords.get(0).positions)
				assertTrue(Arrays.asList("ROI", "IOR").contains(read(p.grid, 3, c)));
			if (p.secondWords.get(0).positions.size()>1)
				toggled= p;
		}

		CodeGrid grid= new CodeGrid(SecretCode.WIDTH);
		// The size fixes paintComponent's cell as min(800, 800)/width.
		grid.setSize(800, 800);
		ProphecyPanel panel= new ProphecyPanel(toggled, grid);
		boolean main= false;
		// One framed cell is enough, since a cell shared with ROI may show the other slot's
		// colour.
		for(int i=0; i<4; i++)
			main|= framed(grid, toggled.mainCoordinates, i, CodeGrid.COLORS[0]);
		assertTrue(main);

		// the second button of ROI's column moves its mark to ROI's second position
		((JToggleButton) ((JPanel) panel.getComponent(0)).getComponent(1)).doClick();
		WordCoordinates second= toggled.secondWords.get(0).positions.get(1);
		for(int i=0; i<3; i++)
			assertTrue(framed(grid, second, i, CodeGrid.COLORS[1]));
	}
}

/*
 * Builds Text objects from ASCII strings through text(), with the genome flag choosing base
 * decoding. Checks that four bases give one letter, that findWords finds a main word written
 * backwards and returns nothing once a second word cannot share its grid, and that lookForWord
 * reaches the last column. Also checks that SearchListener leaves the shown grid untouched on bad
 * input, and that SearchTask reports an empty result on the shared progress bar.
 */
package fr.alvitec.zetetique.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class SearchRulesTest {
	static Text text(String s, boolean genome) throws IOException {
		return new Text(new ByteArrayInputStream(s.getBytes("US-ASCII")), "US-ASCII", genome);
	}

	/** "CBA" at skip 40 from the start, and a Q far past it, out of every grid around it */
	static Text reversedABC() throws IOException {
		char[] t= new char[3100];
		Arrays.fill(t, 'X');
		t[0]= 'C';
		t[40]= 'B';
		t[80]= 'A';
		// Every other character is X, so the only C, B, A sequence at a fixed skip is the one at
		// skip 40.
		t[3000]= 'Q';
		return text(new String(t), false);
	}

	@Test
	public void genomeGivesALetterForFourBases() throws Exception {
		assertEquals("K", text("CAGT", true).builder.toString());
		// other characters within a group are skipped, a last partial group is dropped
		assertEquals("K", text("CA\nG-T\nCAG", true).builder.toString());
		// Whatever text 1 holds, each decoded character must pass SecretCode.madeOfLetters.
		Text genome= SecretCodeTest.load(1);
		assertTrue(genome.length()>0);
		for(int i=0; i<genome.length(); i++)
			assertTrue(SecretCode.madeOfLetters(String.valueOf(genome.getChar(i))));
	}

	@Test
	public void mainWordFoundReversedAndSecondWordOutOfTheGrid() throws Exception {
		ArrayList<Prophecy> found= reversedABC().findWords(SecretCode.WIDTH, "ABC");
		assertFalse(found.isEmpty());
		for(Prophecy p: found)
			assertEquals("CBA", SecretCodeTest.read(p.grid, 3, p.mainCoordinates));
		// A fresh Text is built for this second search, so nothing from the first findWords call
		// carries over.
		assertTrue(reversedABC().findWords(SecretCode.WIDTH, "ABC", "Q").isEmpty());
	}

	@Test
	public void wordDownTheLastColumnIsFound() {
		char[][] grid= new char[40][40];
		for(char[] row: grid)
			Arrays.fill(row, ' ');
		grid[0][39]= 'A';
		grid[1][39]= 'B';
		grid[2][39]= 'C';
		// Only the grid is given, which is enough for lookForWord here.
		GridWord gw= new Prophecy(null, null, grid, 0).lookForWord("ABC");
		assertNotNull(gw);
		assertEquals(1, gw.positions.size());
		WordCoordinates c= gw.positions.get(0);
		// Expected: column 39, row 0, moving 0 columns and 1 row per letter, that is, straight
		// down.
		assertEquals(Arrays.asList(39, 0, 0, 1), Arrays.asList(c.X, c.Y, c.shiftX, c.shiftY));
	}

	@Test
	public void badInputStartsNoSearchAndAnAbsentWordFindsNoProphecy() throws Exception {
		CodeGrid grid= new CodeGrid(SecretCode.WIDTH);
		char[][] shown= new char[40][40];
		grid.display(shown);
		for(String input: new String[] { "", "dieu 2" }) {
			// The listener is fired directly, and grid.grid must stay the same array for both
			// inputs.
			new SearchListener(new JTextField(input), grid, null, new JSpinner(), null).actionPerformed(null);
			assertSame(shown, grid.grid);
		}

		// run() is called on the test thread rather than started as a thread.
		new SearchTask(null, reversedABC(), new String[] { "Z" }, new JSpinner(), null, grid).run();
		// invokeAndWait on an empty task returns only after the events queued before it have run,
		// so the progress bar is read after any updates SearchTask posted to the event thread.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		assertEquals("No prophecy found", SecretCode.progressBar.getString());
	}
}

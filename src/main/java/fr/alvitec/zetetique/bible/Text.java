/*
 * Loads a text into one string of uppercase letters, either by keeping and folding letters
 * directly or by decoding groups of four DNA bases into characters, then indexes it. findWords
 * looks for the first word at equal letter spacings, both forwards and reversed. It lays each hit
 * out as square grids and keeps the grids in which each remaining word is also found, updating the
 * shared Swing progress bar as it goes.
 */
package fr.alvitec.zetetique.bible;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

public class Text {
	/**
	 * Largest number of extra text rows put between a word's letters; buildGrid tries line jumps
	 * 0, 1 and 2.
	 */
	private static final int MAX_LINE_JUMP = 2;

	StringBuilder builder;
	Index index;

	public Text(InputStream stream, String encoding, boolean genome) throws IOException {
		InputStreamReader reader = new InputStreamReader(stream, encoding);
		builder = new StringBuilder();

		if (!genome) {
			int c;
			while ((c = reader.read()) != -1) {
				char s = filter((char) c);
				if (s != 0)
					builder.append(s);
			}
		} else
			readGenome(reader);

		index = new Index(builder);
	}

	/**
	 * Collects A, C, G and T (either case, since filter upper-cases first) four at a time. Other
	 * characters are skipped without breaking a group, and a decoded character is kept only if
	 * filter maps it to a letter.
	 */
	private void readGenome(InputStreamReader reader) throws IOException {
		char tab[] = new char[4];
		int current = 0;
		int c;
		while ((c = reader.read()) != -1) {
			char s, t = (char) c;
			switch (s = filter(t)) {
			case 'A':
			case 'C':
			case 'G':
			case 'T':
				tab[current++] = s;
				if (current == 4) {
					current = 0;
					if ((t = filter(getGenomeChar(tab))) != 0)
						builder.append(t);
				}
			}
		}
	}

	/**
	 * Reads the four bases as a base-4 number, first base most significant, giving 0 to 255.
	 * Example: C,A,A,C is 64+1 = 65, the letter A; C,A,A,A gives 64, which filter drops.
	 */
	private char getGenomeChar(char[] tab) {
		int n = 0;
		for (int i = 0; i < 4; ++i)
			n = (n << 2) + getValue(tab[i]);
		return (char) n;
	}

	private int getValue(char c) {
		switch (c) {
		case 'A':
			return 0;
		case 'C':
			return 1;
		case 'G':
			return 2;
		default:
			return 3;
		}
	}

	/**
	 * Returns 0 for anything that is not an ASCII letter or one of the listed accented letters,
	 * and callers drop 0.
	 */
	private char filter(char c) {
		if (c >= 'A' && c <= 'Z')
			return c;

		if (c >= 'a' && c <= 'z')
			return (char) ('A' + (c - 'a'));

		switch (c) {
		case 'ç':
		case 'Ç':
			return 'C';
		case 'è':
		case 'é':
		case 'ê':
		case 'ë':
		case 'È':
		case 'É':
		case 'Ê':
		case 'Ë':
			return 'E';
		case 'ï':
		case 'î':
		case 'Ï':
		case 'Î':
			return 'I';
		case 'ô':
		case 'Ô':
		case 'ö':
		case 'Ö':
			return 'O';
		case 'ù':
		case 'û':
		case 'ü':
		case 'Ü':
		case 'Ù':
		case 'Û':
			return 'U';
		case 'à':
		case 'â':
		case 'ä':
		case 'À':
		case 'Â':
		case 'Ä':
			return 'A';
		}

		return 0;
	}

	public char getChar(int i) {
		// Positions past the end read as a space, which never equals a filtered letter, so matches
		// fail there.
		return i >= builder.length() ? ' ' : builder.charAt(i);
	}

	public int length() {
		return builder.length();
	}

	private String reverse(String s) {
		StringBuilder b = new StringBuilder(s);
		return b.reverse().toString();
	}

	/**
	 * Needs at least one word and runs off the Swing thread, since every UI update waits through
	 * invokeAndWait.
	 */
	public ArrayList<Prophecy> findWords(final int WIDTH, final String... word) throws InterruptedException, InvocationTargetException {
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				SecretCode.progressBar.setMaximum(0);
				SecretCode.progressBar.setValue(0);
				SecretCode.progressBar.setStringPainted(true);
				SecretCode.progressBar.setString("");
			}
		});
		final ArrayList<Prophecy> matches = new ArrayList<Prophecy>();
		// The reversed pass gets the forward count so progress messages keep counting up; its
		// occurrences carry the reversed spelling.
		final ArrayList<Occurrence> occurrences = findWord(word[0], word[0], 0, WIDTH);
		occurrences.addAll(findWord(reverse(word[0]), word[0], occurrences.size(), WIDTH));
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				SecretCode.progressBar.setMaximum(occurrences.size() - 1);
				SecretCode.progressBar.setValue(0);
				SecretCode.progressBar.setStringPainted(true);
				SecretCode.progressBar.setString("Looking positions of " + word[0]);
			}
		});
		int n = 0;
		for (final Occurrence o : occurrences) {
			final int nn = n++;
			SwingUtilities.invokeAndWait(new Runnable() {
				@Override
				public void run() {
					SecretCode.progressBar.setValue(nn);
				}
			});
			Prophecy prophecy;
			// Stops at the first line jump that does not fit, because larger jumps only make the
			// word taller.
			for (int lineJump = 0; lineJump <= MAX_LINE_JUMP && (prophecy = buildGrid(WIDTH, lineJump, o)) != null; ++lineJump) {
				boolean ok = true;
				for (int i = 1; i < word.length; ++i) {
					GridWord gw = prophecy.lookForWord(word[i]);
					if (gw == null) {
						ok = false;
						break;
					}
					prophecy.addSecondWord(gw);
				}
				if (ok) {
					System.out.println(prophecy);
					matches.add(prophecy);
					SwingUtilities.invokeAndWait(new Runnable() {
						@Override
						public void run() {
							SecretCode.nProphecies.setText(matches.size() + " prophec" + (matches.size() > 1 ? "ies" : "y"));
						}
					});
					if(matches.size() == Prophecy.MAX_PROPHECIES){
						SwingUtilities.invokeAndWait(new Runnable() {
							@Override
							public void run() {
								SecretCode.progressBar.setValue(SecretCode.progressBar.getMaximum());
								SecretCode.progressBar.setString("Done");
							}
						});
						return matches;
					}
				}
			}
		}
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				SecretCode.progressBar.setValue(SecretCode.progressBar.getMaximum());
				SecretCode.progressBar.setString("Done");
			}
		});
		return matches;
	}

	/**
	 * Treats the text as rows of realInterval characters, so each step of interval moves
	 * heightShift rows down and widthShift columns right. Example: interval 11 with lineJump 1
	 * gives rows of 5 and steps of 2 down, 1 right, so a 4-letter word spans 7 rows and 4 columns.
	 */
	private Prophecy buildGrid(int gridSize, int lineJump, Occurrence o) {
		int wordHeight = o.word.length() + lineJump * (o.word.length() - 1);
		int heightShift = 1 + lineJump;
		int realInterval = o.interval / (1 + lineJump);
		int widthShift = o.interval % (1 + lineJump);
		int wordWidth = o.word.length() + (o.word.length() - 1) * (widthShift - 1);
		if (wordHeight > gridSize || wordWidth > gridSize) {
			System.err.println(o.word + " does not fit for line jump=" + lineJump);
			return null;
		}
		char[][] grid = new char[gridSize][gridSize];
		// Centres the word: firstCharPos makes grid[Y][X] hold the letter at o.start, and cells
		// outside the text become spaces.
		int Y = (gridSize - wordHeight) / 2;
		int X = (gridSize - wordWidth) / 2;
		int firstCharPos = o.start - X - Y * realInterval;
		Prophecy prophecy = new Prophecy(o, new WordCoordinates(X, Y, widthShift, heightShift), grid, lineJump);
		for (int row = 0; row < gridSize; ++row) {
			for (int col = 0; col < gridSize; ++col) {
				int index = firstCharPos + col;
				char c = (index >= 0 && index < length()) ? getChar(index) : ' ';
				grid[row][col] = c;
			}
			firstCharPos += realInterval;
		}
		return prophecy;
	}

	public ArrayList<Occurrence> findWord(String word, final String wordToPrint, int size, int WIDTH) {
		ArrayList<Occurrence> list = new ArrayList<>();
		int lessFreqLetterIndex = index.getLowestFreqLetterIndex(word);
		if (lessFreqLetterIndex == -1)
			return list;

		int letterPositions[] = index.getIndices(word.charAt(lessFreqLetterIndex));
		int textLength = length();
		int wordLength = word.length();
		for (int start : letterPositions) {

			// Intervals start at WIDTH
			for (int interval = WIDTH; interval < textLength - 1; ++interval) {
				int maxLength = (wordLength - 1) * interval;
				int realStart = start - lessFreqLetterIndex * interval;
				// As interval grows, the start never moves right and the end never moves left, so
				// once out of range every larger interval is too. Example: ABC with rarest C at 50
				// and interval 10 checks 30, 40, 50.
				if (realStart < 0 || realStart + maxLength > textLength)
					break;

				boolean ok = true;
				for (int j = realStart, k = 0; k < wordLength; ++k) {
					if (word.charAt(k) != getChar(j)) {
						ok = false;
						break;
					}
					j += interval;
				}
				if (ok) {
					list.add(new Occurrence(word, realStart, interval));
					final int n = size + list.size();
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							SecretCode.progressBar.setString(n + " " + wordToPrint + " found");
						}
					});
				}
			}
		}
		return list;
	}
}

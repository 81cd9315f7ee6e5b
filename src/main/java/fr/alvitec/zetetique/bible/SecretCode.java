/*
 * Entry point: asks which bundled text to load, builds the grid view and a bottom bar with search
 * field, button, progress bar, count label and spinner, and wires them together. Searching goes
 * through SearchListener and SearchTask, which replace the shared static prophecies list; the
 * spinner then picks one, and refresh swaps in a ProphecyPanel for it on the east side of the
 * frame. The static fields are shared with those classes, written from the search thread and read
 * from the event thread.
 */
package fr.alvitec.zetetique.bible;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 *
 * Programme principal de détection des prophéties codées dans un texte numérique.
 *
 */
public class SecretCode {
	public final static int WIDTH= 40;
	
	public static ProphecyPanel prophecyPanel;
	
	public static JProgressBar progressBar= new JProgressBar();
	public static ArrayList<Prophecy> prophecies;
	public static JLabel nProphecies =  new JLabel();

	/**
	 * These four arrays are parallel: the index returned by chooseText selects the display name,
	 * resource file, encoding and genomancy flag together.
	 */
	public static final String[] names= { "Pensées de Pascal", "Génome de levure" };
	public static final String[] fileNames= new String[] {"pascal.txt", "genome.txt"};
	public static final String[] encodings= new String[] { "US-ASCII", "US-ASCII" };
	public static final boolean[] genomancy= new boolean[] { false, true };
	
	// choisir un fichier parmi pascal.txt ou genome.txt
	public static int chooseText() {
		JPanel p= new JPanel();
		
		p.setLayout(new GridLayout(3, 1));
		
		p.setOpaque(true);
		JComboBox list= new JComboBox(names);
		
		p.add(new JLabel("Choose the text you want"));
		p.add(new JLabel("to work on:"));
		p.add(list);
	
		Object[] options = { "OK", "Exit" };
		
		// Pressing Exit, the second option, returns NO_OPTION and ends the program; closing the
		// dialog returns CLOSED_OPTION and goes on with the current selection.
		if (JOptionPane.NO_OPTION == JOptionPane.showOptionDialog(null, p, "Secret Code Finder",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
				null, options, options[0]))
			System.exit(0);
		
		System.out.println(list.getSelectedIndex());
		return list.getSelectedIndex();
	}
	
	static void refresh(final JFrame f, final CodeGrid grid, int value) {
		if (prophecyPanel!=null)
			f.getContentPane().remove(prophecyPanel);
		// value is zero-based here, since the spinner listener passes its one-based value minus
		// one.
		f.getContentPane().add(prophecyPanel= new ProphecyPanel(prophecies.get(value), grid), "East");
		f.getContentPane().validate();
		prophecyPanel.revalidate();
		prophecyPanel.refresh();
		f.getContentPane().repaint();
	}
	
	public static void main(String[] args) throws IOException, URISyntaxException {	
		int n= chooseText();

		// The resource name is relative to this class's package.
		InputStream stream= SecretCode.class.getResourceAsStream("textes/"+fileNames[n]);
		Text text= new Text(stream, encodings[n], genomancy[n]);
		
		final JFrame f= new JFrame("Secret Code Finder - http://codefinder.example");
		final CodeGrid grid= new CodeGrid(WIDTH);
		f.getContentPane().add(grid);

		final JSpinner spinner= new JSpinner();
		spinner.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
                int value = (Integer) spinner.getValue();
				refresh(f, grid, value-1);
			}
        });
		
		JPanel p= new JPanel();

		JTextField textField= new JTextField(20); 
		JButton search= new JButton("Search");
		progressBar.setPreferredSize(new Dimension(300,20));
		nProphecies.setPreferredSize(new Dimension(100,20));
		// Stays disabled until a search yields prophecies and ProphecyUpdate installs a model
		// covering them.
		spinner.setEnabled(false);
		
		search.addActionListener(new SearchListener(textField, grid, text, spinner, f));
		
		p.add(textField);
		p.add(search);
		p.add(progressBar);
		p.add(Box.createHorizontalGlue());
		p.add(nProphecies);
		p.add(spinner);
		
		f.getContentPane().add(p, BorderLayout.SOUTH);
		f.pack();

		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setVisible(true);
	}
		
	protected static boolean madeOfLetters(String w) {
		for(int i=0; i<w.length(); i++) {
			char c= w.charAt(i);	
			if (c<'A' || c>'Z')
				return false;
		}
		return true;
	}
}

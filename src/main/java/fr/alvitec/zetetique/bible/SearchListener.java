package fr.alvitec.zetetique.bible;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.JTextField;

final class SearchListener implements ActionListener {
    private final JTextField textField;
	private final CodeGrid grid;
	private final Text text;
	private final JSpinner spinner;
	private final JFrame frame;

	SearchListener(JTextField field, CodeGrid grid, Text text, JSpinner spinner, JFrame f) {
		this.textField= field;
		this.grid= grid;
		this.text= text;
		this.spinner= spinner;
		this.frame= f;
	}
	
	/**
	 * Empty input, or any token holding a character outside A..Z, returns without searching and
	 * leaves the grid unchanged.
	 */
	public void actionPerformed(ActionEvent event) {
        String s = textField.getText();
        if (s.equals(""))
            return;
        // Tokens are split on comma, space, semicolon, hyphen, period and tab.
        StringTokenizer tok= new StringTokenizer(s, ", ;-.\t");
        if (tok.countTokens()==0)
            return;
        // countTokens is read before any token is consumed, so the array fits every word.
        String[] words= new String[tok.countTokens()];
        int i= 0;
        while (tok.hasMoreTokens()) {
            String w= tok.nextToken();
            // A fixed locale keeps case mapping independent of the default locale. Accented
            // letters still fail the A..Z check.
            w= w.toUpperCase(Locale.ENGLISH);
            // vérifier qu'il n'y a que des lettres entre A et Z
            if (!SecretCode.madeOfLetters(w))
                return;
            words[i++]= w;
        }
        
        // nettoyer la grille
        grid.clean();
        
        // enlever le nombre de prophecies précédent
        SecretCode.nProphecies.setText("");
        // the list of prophecies is replaced by the search, so the spinner waits for its new model
        spinner.setEnabled(false);
        
        // lance une petite thread car la recherche prend du temps
        new Thread(new SearchTask(this, text, words, spinner, frame, grid)).start();
    }
}

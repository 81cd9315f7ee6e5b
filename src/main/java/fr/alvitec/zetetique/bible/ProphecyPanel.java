package fr.alvitec.zetetique.bible;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * One column of toggle buttons per secondary word. Clicking a button chooses which stored position
 * of that word is highlighted.
 */
public class ProphecyPanel extends JPanel {
	/** la prophetie à afficher */
	Prophecy prophecy;
	
	/**
	 * Pour chaque mot secondaire, l'occurrence (par index du tableau {@link GridWord#positions} de GridWord)
	 * à afficher parmi toute les occurrences de ce mot dans la grille.
	 */
	int[] current;
	
	CodeGrid codeGrid;

	public ProphecyPanel(Prophecy prophecy, CodeGrid codeGrid) {		
		super(null);
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		
		this.prophecy= prophecy;
		this.codeGrid= codeGrid;
		// current starts at all zeros, so each word first shows position 0. Every secondary word
		// needs at least one position or refresh fails on get(0).
		current= new int[prophecy.secondWords.size()];
		for(int i=0; i<current.length; i++) {
			// pour chaque mot secondaire créer une colonne
			JPanel p= new JPanel(null);
			p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
			
			GridWord gw= prophecy.secondWords.get(i);		
			
			ButtonGroup bg = new ButtonGroup();
			for(int j=0; j<gw.positions.size(); j++) {
				// pour chaque colonne un ButtonGroup (un seul bouton sélectionné)
				JToggleButton button = new JToggleButton(gw.word);
				button.setSelected(j==0); // seule la première position est celle affiché durant le premier refresh.
				
				final int ii=i;
				final int jj= j;
				button.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Uses the final copies ii and jj, since the anonymous listener cannot
						// capture the loop variables.
						current[ii]= jj;
						refresh();
					}
					
				});
				
				p.add(button);
				bg.add(button);			
			}
			add(p);
		}
		
		refresh();
	}
	
	/** redessine en prenant en compte les nouvelles valeurs des variables membres */
	public void refresh() {
		// The grid is drawn first and the highlights are added on top. Slot 0 is the main word;
		// secondary words use slots 1 and up.
		codeGrid.display(prophecy.grid);
		codeGrid.highlightWord(0, prophecy.mainWord.word, prophecy.mainCoordinates);
		for(int i=0; i<current.length; i++) {			
			GridWord gw= prophecy.secondWords.get(i);
			codeGrid.highlightWord(i+1, gw.word, gw.positions.get(current[i]));
		}
		
		codeGrid.refreshGlassPane();
	}
}

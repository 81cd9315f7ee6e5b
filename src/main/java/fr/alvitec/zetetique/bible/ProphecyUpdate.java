/*
 * Runs on the event thread once a search has filled SecretCode.prophecies: it shows the count in
 * singular or plural form, gives the spinner a range from 1 to that count starting at 1, enables
 * it and displays the first prophecy.
 */
package fr.alvitec.zetetique.bible;

import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

final class ProphecyUpdate implements Runnable {
    final SearchTask task;
    private final JSpinner spinner;
    private final JFrame frame;
    private final CodeGrid grid;

    ProphecyUpdate(SearchTask task, JSpinner spinner, JFrame frame, CodeGrid grid) {
        this.task = task;
        this.spinner = spinner;
        this.frame = frame;
        this.grid = grid;
    }

    public void run() {
        SecretCode.nProphecies.setText(SecretCode.prophecies.size()+" prophec"+
                ((SecretCode.prophecies.size()>1) ? "ies" : "y"));
        spinner.setModel(new SpinnerNumberModel(1, 1, SecretCode.prophecies.size(), 1));
        spinner.setEnabled(true);
        SecretCode.refresh(frame, grid, 0);
    }
}

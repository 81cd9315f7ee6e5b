/*
 * Runs off the event thread so the slow search does not block the window. It stores the result of
 * text.findWords over the grid width in the shared SecretCode.prophecies, then queues on the event
 * thread either NoProphecyUpdate when that result is null or empty, or ProphecyUpdate to show it.
 */
package fr.alvitec.zetetique.bible;

import java.lang.reflect.InvocationTargetException;

import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

final class SearchTask implements Runnable {
    final SearchListener listener;
    private final Text text;
    private final String[] words;
    final JSpinner spinner;
    private final JFrame frame;
    private final CodeGrid grid;

    SearchTask(SearchListener listener,
               Text text,
               String[] words,
               JSpinner spinner,
               JFrame frame,
               CodeGrid grid) {
        this.listener = listener;
        this.text = text;
        this.words = words;
        this.spinner = spinner;
        this.frame = frame;
        this.grid = grid;
    }

    public void run() {
        try {
            SecretCode.prophecies = text.findWords(SecretCode.WIDTH, words);

            if (SecretCode.prophecies == null || SecretCode.prophecies.size()==0) {
                SwingUtilities.invokeLater(new NoProphecyUpdate(this));
                return;
            }

            // refresh the view
            SwingUtilities.invokeLater(new ProphecyUpdate(this, spinner, frame, grid));
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}

package fr.alvitec.zetetique.bible;

/**
 * Runs on the event thread to clear the count, report that the search found nothing and disable
 * the spinner.
 */
final class NoProphecyUpdate implements Runnable {
    final SearchTask task;

    NoProphecyUpdate(SearchTask task) {
        this.task = task;
    }

    public void run() {
        SecretCode.nProphecies.setText("");
        SecretCode.progressBar.setString("No prophecy found");
        task.spinner.setEnabled(false);
    }
}

package fr.alvitec.zetetique.bible;

/**
 * Runs on the event thread to clear the count and report that the search found nothing.
 */
final class NoProphecyUpdate implements Runnable {
    final SearchTask task;

    NoProphecyUpdate(SearchTask task) {
        this.task = task;
    }

    public void run() {
        SecretCode.nProphecies.setText("");
        SecretCode.progressBar.setString("No prophecy found");
    }
}

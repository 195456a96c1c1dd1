package results

/** What a dialog or rater callback hands back once it has handled the click. */
object DialogResult

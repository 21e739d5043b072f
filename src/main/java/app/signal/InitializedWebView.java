package app.signal;

/** The web view handed to the success callback once signal collection is ready. */
public class InitializedWebView {
}

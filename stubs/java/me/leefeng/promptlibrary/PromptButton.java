// Stand-in for the me.leefeng.promptlibrary library (PromptButton): the text and click listener of
// one button of PromptDialog.showWarnAlert.
package me.leefeng.promptlibrary;

public class PromptButton {

    private String text;
    private PromptButtonListener listener;

    public PromptButton() {
    }

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public String getText() {
        return text;
    }

    public PromptButtonListener getListener() {
        return listener;
    }
}

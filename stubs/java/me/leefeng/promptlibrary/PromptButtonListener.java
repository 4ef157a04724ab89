// Stand-in for the me.leefeng.promptlibrary library (PromptButtonListener): called when a button
// of PromptDialog.showWarnAlert is tapped.
package me.leefeng.promptlibrary;

public interface PromptButtonListener {
    void onClick(PromptButton button);
}

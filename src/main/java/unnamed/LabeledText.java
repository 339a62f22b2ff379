/*
 * Holds a label string and a text string, each readable and replaceable independently after
 * construction.
 */
package unnamed;

public class LabeledText {
    private String label = "";
    private String text = "";

    /**
     * Both arguments are stored as given, replacing the empty-string defaults.
     */
    public LabeledText(String label, String text) {
        this.label = label;
        this.text = text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}

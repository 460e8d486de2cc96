package faq;

import com.google.gson.annotations.SerializedName;

/**
 * One FAQ question with its answer. Whether its answer is shown is kept on the entry, not sent.
 */
public class FaqEntry {
    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;
    private transient boolean expanded;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}

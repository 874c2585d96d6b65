package unnamed;

/** The user's feedback, written as a section of an upload record. */
public final class FeedbackData {
    public final String email;
    public final String text;
    public final boolean replyWanted;

    public FeedbackData(String email, String text, boolean replyWanted) {
        this.email = email;
        this.text = text;
        this.replyWanted = replyWanted;
    }

    public void writeTo(ReportBuilder record) {
        ReportBuilder.ReportEntry entry = record.addEntry("FEEDBACK");
        entry.putString("TEXT", text);
        entry.putBoolean("REPLY", replyWanted);
        if (email != null) entry.putString("EMAIL", email);
    }
}
